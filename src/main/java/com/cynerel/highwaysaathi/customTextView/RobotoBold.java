/*
 * TextView whose only constructor, used by layout inflation with XML attributes, replaces the
 * default typeface with the asset font/robotobold.ttf.
 */
package com.cynerel.highwaysaathi.customTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoBold extends TextView {
    public RobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "font/robotobold.ttf");
        setTypeface(myTypeface);
    }
}
