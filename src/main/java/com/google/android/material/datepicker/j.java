package com.google.android.material.datepicker;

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
  public static j a(Month month, com.google.android.material.datepicker.DateSelector<?> selector, CalendarConstraints constraints) {
    j fragment = new j();
    Bundle args = new Bundle();
    args.putParcelable("MONTH_KEY", month);
    args.putParcelable("GRID_SELECTOR_KEY", selector);
    args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
    fragment.setArguments(args);
    return fragment;
  }

  private CalendarConstraints b0;
  private com.google.android.material.datepicker.DateSelector<?> a0;
  private Month Y;
  private i Z;
  private com.google.android.material.datepicker.MaterialCalendar.OnDayClickListener c0;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The passed inflater is replaced with one built from this context. g.b reads the fullscreen
    // flag from the same context.
    final Context context = getParentFragment().getView().getContext();
    inflater = LayoutInflater.from(context);
    Z = new i(Y, a0, b0);
    View root;
    if (g.b(context)) {
      root = inflater.inflate(com.google.android.material.R.layout.mtrl_calendar_month_labeled, container, false);
    } else {
      root = inflater.inflate(com.google.android.material.R.layout.mtrl_calendar_month, container, false);
    }
    // Only some layouts contain a title view, hence the null check.
    TextView monthTitle = root.findViewById(com.google.android.material.R.id.month_title);
    if (monthTitle != null) {
      monthTitle.setText(Y.getLongName());
    }

    MaterialCalendarGridView monthGrid = root.findViewById(com.google.android.material.R.id.month_grid);
    monthGrid.setNumColumns(Y.daysInWeek);
    monthGrid.setAdapter(Z);
    monthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks outside the month's day range are ignored, so getItem never returns null here.
        if (Z.e(position)) {
          // If within month bounds.
          if (Z.e(position)) {
            c0.onDayClick(Z.getItem(position));
          }
        }
      }
    });
    return root;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // These must be set before the view is created, because the adapter is built from them.
    Y = (Month) getArguments().getParcelable("MONTH_KEY");
    a0 = getArguments().getParcelable("GRID_SELECTOR_KEY");
    b0 = getArguments().getParcelable("CALENDAR_CONSTRAINTS_KEY");
  }

  /** Sets a listener to receive notifications when a day is clicked. */
  public void a(com.google.android.material.datepicker.MaterialCalendar.OnDayClickListener listener) {
    c0 = listener;
  }

  /**
   * Rebinds every cell so selection and enabled states are restyled.
   */
  void s0() {
    Z.notifyDataSetChanged();
  }
}
