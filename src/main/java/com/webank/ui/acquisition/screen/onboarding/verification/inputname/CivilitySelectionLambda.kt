/*
 * Adapts an (index, title) callback into one that forwards only the index and ignores the title.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

class CivilitySelectionLambda(
    private val onItemSelected: (Int) -> Unit
) : (Int, String) -> Unit {
    override fun invoke(index: Int, title: String) {
        onItemSelected(index)
    }
}
