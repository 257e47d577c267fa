/*
 * TextView whose only constructor, used by layout inflation with XML attributes, replaces the
 * default typeface with the asset font/robotoregular.ttf.
 */
package com.cynerel.highwaysaathi.customTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoRegular extends TextView {
    public RobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "font/robotoregular.ttf");
        setTypeface(myTypeface);
    }
}
