/*
 * On a click, flips a flashlight Lottie view between on and off, repaints all of its layers white,
 * and tells the hosting activity to switch the torch to match.
 */
package de.valvidex.core.ui.component;

import android.view.View;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.main.FlashLightCallback;

public class FlashLightClickListener implements View.OnClickListener {

	public final IDnowLottieFlashLight flashLight;

    public FlashLightClickListener(final IDnowLottieFlashLight flashLight)
    {
    	this.flashLight = flashLight;
    }

    @Override
	public final void onClick(final View view)
	{
		if (flashLight.flashLightOn)
		{
			flashLight.applyOffState();
		}
		else
		{
			flashLight.applyOnState();
		}
		// Applied after either state change, and to every layer ("**").
		flashLight.addValueCallback(
			new KeyPath("**"),
			LottieProperty.COLOR_FILTER,
			new ColorFilterCallback()
		);
		// The listener set through setFlashLightOnClick must be a FlashLightCallback whose
		// fragment sits in an IDnowActivity. The torch value is read from that fragment's
		// flashLight view.
		FlashLightCallback callback = (FlashLightCallback) flashLight.clickListener;
		// Pass the new flash light state of the fragment's view on to the activity
		((IDnowActivity) callback.fragment.getActivity()).setTorch(callback.fragment.flashLight.flashLightOn);
	}
}
