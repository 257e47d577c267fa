/*
 * Binds the activity's widget fields to views found by resource id and routes clicks on four of
 * them to the activity's single onClick method. bind creates an InnerUnbinder, whose constructor
 * does every lookup and attaches the listeners. It keeps the activity and the four clickable
 * views, so that unbind can later null the fields and detach the listeners. unbind may run once
 * per binding.
 */
package com.cynerel.highwaysaathi;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cynerel.highwaysaathi.animation.RippleBackground;

/**
 * Returns a new InnerUnbinder; all the work happens in its constructor, and the caller keeps the
 * result to undo it.
 */
public class SpeechActivity$$ViewBinder<T extends SpeechActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity plus the plain View of each clicked widget, because unbind needs
   * those views to remove their listeners after the typed fields are gone.
   */
  protected static class InnerUnbinder<T extends SpeechActivity> implements Unbinder {
    protected T target;

    private View autoCompleteTextViewView;

    private View openPopView;

    private View inputSpeechButtonView;

    private View linear1View;

    /**
     * Each findRequired call throws when the id is not in the layout, so a missing view fails the
     * whole bind instead of leaving a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.txt_tryagain = finder.findRequiredViewAsType(source, R.id.txt_tryagain, "field 'txt_tryagain'", TextView.class);
      target.error_text = finder.findRequiredViewAsType(source, R.id.error_text, "field 'error_text'", TextView.class);
      // The ListView with id listView is stored in the field named pop.
      target.pop = finder.findRequiredViewAsType(source, R.id.listView, "field 'pop'", ListView.class);
      target.pop_view = finder.findRequiredView(source, R.id.pop_view, "field 'pop_view'");
      // Finding and casting are separate steps so the uncast View can be kept in
      // autoCompleteTextViewView for listener removal.
      View view = finder.findRequiredView(source, R.id.autoCompleteTextView, "field 'mAutocompleteTextView'");
      target.mAutocompleteTextView = (AutoCompleteTextView) finder.castView(view, R.id.autoCompleteTextView, "field 'mAutocompleteTextView'");
      autoCompleteTextViewView = view;
      // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
      // is still pending, which guards against double taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.open_pop, "field 'open_pop'");
      target.open_pop = (ImageView) finder.castView(view, R.id.open_pop, "field 'open_pop'");
      openPopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.input_speech_button, "field 'voice_recognition'");
      target.voice_recognition = (ImageView) finder.castView(view, R.id.input_speech_button, "field 'voice_recognition'");
      inputSpeechButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      // RippleBackground is looked up under the id content.
      target.rippleBackground = finder.findRequiredViewAsType(source, R.id.content, "field 'rippleBackground'", RippleBackground.class);
      target.coordinatorlayout = finder.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
      // The error layout with id linear1 is clickable too; the activity uses a tap on it as a
      // retry of speech input.
      view = finder.findRequiredView(source, R.id.linear1, "field 'errorview'");
      target.errorview = (LinearLayout) finder.castView(view, R.id.linear1, "field 'errorview'");
      linear1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    /**
     * A null target means unbind already ran, so a second call throws IllegalStateException.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.txt_tryagain = null;
      target.error_text = null;
      target.pop = null;
      target.pop_view = null;
      target.mAutocompleteTextView = null;
      target.open_pop = null;
      target.voice_recognition = null;
      target.rippleBackground = null;
      target.coordinatorlayout = null;
      target.errorview = null;

      // Listeners are removed so the views no longer hold the anonymous classes that reference the
      // activity.
      autoCompleteTextViewView.setOnClickListener(null);
      autoCompleteTextViewView = null;
      openPopView.setOnClickListener(null);
      openPopView = null;
      inputSpeechButtonView.setOnClickListener(null);
      inputSpeechButtonView = null;
      linear1View.setOnClickListener(null);
      linear1View = null;

      // Clearing target is what makes a later unbind call detect the cleared state.
      this.target = null;
    }
  }
}
