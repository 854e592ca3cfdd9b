/*
 * Tints one key path of a Lottie view with one colour every time the view loads a composition, by
 * handing its three fixed fields to LottieAnimations.setKeyPathColor.
 */
package de.valvidex.core.util;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

/**
 * Tints the layers of one key path each time a composition is loaded into the view.
 */
public class LottieColorListener implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView animationView;
    public final String key;
    public final int color;

    public LottieColorListener(LottieAnimationView animationView, String key, int color) {
        this.animationView = animationView;
        this.key = key;
        this.color = color;
    }

    /**
     * Can also be called directly to tint the composition already in the view, without waiting for
     * the next load.
     */
    public final void applyColors() {
        LottieAnimations.setKeyPathColor(animationView, key, color);
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        applyColors();
    }
}
