/*
 * Supplies a Lottie color filter that tints layers with the theme's pressed primary-button color.
 * TouchListener installs it on touch down.
 */
package de.valvidex.core.ui.component;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import de.valvidex.core.ui.ThemeColors;

public class PressedColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {

	/**
	 * Builds a new filter on each call, reading the color from the theme every time.
	 */
	@Override
	public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo)
	{
		return new PorterDuffColorFilter(
			ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_BUTTON_PRESSED),
			PorterDuff.Mode.SRC_ATOP
		);
	}
}
