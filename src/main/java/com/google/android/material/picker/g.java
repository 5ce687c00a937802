package com.google.android.material.picker;

import android.content.Context;
import android.content.res.TypedArray;

public class g<S> extends androidx.fragment.app.c_2 {

  /**
   * True only when the resolved calendar style sets windowFullscreen; an absent attribute reads as
   * false.
   */
  static boolean b(Context context) {
    TypedArray attributes =
        context.obtainStyledAttributes(
            lib.android.material.core.resources.AttributeResolver.resolve(
                context, lib.android.material.core.attr.materialCalendarStyle, f.class.getCanonicalName()
            ),
            new int[] {android.R.attr.windowFullscreen});
    boolean fullscreen = attributes.getBoolean(0, false);
    attributes.recycle();
    return fullscreen;
  }
}
