/*
 * Starts an auto-continue countdown for the instruction fragment when its animation begins, but
 * only if auto-continue is enabled and no countdown is stored yet; the other animator callbacks do
 * nothing.
 */
package de.valvidex.core.ui.main;

import android.animation.Animator;
import android.os.CountDownTimer;

import de.valvidex.core.util.CountdownTimerWrapper;

public class AnimationStartListener implements Animator.AnimatorListener {
    public final IdCardInstructionFragment fragment;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        IdCardInstructionFragment mainFragment = this.fragment;
        // The null check keeps a repeated animation start from creating a second countdown.
        if (mainFragment.autoContinueEnabled && mainFragment.autoContinueTimer == null) {
            // Continue automatically once the animation and the configured delay have elapsed
            int delayMillis = mainFragment.autoContinueDelay + ((int) mainFragment.instructionAnimation.getDuration());
            CountdownTimerWrapper countdownTimerWrapper = new CountdownTimerWrapper(delayMillis, 500, mainFragment);
            CountDownTimer countDownTimer = countdownTimerWrapper.timer;
            // If the wrapper holds no timer, nothing starts, yet the wrapper is still stored, so
            // later starts will not retry.
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            mainFragment.autoContinueTimer = countdownTimerWrapper;
        }
    }

    public AnimationStartListener(IdCardInstructionFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
