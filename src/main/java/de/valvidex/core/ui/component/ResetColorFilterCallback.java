/*
 * Supplies a null Lottie color filter, so the targeted layers draw in their own colors again after
 * a pressed or disabled tint.
 */
package de.valvidex.core.ui.component;

import android.graphics.ColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public class ResetColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {

	@Override
	public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo)
	{
		return null;
	}
}
