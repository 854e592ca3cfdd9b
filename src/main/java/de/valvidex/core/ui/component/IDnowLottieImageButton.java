/*
 * Lottie image button that tints its "normalState" layers by state. It uses no filter normally,
 * the pressed color while touched, and the disabled color when interaction is off. The touch
 * listener installed here applies the pressed tint only while interactive is true.
 */
package de.valvidex.core.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

public class IDnowLottieImageButton extends LottieAnimationView {

    /**
     * Starts false, so touches give no pressed tint until enableInteraction is called.
     */
    public boolean interactive;

    public IDnowLottieImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new TouchListener(this));
        resetNormalColor();
    }

    public final void enableInteraction() {
        this.interactive = true;
        this.setClickable(true);
        resetNormalColor();
    }

    /**
     * ResetColorFilterCallback returns no filter, so the layers draw in their own colors.
     */
    public final void resetNormalColor() {
        addValueCallback(
                new KeyPath("normalState", "**"),
                LottieProperty.COLOR_FILTER,
                new ResetColorFilterCallback()
        );
    }

    public final void disableInteraction() {
        interactive = false;
        setClickable(false);
        addValueCallback(
                new KeyPath("normalState", "**"),
                LottieProperty.COLOR_FILTER,
                new DisabledColorFilterCallback()
        );
    }
}
