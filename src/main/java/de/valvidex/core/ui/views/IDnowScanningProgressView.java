/*
 * Shows a scanning bar: a thumb view that fills the frame's height and sweeps horizontally between
 * the left and right edges. Each sweep is an ObjectAnimator lasting 1300 ms. When a sweep ends
 * normally, its listener starts the sweep in the opposite direction, so the chain keeps itself
 * running. The first layout starts the chain, detaching cancels it, and reattaching restarts it.
 */
package de.valvidex.core.ui.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class IDnowScanningProgressView
extends FrameLayout {
    public static final int INITIAL_DIRECTION;
    public final View thumbView;
    public ObjectAnimator scanAnimator;
    public boolean animationStarted = false;

    static {
        INITIAL_DIRECTION = 0;
    }

    public IDnowScanningProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.thumbView = new View(this.getContext());
        // This is the thumb colour until setThumbBackgroundColor or setThumbBackgroundResource
        // replaces it.
        this.thumbView.setBackgroundColor(-16776961);
        this.addView(this.thumbView);
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams)this.thumbView.getLayoutParams();
        // The default width is 80 dp turned into pixels and truncated, e.g. density 2.0 gives 160
        // px.
        frameLayoutParams.width = (int)(80.0f * Resources.getSystem().getDisplayMetrics().density);
        // -1 is MATCH_PARENT, so the thumb spans the full height.
        frameLayoutParams.height = -1;
        this.thumbView.setLayoutParams(frameLayoutParams);
    }

    public final void animateThumb(final int direction) {
        // With a 1000 px frame and a 160 px thumb, the travel is 840, so direction 1 targets x=840
        // and direction 0 targets x=0.
        int travelDistance = this.getWidth() - this.thumbView.getWidth();
        this.scanAnimator = ObjectAnimator.ofFloat((Object)this.thumbView, (String)"x", (float[])new float[]{(float)(direction * travelDistance)});
        this.scanAnimator.setDuration(1300L);
        this.scanAnimator.addListener(new Animator.AnimatorListener(){
            // A weak reference keeps a pending animator from holding the view; once the view is
            // collected, the chain stops.
            public final WeakReference<IDnowScanningProgressView> viewRef = new WeakReference<>(IDnowScanningProgressView.this);
            public boolean cancelled = false;

            @Override
            public final void onAnimationCancel(Animator animation) {
                // Android calls onAnimationEnd after a cancel, and this flag keeps that end from
                // starting another sweep.
                this.cancelled = true;
            }

            @Override
            public final void onAnimationEnd(Animator v) {
                IDnowScanningProgressView view = this.viewRef.get();
                if (!this.cancelled && view != null) {
                    // Reverse the direction and run the next pass
                    int direction2 = (direction + 1) % 2;
                    int initialDirection = INITIAL_DIRECTION;
                    view.animateThumb(direction2);
                    return;
                }
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }

            @Override
            public final void onAnimationStart(Animator animation) {
            }
        });
        this.scanAnimator.start();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout runs many times, but only the first call starts the chain; by then the width is
        // known, so the travel is correct.
        if (this.animationStarted) return;
        this.animationStarted = true;
        this.animateThumb(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A detach cancelled the animator, so a view that had already started restarts its sweep
        // here.
        if (this.animationStarted && (this.scanAnimator == null || !this.scanAnimator.isStarted())) {
            this.animateThumb(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.scanAnimator != null) {
            this.scanAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setThumbBackgroundColor(int color) {
        this.thumbView.setBackgroundColor(color);
    }

    public void setThumbBackgroundResource(int resId) {
        this.thumbView.setBackgroundResource(resId);
    }

    /**
     * The width is in pixels and replaces the 80 dp default; the next sweep's travel uses the new
     * width.
     */
    public void setThumbWidth(int widthPx) {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams)this.thumbView.getLayoutParams();
        frameLayoutParams.width = widthPx;
        this.thumbView.setLayoutParams(frameLayoutParams);
    }
}
