/*
 * Exercises parts of the Material date picker from inside its own package, so package-level
 * classes and members such as MonthFragment, YearAdapter and the CalendarStyle fields are
 * reachable. Each test hosts a MaterialCalendar in a plain AppCompatActivity. It then checks
 * month-grid cells (text, visibility, enabled state and colours against the matching
 * CalendarItemStyle), the range fill drawn behind days, year cells and year clicks, and which
 * theme counts as fullscreen. Looks are compared as text/fill/stroke colour strings built by look,
 * and clicked collects the days the month fragment's listener receives.
 */
package com.google.android.material.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.IntUnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class DatePickerPiecesTest {

    /** Marks a single day invalid. */
    static class AllBut implements CalendarConstraints.DateValidator {
        final long day;
        AllBut(long day) { this.day = day; }
        /**
         * Compares exact millisecond values, so only the one timestamp passed in, such as a day
         * start from Month.getDay, is invalid.
         */
        @Override public boolean isValid(long date) { return date != day; }
        @Override public int describeContents() { return 0; }
        /**
         * Writes nothing, so the day is not carried through a parcel.
         */
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }

    /**
     * Built for each test, since JUnit makes a new instance per test. setup leaves it resumed, so
     * fragments can be added with commitNow.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * One selector shared by calendar() and monthGrid within a test, so a selection made on it
     * shows in both.
     */
    private final SingleDateSelector selector = new SingleDateSelector();

    /** Shows a MaterialCalendar as MaterialDatePicker would: themed from materialCalendarTheme. */
    private MaterialCalendar<Long> calendar(CalendarConstraints constraints) {
        MaterialCalendar<Long> calendar = MaterialCalendar.newInstance(selector, selector.getDefaultThemeResId(activity), constraints);
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        return calendar;
    }

    /** Text, fill and stroke colours a CalendarItemStyle gives a cell. */
    private static String look(TextView cell) {
        // Unwraps the cell background as an inset around a ripple whose first layer is the shape
        // holding fill and stroke. A cell built any other way fails these casts.
        MaterialShapeDrawable shape = (MaterialShapeDrawable)
                ((RippleDrawable) ((InsetDrawable) cell.getBackground()).getDrawable()).getDrawable(0);
        // Gives three colour ints joined by slashes, so two looks are equal only when all three
        // colours match.
        return cell.getTextColors().getDefaultColor() + "/" + shape.getFillColor().getDefaultColor()
                + "/" + shape.getStrokeColor().getDefaultColor();
    }

    private String look(CalendarItemStyle style) {
        // A bare TextView styled by the given style gives the reference look to compare a grid
        // cell against.
        TextView cell = new TextView(activity);
        style.styleItem(cell);
        return look(cell);
    }

    /**
     * Filled by the month fragment's day-click listener set in monthGrid.
     */
    private final List<Long> clicked = new ArrayList<>();

    /** A month fragment as a child of a shown MaterialCalendar, laid out at 320 px wide. */
    private MaterialCalendarGridView monthGrid(Month month, DateSelector<?> days, CalendarConstraints constraints) {
        MaterialCalendar<Long> host = calendar(constraints);
        MonthFragment fragment = MonthFragment.newInstance(month, days, constraints);
        fragment.setOnDayClickListener(clicked::add);
        // Added as a child of the shown calendar so it takes the calendar's themed context;
        // commitNow creates its view at once.
        host.getChildFragmentManager().beginTransaction().add(fragment, "month").commitNow();
        View root = fragment.getView();
        // Exactly 320 px wide and up to 2000 px high, so every week row is laid out and getChildAt
        // reaches every cell.
        root.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        root.layout(0, 0, 320, root.getMeasuredHeight());
        return root.findViewById(R.id.month_grid);
    }

    @Test
    public void monthFragmentShowsStylesAndClicksDaysOfItsMonth() {
        Month month = Month.create(2024, Calendar.FEBRUARY);
        // Noon on day 14 makes that day today, with the time well inside the day.
        SystemClock.setCurrentTimeMillis(month.getDay(14) + 12 * 3600_000L); // today: 14 February
        selector.select(month.getDay(20));
        MaterialCalendarGridView grid = monthGrid(month, selector, new CalendarConstraints.Builder()
                .setValidator(new AllBut(month.getDay(10))).build());

        // Count of blank cells before day 1; day d sits at index first + d - 1, so day 20 is first
        // + 19.
        int first = month.daysFromStartOfWeekToFirstOfMonth();
        // The loop expects 29 days in this month, each showing its number.
        for (int day = 1; day <= 29; day++) {
            TextView cell = (TextView) grid.getChildAt(first + day - 1);
            assertEquals(String.valueOf(day), cell.getText().toString());
            assertEquals(View.VISIBLE, cell.getVisibility());
        }
        // The cells just before day 1 and just after day 29 belong to no day and are hidden.
        assertEquals(View.GONE, grid.getChildAt(first - 1).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(first + 29).getVisibility());
        CalendarStyle styles = new CalendarStyle(grid.getContext());
        // Day 20 is selected, day 14 is today, day 10 is invalid through AllBut, and day 5 is
        // plain.
        assertEquals(look(styles.selectedDay), look((TextView) grid.getChildAt(first + 19)));
        assertEquals(look(styles.todayDay), look((TextView) grid.getChildAt(first + 13)));
        assertEquals(look(styles.invalidDay), look((TextView) grid.getChildAt(first + 9)));
        // An invalid day's cell is also disabled.
        assertFalse(grid.getChildAt(first + 9).isEnabled());
        assertEquals(look(styles.day), look((TextView) grid.getChildAt(first + 4)));

        // Clicking the day 5 cell hands the start of day 5 to the listener.
        grid.performItemClick(grid.getChildAt(first + 4), first + 4, 0);
        assertEquals(Collections.singletonList(month.getDay(5)), clicked);
    }

    @Test
    public void clickOutsideTheMonthIsIgnored() {
        Month month = Month.create(2024, Calendar.FEBRUARY);
        MaterialCalendarGridView grid = monthGrid(month, selector, new CalendarConstraints.Builder().build());
        // Index of the first hidden cell after the last day.
        int after = month.daysFromStartOfWeekToFirstOfMonth() + 29;
        grid.performItemClick(grid.getChildAt(after), after, 0);
        // A click on a cell outside the month reaches no listener.
        assertTrue(clicked.isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void monthGridDrawsRangeFillBehindDaysInsideTheRange() {
        Month month = Month.create(2026, Calendar.JUNE);
        RangeDateSelector range = new RangeDateSelector();
        range.setSelection(new Pair<>(month.getDay(8), month.getDay(19)));
        MaterialCalendarGridView grid = monthGrid(month, range, new CalendarConstraints.Builder().build());
        Bitmap bitmap = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        // A white start means any pixel the grid leaves unpainted reads exactly Color.WHITE.
        bitmap.eraseColor(Color.WHITE);
        grid.draw(new Canvas(bitmap));

        int first = month.daysFromStartOfWeekToFirstOfMonth();
        IntUnaryOperator behind = day -> { // a corner of the day's cell, clear of its circle
            View cell = grid.getChildAt(first + day - 1);
            // Samples 2 px in from the cell's left edge and a quarter of the way down.
            return bitmap.getPixel(cell.getLeft() + 2, cell.getTop() + cell.getHeight() / 4);
        };
        // Day 12 lies between the range ends 8 and 19, so fill is drawn behind it. Days 7 and 25
        // lie outside, so their pixels stay white.
        assertNotEquals(Color.WHITE, behind.applyAsInt(12));
        assertEquals(Color.WHITE, behind.applyAsInt(7));
        assertEquals(Color.WHITE, behind.applyAsInt(25));
    }

    private static TextView yearCell(YearAdapter adapter, RecyclerView parent, int year) {
        // Creates and binds a holder directly. The position is the year minus 1900, so 1950 binds
        // position 50.
        YearAdapter.b_2 holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, year - 1900);
        return holder.u;
    }

    @Test
    public void yearAdapterListsAndStylesYearsAndClickGoesToThatYearsMonth() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        selector.select(Month.create(2000, Calendar.MAY).getDay(3));
        MaterialCalendar<Long> host = calendar(new CalendarConstraints.Builder().build());
        // Shows the year view first, so a year click is expected to switch back to days.
        host.setSelector(MaterialCalendar.CalendarSelector.YEAR);
        RecyclerView years = host.getView().findViewById(R.id.mtrl_calendar_year_selector_frame);
        YearAdapter adapter = new YearAdapter(host);
        // 201 items, which is every year from 1900 through 2100 inclusive.
        assertEquals(2100 - 1900 + 1, adapter.getItemCount());
        CalendarStyle styles = host.getCalendarStyle();
        // Today's year comes from the real clock, 2000 is the selected year, and 1950 is neither.
        assertEquals(look(styles.todayYear), look(yearCell(adapter, years, thisYear)));
        assertEquals(look(styles.selectedYear), look(yearCell(adapter, years, 2000)));
        TextView plain = yearCell(adapter, years, 1950);
        assertEquals("1950", plain.getText().toString());
        assertEquals(look(styles.year), look(plain));

        plain.performClick();
        // A year click opens that year at the month the constraints open at, and swaps the year
        // frame for the day frame.
        assertEquals(Month.create(1950, host.getCalendarConstraints().getOpenAt().month), host.getCurrentMonth());
        assertEquals(View.VISIBLE, host.getView().findViewById(R.id.mtrl_calendar_day_selector_frame).getVisibility());
        assertEquals(View.GONE, host.getView().findViewById(R.id.mtrl_calendar_year_selector_frame).getVisibility());
    }

    @Test
    public void fullscreenIsReadFromCalendarStyle() {
        // Resolves both theme resource ids from the activity's theme; resolveOrThrow throws if an
        // attribute is not set.
        int dialog = MaterialAttributes.resolveOrThrow(activity, R.attr.materialCalendarTheme, "test");
        int fullscreen = MaterialAttributes.resolveOrThrow(activity, R.attr.materialCalendarFullscreenTheme, "test");
        // isFullscreen reads the flag from the given context's theme, so the same activity wrapped
        // in each theme gives false, then true.
        assertFalse(DatePickerFragment.isFullscreen(new ContextThemeWrapper(activity, dialog)));
        assertTrue(DatePickerFragment.isFullscreen(new ContextThemeWrapper(activity, fullscreen)));
    }
}
