/*
 * TextView that applies the Roboto Regular typeface from the app assets. All three constructors
 * load it, so the font applies whether the view is inflated from XML or created in code.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontsForXMLRegular extends TextView {

  public FontsForXMLRegular(final Context c, final AttributeSet attrs, final int defStyle) {
    super(c, attrs, defStyle);
    loadRegularFont();
  }

  public FontsForXMLRegular(final Context c, final AttributeSet attrs) {
    super(c, attrs);
    loadRegularFont();
  }

  public FontsForXMLRegular(final Context c) {
    super(c);
    loadRegularFont();
  }

  /**
   * A new Typeface is created from the asset file for each view instance.
   */
  private void loadRegularFont() {
    final Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf");
    setTypeface(tf);
  }

}
