package com.google.android.material.datepicker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.R;

public class MonthFragment extends Fragment {

  /**
   * The arguments go into a Bundle so they are restored when the fragment is rebuilt. onCreate reads
   * them back under the same keys.
   */
  public static MonthFragment newInstance(Month month, DateSelector<?> selector, CalendarConstraints constraints) {
    MonthFragment fragment = new MonthFragment();
    Bundle args = new Bundle();
    args.putParcelable("MONTH_KEY", month);
    args.putParcelable("GRID_SELECTOR_KEY", selector);
    args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
    fragment.setArguments(args);
    return fragment;
  }

  private CalendarConstraints constraints;
  private DateSelector<?> selector;
  private Month month;
  private MonthGridAdapter Z;
  private MaterialCalendar.OnDayClickListener dayClickListener;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The passed inflater is replaced with one built from this context. isFullscreen reads the
    // flag from the same context.
    final Context context = getParentFragment().getView().getContext();
    inflater = LayoutInflater.from(context);
    Z = new MonthGridAdapter(month, selector, constraints);
    View root;
    if (DatePickerFragment.isFullscreen(context)) {
      root = inflater.inflate(R.layout.mtrl_calendar_month_labeled, container, false);
    } else {
      root = inflater.inflate(R.layout.mtrl_calendar_month, container, false);
    }
    // Only some layouts contain a title view, hence the null check.
    TextView monthTitle = root.findViewById(R.id.month_title);
    if (monthTitle != null) {
      monthTitle.setText(month.getLongName());
    }

    MaterialCalendarGridView monthGrid = root.findViewById(R.id.month_grid);
    monthGrid.setNumColumns(month.daysInWeek);
    monthGrid.setAdapter(Z);
    monthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks outside the month's day range are ignored, so getItem never returns null here.
        if (Z.e(position)) {
          // If within month bounds.
          if (Z.e(position)) {
            dayClickListener.onDayClick(Z.getItem(position));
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
    month = getArguments().getParcelable("MONTH_KEY");
    selector = getArguments().getParcelable("GRID_SELECTOR_KEY");
    constraints = getArguments().getParcelable("CALENDAR_CONSTRAINTS_KEY");
  }

  /** Sets a listener to receive notifications when a day is clicked. */
  public void setOnDayClickListener(MaterialCalendar.OnDayClickListener listener) {
    dayClickListener = listener;
  }

  /**
   * Rebinds every cell so selection and enabled states are restyled.
   */
  void s0() {
    Z.notifyDataSetChanged();
  }
}
