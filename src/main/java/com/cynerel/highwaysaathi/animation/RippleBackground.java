/*
 * At construction, adds three invisible circle views centred in the layout and builds one
 * AnimatorSet. The set scales each circle from 1 to 2.5 times its size and fades it from opaque to
 * clear, repeating without end. startRippleAnimation and stopRippleAnimation show or hide the
 * circles and start or end the set. A flag guards both calls, so a repeated call does nothing.
 */
package com.cynerel.highwaysaathi.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Layout that draws circles behind its children which grow and fade out from the centre while the
 * ripple animation runs.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    /**
     * Length of one grow-and-fade cycle in milliseconds. It is also divided among the ripples to
     * give their start offsets.
     */
    private static final int DURATION = 3000;
    /**
     * Base radius in dp, converted to pixels in init using the screen density.
     */
    private static final float RADIUS_DP = 48f;
    private static final float SCALE = 2.5f;

    private final ArrayList<View> rippleViews = new ArrayList<View>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet animatorSet;
    /**
     * Stops the set from being started twice or ended while idle.
     */
    private boolean animationRunning = false;

    public RippleBackground(Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.FILL);
        // An alpha of 90 out of 255 makes the fill translucent, and the view's alpha animation
        // fades it further from there.
        paint.setColor(Color.argb(90, 0, 150, 136));
        // Diameter in pixels is 2 × 48 dp × density; for example, 288 px at density 3.0.
        int size = (int) (2 * RADIUS_DP * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        // All ripple views share these params, so every circle sits at the centre of the layout.
        params.addRule(CENTER_IN_PARENT, TRUE);

        ArrayList<Animator> animators = new ArrayList<Animator>();
        // 3000 / 3 = 1000 ms, so the ripples start at 0, 1000 and 2000 ms. A start delay applies
        // only once, so the ripples stay a third of a cycle apart on every repeat.
        int delay = DURATION / RIPPLE_COUNT;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(context);
            // Hidden until startRippleAnimation, so the circles do not show at rest size before
            // the set runs.
            rippleView.setVisibility(INVISIBLE);
            addView(rippleView, params);
            rippleViews.add(rippleView);
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleX", 1.0f, SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleY", 1.0f, SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "alpha", 1.0f, 0f), i * delay));
        }
        animatorSet = new AnimatorSet();
        // playTogether starts every animator at the same moment; each animator's own start delay
        // creates the stagger.
        animatorSet.playTogether(animators);
    }

    private ObjectAnimator repeating(ObjectAnimator animator, int delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        if (!animationRunning) {
            for (View rippleView : rippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (animationRunning) {
            // Ending the set stops the infinite animators. The views are hidden straight after, so
            // no half-grown circle stays on screen.
            animatorSet.end();
            for (View rippleView : rippleViews) {
                rippleView.setVisibility(INVISIBLE);
            }
            animationRunning = false;
        }
    }

    private class RippleView extends View {

        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the shorter side, so the circle fills the square view. The growth
            // comes from the view's scale transform, not from this radius.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
