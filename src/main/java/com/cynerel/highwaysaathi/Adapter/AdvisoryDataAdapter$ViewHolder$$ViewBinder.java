/*
 * Attaches the views of one advisory card row to an AdvisoryDataAdapter.ViewHolder and clears them
 * again. bind hands the work to an InnerUnbinder. Its constructor looks up ten views in the source
 * by id and stores them on the target. unbind sets those same ten fields, and then its own target
 * reference, to null. Calls must go in order: bind first, then unbind at most once.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class AdvisoryDataAdapter$ViewHolder$$ViewBinder<T extends AdvisoryDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AdvisoryDataAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The card is the only optional lookup, so a layout without advisory_card leaves cardView
      // null instead of failing. Every other id must exist and be a TextView, or binding throws
      // with the quoted field name in the message.
      target.cardView = finder.findOptionalViewAsType(source, R.id.advisory_card, "field 'cardView'", CardView.class);
      target.adv_route = finder.findRequiredViewAsType(source, R.id.advisory_routename, "field 'adv_route'", TextView.class);
      target.adv_descrip = finder.findRequiredViewAsType(source, R.id.advisory_description, "field 'adv_descrip'", TextView.class);
      target.adv_more = finder.findRequiredViewAsType(source, R.id.advisory_more, "field 'adv_more'", TextView.class);
      target.sub_parameter_tv = finder.findRequiredViewAsType(source, R.id.sub_parameter_tv, "field 'sub_parameter_tv'", TextView.class);
      target.parameter_tv = finder.findRequiredViewAsType(source, R.id.parameter_tv, "field 'parameter_tv'", TextView.class);
      target.sno = finder.findRequiredViewAsType(source, R.id.sno, "field 'sno'", TextView.class);
      target.title_parameter_tv = finder.findRequiredViewAsType(source, R.id.title_parameter_tv, "field 'title_parameter_tv'", TextView.class);
      target.title_sub_parameter_tv = finder.findRequiredViewAsType(source, R.id.title_sub_parameter_tv, "field 'title_sub_parameter_tv'", TextView.class);
      target.title_advisory_description = finder.findRequiredViewAsType(source, R.id.title_advisory_description, "field 'title_advisory_description'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Clearing target last lets a repeated unbind be caught here. It also means the holder no
      // longer keeps its views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cardView = null;
      target.adv_route = null;
      target.adv_descrip = null;
      target.adv_more = null;
      target.sub_parameter_tv = null;
      target.parameter_tv = null;
      target.sno = null;
      target.title_parameter_tv = null;
      target.title_sub_parameter_tv = null;
      target.title_advisory_description = null;

      this.target = null;
    }
  }
}
