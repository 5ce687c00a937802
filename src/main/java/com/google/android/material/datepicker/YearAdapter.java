/*
 * Lists one entry per year across the host's calendar constraints, with position 0 being the
 * constraints' start year. Binding shows the year as a number, styles it as selected, current or
 * plain from the host's style and date selector, and attaches a click handler. A click moves the
 * host to that year at the open-at month and then switches it back to the day view.
 */
package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

class YearAdapter extends RecyclerView.Adapter<YearAdapter.b_2> {

  public static class b_2 extends RecyclerView.ViewHolder {

    final TextView u;

    b_2(TextView itemView) {
      super(itemView);
      u = itemView;
    }

  }

  private final MaterialCalendar<?> host;

  YearAdapter(MaterialCalendar<?> host) {
    this.host = host;
  }

  @Override
  public b_2 onCreateViewHolder(
      ViewGroup viewGroup, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
    TextView item = (TextView)
        layoutInflater.inflate(com.google.android.material.R.layout.mtrl_calendar_year, viewGroup, false);
    return new b_2(item);
  }

  /**
   * Sets the host's month to the clicked year at the open-at month. Only then is the host
   * switched to DAY.
   */
  private View.OnClickListener f(final int year) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Month currentMonth = Month.create(year, host.getCalendarConstraints().getOpenAt().month);
        host.setCurrentMonth(currentMonth);
        host.setSelector(MaterialCalendar.CalendarSelector.DAY);
      }
    };
  }

  @Override
  public void onBindViewHolder(
      b_2 holder,
      int position) {
    int year = e(position);

    // Formats with the default locale, so the digits follow the device's number system.
    String formattedYear =
        String.format(
            Locale.getDefault(), "%d", year);
    holder.u.setText(formattedYear);

    CalendarStyle styles = host.getCalendarStyle();
    CalendarItemStyle itemStyle;

    // The same Calendar is used for both checks; the current-year test must run before the loop
    // below resets its time.
    Calendar calendar = Calendar.getInstance();
    if (calendar.get(Calendar.YEAR) == year) {
      itemStyle = styles.todayYear;
    } else {
      itemStyle = styles.year;
    }

    // Every selected day is checked, and any one in this year replaces the current or plain style
    // with the selected style.
    for (Long itemDate : host.getDateSelector().getSelectedDays()) {
      calendar.setTimeInMillis(itemDate);
      if (calendar.get(Calendar.YEAR) == year) {
        itemStyle = styles.selectedYear;
      }
    }

    itemStyle.styleItem(
            holder.u);

    holder.u.setOnClickListener(f(year));
  }

  @Override
  public int getItemCount() {
    // Positions run from 0 to span minus 1, so e(position) covers the start year onward.
    return host.getCalendarConstraints().getYearSpan();
  }


  /**
   * Inverse of e(int). If the start year is 1900, position 5 is the year 1905.
   */
  int d(int year) {
    return year - host.getCalendarConstraints().getStart().year;
  }

  int e(int position) {
    return host.getCalendarConstraints().getStart().year + position;
  }
}
