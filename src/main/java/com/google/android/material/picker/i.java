package com.google.android.material.picker;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

class i extends BaseAdapter {

  /**
   * Weeks in the longest possible month, so every month gets a grid of the same height.
   */
  static final int f = Calendar.getInstance().getMaximum(Calendar.WEEK_OF_MONTH);

  private final h b;

  final d_2<?> c;
  final a_2 e;
  c_2 d_4;

  i(h month, d_2<?> dateSelector, a_2 constraints) {
    b = month;
    c = dateSelector;
    e = constraints;
  }

  private void a(Context context) {
    if (d_4 == null) {
      d_4 = new c_2(context);
    }
  }

  @Override
  public int getCount() {
    // Fixed size of b.f columns times f rows; cells outside the month stay in the grid but are
    // hidden.
    return b.f * f;
  }

  @Override
  public Long getItem(int position) {
    // Leading and trailing cells outside the month have no date, and getView leaves them unstyled.
    if (position < b.d() || position > b()) {
      return null;
    } else {
      return b.a(d(position));
    }
  }

  @Override
  public long getItemId(int position) {
    // Row index. With 7 columns, position 15 is row 2.
    return position / b.f;
  }

  @Override
  public TextView getView(int position, View convertView, ViewGroup parent) {
    a(parent.getContext());
    TextView dayTextView = (TextView) convertView;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      dayTextView = (TextView) inflater.inflate(lib.android.material.core.layout.mtrl_calendar_day, parent, false);
    }

    final int day = position - a();
    if (day >= 0 && day < b.g) {
      dayTextView.setText(String.valueOf(day + 1));
      dayTextView.setTag(b);

      dayTextView.setVisibility(View.VISIBLE);
    } else {
      dayTextView.setVisibility(View.GONE);
    }
    final Long itemDate = getItem(position);
    if (itemDate != null) {
      b_2 style;
      // Disabled dates always take d_4.g. A selected date outranks today.
      if (e.d().a(itemDate)) {
        dayTextView.setEnabled(true);
        if (c.b().contains(itemDate)) {
          style = d_4.b;
        } else if (DateUtils.isToday(itemDate)) {
          style = d_4.c;
        } else {
          style = d_4.a;
        }
      } else {
        dayTextView.setEnabled(false);
        style = d_4.g;
      }
      style.a(dayTextView);
    }
    return dayTextView;
  }

  int a() {
    return b.d();
  }

  /** Returns the position of a day in this adapter. */
  int a(int day) {
    // If a() is 3, day 1 maps to position 3 and day 10 to position 12.
    return a() + (day - 1);
  }

  int b() {
    return b.d() + b.g - 1;
  }

  boolean b(int position) {
    return position % b.f == 0;
  }

  boolean c(int position) {
    return (position + 1) % b.f == 0;
  }

  /** Returns the day of month number for a view position. */
  int d(int position) {
    // Inverse of a(int). With an offset of 3, position 3 is day 1.
    return position - b.d() + 1;
  }

  boolean e(int position) {
    return position >= a() && position <= b();
  }
}
