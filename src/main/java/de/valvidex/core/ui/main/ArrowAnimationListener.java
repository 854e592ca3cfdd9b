/*
 * Drives the selfie head-turn prompts from a running value animator. Each frame's animated
 * fraction is scaled to 0–100, and the band it falls in picks the arrow, the instruction text or
 * the stop sign on the owning ManualSelfieFragment. The arrow animation is loaded only when its
 * view is not already visible, so a phase loads its asset once rather than on every frame.
 */
package de.valvidex.core.ui.main;

import android.animation.ValueAnimator;
import android.view.View;

import com.bforbank.android.R;

import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class ArrowAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ManualSelfieFragment owner;

    public ArrowAnimationListener(ManualSelfieFragment manualSelfieFragment) {
        this.owner = manualSelfieFragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast truncates, so a fraction of 0.347 becomes 34, which lands in the right-hand
        // stop-sign band.
        int intValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 100.0f);
        if (intValue < 30) {
            View view = this.owner.arrowAnimation;
            if (view != null && view.getVisibility() != 0) {
                LottieAnimations.loadAnimationWithFallback(this.owner.arrowAnimation, "animation_arrow_right.json", "arrow_right.json", R.raw.idnow_right_arrow);
                this.owner.arrowAnimation.setVisibility(0);
            }
            this.owner.instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v4.instruction.right.message"));
        } else if (intValue < 40) {
            ManualSelfieFragment.showStopSignRight(this.owner);
        } else if (intValue > 50 && intValue <= 80) {
            View view = this.owner.arrowAnimation;
            if (view != null && view.getVisibility() != 0) {
                LottieAnimations.loadAnimationWithFallback(this.owner.arrowAnimation, "animation_arrow_left.json", "arrow_left.json", R.raw.idnow_left_arrow);
                this.owner.arrowAnimation.setVisibility(0);
            }
            this.owner.instructionMessage.setText(LabelMapper.getDisplayName("idnow.platform.liveness.v4.instruction.left.message"));
            this.owner.stopLayout.setVisibility(4);
        } else if (intValue > 80 && intValue < 90) {
            ManualSelfieFragment.showStopSignLeft(this.owner);
        } else {
            this.owner.arrowAnimation.setVisibility(4);
            this.owner.stopLayout.setVisibility(4);
        }
    }
}
