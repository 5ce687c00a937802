/*
 * Lays out one month as a fixed grid of daysInWeek columns by f rows and maps each cell position
 * to a day of that month. Positions before the first of the month or after its last day are hidden
 * cells whose item is null; a() and b() give the first and last in-month positions, and
 * d(position) and a(day) convert between positions and day numbers. getView builds the shared
 * CalendarStyle on first use, then styles each in-month cell as disabled, selected, today or
 * plain.
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

class MonthGridAdapter extends MonthAdapter {

  /**
   * Read once when the class loads; every month gets this many rows, however many weeks it spans.
   */
  static final int f = Calendar.getInstance().getMaximum(Calendar.WEEK_OF_MONTH);

  private final Month b;

  final DateSelector<?> c;
  final CalendarConstraints e;
  CalendarStyle d_4;

  MonthGridAdapter(Month month, DateSelector<?> dateSelector, CalendarConstraints constraints) {
    super(month, dateSelector, constraints);
    b = month;
    c = dateSelector;
    e = constraints;
  }

  /**
   * Builds the style only once per adapter and hands the same object to the inherited
   * calendarStyle field; getView calls this first, so d_4 is set before any style lookup.
   */
  private void a(Context context) {
    if (d_4 == null) {
      d_4 = new CalendarStyle(context);
      calendarStyle = d_4;
    }
  }

  @Override
  public int getCount() {
    // b.daysInWeek columns times f rows; cells outside the month stay in the grid but are
    // hidden.
    return b.daysInWeek * f;
  }

  @Override
  public Long getItem(int position) {
    // If the first of the month sits 3 cells into the week and the month has 30 days, positions 3
    // to 32 give days 1 to 30 and all others give null.
    if (position < b.daysFromStartOfWeekToFirstOfMonth() || position > b()) {
      return null;
    } else {
      return b.getDay(d(position));
    }
  }

  @Override
  public long getItemId(int position) {
    // The id is the row index: with 7 columns, positions 7 to 13 all have id 1.
    return position / b.daysInWeek;
  }

  @Override
  public TextView getView(int position, View convertView, ViewGroup parent) {
    a(parent.getContext());
    TextView dayTextView = (TextView) convertView;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      dayTextView = (TextView) inflater.inflate(com.google.android.material.R.layout.mtrl_calendar_day, parent, false);
    }

    // Zero-based day index: with an offset of 3, position 3 shows the text "1".
    final int day = position - a();
    if (day >= 0 && day < b.daysInMonth) {
      dayTextView.setText(String.valueOf(day + 1));
      dayTextView.setTag(b);

      dayTextView.setVisibility(View.VISIBLE);
    } else {
      dayTextView.setVisibility(View.GONE);
    }
    final Long itemDate = getItem(position);
    if (itemDate != null) {
      CalendarItemStyle style;
      // Disabled dates always take d_4.invalidDay. A selected date outranks today.
      if (e.getDateValidator().isValid(itemDate)) {
        dayTextView.setEnabled(true);
        // A selected date takes the selected style even when it is today, because today is only
        // checked after this.
        if (c.getSelectedDays().contains(itemDate)) {
          style = d_4.selectedDay;
        } else if (DateUtils.isToday(itemDate)) {
          style = d_4.todayDay;
        } else {
          style = d_4.day;
        }
      } else {
        dayTextView.setEnabled(false);
        style = d_4.invalidDay;
      }
      style.styleItem(dayTextView);
    }
    return dayTextView;
  }

  int a() {
    return b.daysFromStartOfWeekToFirstOfMonth();
  }

  /** Returns the position of a day in this adapter. */
  int a(int day) {
    return a() + (day - 1);
  }

  int b() {
    return b.daysFromStartOfWeekToFirstOfMonth() + b.daysInMonth - 1;
  }

  boolean b(int position) {
    return position % b.daysInWeek == 0;
  }

  boolean c(int position) {
    return (position + 1) % b.daysInWeek == 0;
  }

  /** Returns the day of month number for a view position. */
  int d(int position) {
    return position - b.daysFromStartOfWeekToFirstOfMonth() + 1;
  }

  /**
   * True for the same range of positions for which getItem returns a date.
   */
  boolean e(int position) {
    return position >= a() && position <= b();
  }
}
