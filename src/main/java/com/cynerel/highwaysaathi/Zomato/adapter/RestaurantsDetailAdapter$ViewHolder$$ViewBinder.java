/*
 * Wires the annotated fields of a RestaurantsDetailAdapter.ViewHolder for ButterKnife. bind
 * creates an InnerUnbinder whose constructor finds each id in source and assigns the matching
 * holder field. unbind later sets all of those fields back to null and drops the holder. The
 * unbinder keeps the target between the two calls.
 */
package com.cynerel.highwaysaathi.Zomato.adapter;

import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class RestaurantsDetailAdapter$ViewHolder$$ViewBinder<T extends RestaurantsDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RestaurantsDetailAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails if the id is absent or the view has another type. The quoted field
      // name identifies the culprit in that error.
      target.header_img = finder.findRequiredViewAsType(source, R.id.header_img, "field 'header_img'", ImageView.class);
      target.restau_name = finder.findRequiredViewAsType(source, R.id.restau_name, "field 'restau_name'", TextView.class);
      target.cuisine_txt = finder.findRequiredViewAsType(source, R.id.cuisine_txt, "field 'cuisine_txt'", TextView.class);
      target.restau_address = finder.findRequiredViewAsType(source, R.id.restau_address, "field 'restau_address'", TextView.class);
      target.restau_url = finder.findRequiredViewAsType(source, R.id.restau_url, "field 'restau_url'", TextView.class);
      target.rating_bar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
      // rating_box is typed as a plain View, so it is looked up without a cast check.
      target.rating_box = finder.findRequiredView(source, R.id.rating_box, "field 'rating_box'");
      target.dailymenu = finder.findRequiredViewAsType(source, R.id.dailymenu, "field 'dailymenu'", Button.class);
      // The card is the only optional binding, matching the @Nullable field, so a layout without
      // it leaves cardView null instead of failing.
      target.cardView = finder.findOptionalViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.header_img = null;
      target.restau_name = null;
      target.cuisine_txt = null;
      target.restau_address = null;
      target.restau_url = null;
      target.rating_bar = null;
      target.rating_box = null;
      target.dailymenu = null;
      target.cardView = null;

      // Dropping the reference marks this unbinder as used and lets the holder be collected.
      this.target = null;
    }
  }
}
