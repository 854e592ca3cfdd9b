/*
 * Tints an interactive Lottie button while it is held. A press adds a color filter to every layer
 * under normalState, and a release or cancel restores the normal color.
 */
package de.valvidex.core.ui.component;

import android.view.MotionEvent;
import android.view.View;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;

public class TouchListener implements View.OnTouchListener {

	public final IDnowLottieImageButton button;

	public TouchListener(final IDnowLottieImageButton button) {this.button = button;}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event)
	{
		if (button.interactive)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				button.addValueCallback(
					new KeyPath("normalState", "**"),
					LottieProperty.COLOR_FILTER,
					new PressedColorFilterCallback());
			}
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				button.resetNormalColor();
			}
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
