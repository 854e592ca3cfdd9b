/*
 * Supplies a Lottie color filter that paints the targeted layers solid white, with SRC_ATOP
 * keeping each layer's own alpha.
 */
package de.valvidex.core.ui.component;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class ColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {

    public final int color;

    public ColorFilterCallback() {
        color = Color.WHITE;
    }

    /**
     * Builds a new filter on each call. The color is always white, because the only constructor
     * fixes it.
     */
    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        return new PorterDuffColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
        );
    }
}
