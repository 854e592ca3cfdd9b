/*
 * Lottie flashlight icon that shows its state through the opacity of the layers under
 * "disabledState". The on state forces those layers to 0, and the off state drops that override.
 * The constructor starts in off and installs a listener that toggles the state on each click.
 */
package de.valvidex.core.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import de.valvidex.core.util.LabelMapper;

public class IDnowLottieFlashLight extends LottieAnimationView {

    /**
     * A marker interface with no methods. FlashLightClickListener casts it to FlashLightCallback,
     * so it must be set before the first click.
     */
    public OnFlashLightClickListener clickListener;

    public boolean flashLightOn;

    public interface OnFlashLightClickListener {
    }

    public IDnowLottieFlashLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyOffState();
        setOnClickListener(new FlashLightClickListener(this));
    }

    public final void applyOnState() {
        flashLightOn = true;
        addValueCallback(
                new KeyPath("disabledState", "**"),
                LottieProperty.OPACITY,
                new LottieValueCallback<>(0)
        );
        setClickable(true);
        setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.flashlight.on"));
    }

    public final void applyOffState() {
        flashLightOn = false;
        addValueCallback(
                new KeyPath("disabledState", "**"),
                LottieProperty.OPACITY,
                (LottieValueCallback<Integer>) null
        );
        setClickable(true);
        // The content description comes from a label key, so accessibility reads the current
        // state.
        setContentDescription(LabelMapper.getDisplayName("idnow.platform.label.flashlight.off"));
    }

    public void setFlashLightOnClick(OnFlashLightClickListener listener) {
        this.clickListener = listener;
    }
}
