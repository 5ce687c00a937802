package com.google.android.material.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class j extends Fragment {

  /**
   * The arguments go into a Bundle so they are restored when the fragment is recreated. c reads
   * them back under the same keys.
   */
  public static j a(h month, com.google.android.material.picker.d_2<?> selector, a_2 constraints) {
    j fragment = new j();
    Bundle args = new Bundle();
    args.putParcelable("MONTH_KEY", month);
    args.putParcelable("GRID_SELECTOR_KEY", selector);
    args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
    fragment.m(args);
    return fragment;
  }

  private a_2 b0;
  private com.google.android.material.picker.d_2<?> a0;
  private h Y;
  private i Z;
  private com.google.android.material.picker.f.h c0;

  @Override
  public View a(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The passed inflater is replaced with one built from this context. g.b reads the fullscreen
    // flag from the same context.
    final Context context = E().N().getContext();
    inflater = LayoutInflater.from(context);
    Z = new i(Y, a0, b0);
    View root;
    if (g.b(context)) {
      root = inflater.inflate(lib.android.material.core.layout.mtrl_calendar_month_labeled, container, false);
    } else {
      root = inflater.inflate(lib.android.material.core.layout.mtrl_calendar_month, container, false);
    }
    // Only some layouts contain a title view, hence the null check.
    TextView monthTitle = root.findViewById(lib.android.material.core.id.month_title);
    if (monthTitle != null) {
      monthTitle.setText(Y.e());
    }

    MaterialCalendarGridView monthGrid = root.findViewById(lib.android.material.core.id.month_grid);
    monthGrid.setNumColumns(Y.f);
    monthGrid.setAdapter(Z);
    monthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks outside the month's day range are ignored, so getItem never returns null here.
        if (Z.e(position)) {
          // If within month bounds.
          if (Z.e(position)) {
            c0.a(Z.getItem(position));
          }
        }
      }
    });
    return root;
  }

  @Override
  public void c(Bundle bundle) {
    super.c(bundle);
    // These must be set before the view is created, because the adapter is built from them.
    Y = (h) s().getParcelable("MONTH_KEY");
    a0 = s().getParcelable("GRID_SELECTOR_KEY");
    b0 = s().getParcelable("CALENDAR_CONSTRAINTS_KEY");
  }

  /** Sets a listener to receive notifications when a day is clicked. */
  public void a(com.google.android.material.picker.f.h listener) {
    c0 = listener;
  }

  /**
   * Rebinds every cell so selection and enabled states are restyled.
   */
  void s0() {
    Z.notifyDataSetChanged();
  }
}
