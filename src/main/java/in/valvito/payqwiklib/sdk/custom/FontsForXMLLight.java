/*
 * TextView that applies the Roboto Light typeface from the app assets. All three constructors load
 * it, so the font applies whether the view is inflated from XML or created in code.
 */
package in.valvito.payqwiklib.sdk.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontsForXMLLight extends TextView {

  public FontsForXMLLight(final Context c, final AttributeSet attrs, final int defStyle) {
    super(c, attrs, defStyle);
    loadLightFont();
  }

  public FontsForXMLLight(final Context c, final AttributeSet attrs) {
    super(c, attrs);
    loadLightFont();
  }

  public FontsForXMLLight(final Context c) {
    super(c);
    loadLightFont();
  }

  /**
   * A new Typeface is created from the asset file for each view instance.
   */
  private void loadLightFont() {
    final Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "Roboto-Light.ttf");
    setTypeface(tf);
  }

}
