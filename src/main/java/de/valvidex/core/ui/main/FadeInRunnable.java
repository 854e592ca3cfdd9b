/*
 * Fades in the intro fragment's start button and makes it visible, doing nothing if the fragment
 * has lost its activity or view.
 */
package de.valvidex.core.ui.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bforbank.android.R;

public class FadeInRunnable implements Runnable {
    public final IntroFragment fragment;
    public FadeInRunnable(IntroFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        // Without this check, the animation load or the button access could act on a detached
        // fragment.
        if (fragment.getActivity() == null || fragment.getView() == null) 
            return;
        Animation fadeIn = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.idnow_fade_in);
        fragment.startButton.startAnimation(fadeIn);
        fragment.startButton.setVisibility(View.VISIBLE);
    }
}
