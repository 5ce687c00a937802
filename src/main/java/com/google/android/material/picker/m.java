package com.google.android.material.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

class m extends RecyclerView.g<m.b_2> {

  public static class b_2 extends RecyclerView.d0 {

    final TextView u;

    b_2(TextView itemView) {
      super(itemView);
      u = itemView;
    }

  }

  private final f<?> c;

  m(f<?> host) {
    this.c = host;
  }

  @Override
  public m.b_2 b(
      ViewGroup viewGroup, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
    TextView item = (TextView)
        layoutInflater.inflate(lib.android.material.core.layout.mtrl_calendar_year, viewGroup, false);
    return new b_2(item);
  }

  /**
   * Builds h from the clicked year and s0().g().d and passes it to the host. Only then is the host
   * switched to DAY.
   */
  private View.OnClickListener f(final int year) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        h currentMonth = h.a(year, m.this.c.s0().g().d);
        m.this.c.a(currentMonth);
        m.this.c.a(f.g.DAY);
      }
    };
  }

  @Override
  public void b(
      m.b_2 holder,
      int position) {
    int year = e(position);

    String formattedYear =
        String.format(
            Locale.getDefault(), "%d", year);
    holder.u.setText(formattedYear);

    c_2 styles = c.t0();
    com.google.android.material.picker.b_2 itemStyle;

    // One Calendar instance is reused for today's year and for every selected date.
    Calendar calendar = Calendar.getInstance();
    if (calendar.get(Calendar.YEAR) == year) {
      itemStyle = styles.f;
    } else {
      itemStyle = styles.d_4;
    }

    // A selected date in this year overrides the current-year style.
    for (Long itemDate : c.u0().b()) {
      calendar.setTimeInMillis(itemDate);
      if (calendar.get(Calendar.YEAR) == year) {
        itemStyle = styles.e;
      }
    }

    itemStyle.a(
            holder.u);

    holder.u.setOnClickListener(f(year));
  }

  @Override
  public int b() {
    return c.s0().i();
  }


  /**
   * Inverse of e(int). If s0().h().e is 1900, position 5 is the year 1905.
   */
  int d(int year) {
    return year - c.s0().h().e;
  }

  int e(int position) {
    return c.s0().h().e + position;
  }
}
