/*
 * Flips a Lottie checkbox on each click through its toggle method, which handles the animation and
 * the listener call.
 */
package de.valvidex.core.ui.component;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {

	public final IDnowLottieCheckBox checkBox;

	public ToggleClickListener(final IDnowLottieCheckBox checkBox) {this.checkBox = checkBox;}

    @Override
	public final void onClick(final View view)
	{
		checkBox.toggle();
	}
}
