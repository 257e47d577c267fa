/*
 * TextView whose only constructor, the one layout inflation calls with XML attributes, swaps in
 * the typeface loaded from asset font/Hero.otf.
 */
package com.cynerel.highwaysaathi.customTextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Hero extends TextView {
    public Hero(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "font/Hero.otf");
        setTypeface(myTypeface);
    }
}
