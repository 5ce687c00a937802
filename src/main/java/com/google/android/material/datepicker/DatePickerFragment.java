/*
 * Tells whether the Material calendar theme asks for a fullscreen window; MonthFragment uses the
 * answer to pick its month layout.
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.content.res.TypedArray;

public class DatePickerFragment<S> extends androidx.fragment.app.DialogFragment {

  /**
   * True only when the resolved calendar style sets windowFullscreen; an absent attribute reads as
   * false.
   */
  static boolean isFullscreen(Context context) {
    // resolveOrThrow throws rather than falling back when the theme lacks materialCalendarStyle.
    TypedArray attributes =
        context.obtainStyledAttributes(
            com.google.android.material.resources.MaterialAttributes.resolveOrThrow(
                context, com.google.android.material.R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()
            ),
            new int[] {android.R.attr.windowFullscreen});
    boolean fullscreen = attributes.getBoolean(0, false);
    // The value is read before recycling, since the TypedArray must not be used afterwards.
    attributes.recycle();
    return fullscreen;
  }
}
