/*
 * Supplies a Lottie color filter that tints the targeted layers with the theme's disabled-button
 * color, keeping their alpha through SRC_ATOP.
 */
package de.valvidex.core.ui.component;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import de.valvidex.core.ui.ThemeColors;

public class DisabledColorFilterCallback implements SimpleLottieValueCallback<ColorFilter> {

	/**
	 * The theme color is looked up again on each call rather than stored.
	 */
	@Override
	public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo)
	{
		return new PorterDuffColorFilter(
			ThemeColors.getColor(ThemeColors.ThemeColor.BUTTON_DISABLED),
			PorterDuff.Mode.SRC_ATOP
		);
	}
}
