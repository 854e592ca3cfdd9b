/*
 * Lottie checkbox whose clicks toggle the checked flag. Checking plays the animation once at
 * double speed and reports to the listener only when it ends. Unchecking jumps back to frame 0 and
 * reports immediately.
 */
package de.valvidex.core.ui.component;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.airbnb.lottie.LottieAnimationView;

public class IDnowLottieCheckBox extends LottieAnimationView implements Checkable, Animator.AnimatorListener {

    public OnCheckedChangeListener checkedChangeListener;

    public boolean checked;

    public IDnowLottieCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ToggleClickListener(this));
        // With a repeat count of 0 the animation plays a single time per check.
        setRepeatCount(0);
        setSpeed(2);
        addAnimatorListener(this);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The listener is not called here. onAnimationEnd reports once the animation finishes.
        if (checked) {
            playAnimation();
        } else {
            setProgress(0);
            // Unchecking runs no animation, so the change is reported at once.
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    /**
     * Reports the checked field as it stands when the animation ends, not the value that started
     * it.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(checked);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
