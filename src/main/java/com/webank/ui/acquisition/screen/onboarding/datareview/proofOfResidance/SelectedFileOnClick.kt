package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

/**
 * Click handler of a selected file that forwards to the given callback.
 */
internal class SelectedFileOnClick(
	private val onClick: () -> Unit
) : () -> Unit {

	/**
	 * Forwards every invocation to the wrapped callback unchanged, adding no checks.
	 */
	override fun invoke() {
		onClick()
	}
}
