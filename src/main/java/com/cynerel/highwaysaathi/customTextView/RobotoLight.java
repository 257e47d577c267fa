/*
 * TextView whose only constructor, used by layout inflation with XML attributes, replaces the
 * default typeface with the asset font/robotolight.ttf.
 */
package com.cynerel.highwaysaathi.customTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoLight extends TextView {
    public RobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "font/robotolight.ttf");
        setTypeface(myTypeface);
    }
}
