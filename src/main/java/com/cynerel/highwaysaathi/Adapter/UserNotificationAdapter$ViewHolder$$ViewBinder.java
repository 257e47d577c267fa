/*
 * Finds the fourteen views of a notification row by resource ID and stores them into the matching
 * fields of a UserNotificationAdapter.ViewHolder, then can clear them again. bind returns an
 * InnerUnbinder whose constructor performs every lookup; its unbind nulls the same fields and may
 * be called only once. The row holds three alternative containers (text only, image only, and text
 * with image), each with its own title and content views. All of them are looked up whether or not
 * a given notification uses them.
 */
package com.cynerel.highwaysaathi.Adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.R;

public class UserNotificationAdapter$ViewHolder$$ViewBinder<T extends com.cynerel.highwaysaathi.Adapter.UserNotificationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Remembers the filled holder so unbind touches the same object; a null target means the
   * bindings are already gone.
   */
  protected static class InnerUnbinder<T extends com.cynerel.highwaysaathi.Adapter.UserNotificationAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup here is required: a missing ID or a view of another type throws with the
      // field name, so the row layout must contain all fourteen IDs, even for containers a
      // notification never shows.
      target.only_image = finder.findRequiredViewAsType(source, R.id.only_image, "field 'only_image'", LinearLayout.class);
      target.only_image_banner = finder.findRequiredViewAsType(source, R.id.only_image_banner, "field 'only_image_banner'", ImageView.class);
      target.i_noti_title = finder.findRequiredViewAsType(source, R.id.i_noti_title, "field 'i_noti_title'", TextView.class);
      // The field only_text is bound to the without_image ID rather than an ID of its own name;
      // renaming either side must keep this pairing.
      target.only_text = finder.findRequiredViewAsType(source, R.id.without_image, "field 'only_text'", LinearLayout.class);
      target.noti_title = finder.findRequiredViewAsType(source, R.id.noti_title, "field 'noti_title'", TextView.class);
      target.noti_message = finder.findRequiredViewAsType(source, R.id.noti_message, "field 'noti_message'", TextView.class);
      target.noti_plazaName = finder.findRequiredViewAsType(source, R.id.noti_plazaName, "field 'noti_plazaName'", TextView.class);
      target.noti_description = finder.findRequiredViewAsType(source, R.id.noti_description, "field 'noti_description'", TextView.class);
      target.with_image = finder.findRequiredViewAsType(source, R.id.with_image, "field 'with_image'", LinearLayout.class);
      target.wi_image_banner = finder.findRequiredViewAsType(source, R.id.wi_image_banner, "field 'wi_image_banner'", ImageView.class);
      target.wi_noti_title = finder.findRequiredViewAsType(source, R.id.wi_noti_title, "field 'wi_noti_title'", TextView.class);
      target.wi_noti_message = finder.findRequiredViewAsType(source, R.id.wi_noti_message, "field 'wi_noti_message'", TextView.class);
      target.wi_noti_plazaName = finder.findRequiredViewAsType(source, R.id.wi_noti_plazaName, "field 'wi_noti_plazaName'", TextView.class);
      target.wi_noti_description = finder.findRequiredViewAsType(source, R.id.wi_noti_description, "field 'wi_noti_description'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.only_image = null;
      target.only_image_banner = null;
      target.i_noti_title = null;
      target.only_text = null;
      target.noti_title = null;
      target.noti_message = null;
      target.noti_plazaName = null;
      target.noti_description = null;
      target.with_image = null;
      target.wi_image_banner = null;
      target.wi_noti_title = null;
      target.wi_noti_message = null;
      target.wi_noti_plazaName = null;
      target.wi_noti_description = null;

      // Dropping the target last is what makes the check above fail on any later call.
      this.target = null;
    }
  }
}
