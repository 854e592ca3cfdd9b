/*
 * Binds one card's position, so each on/off change is forwarded with that index and the item at
 * that index in choices.
 */
package com.webank.ui.acquisition.screen.editphonenumber

internal class ItemSelectionToggle(
    private val onItemSelected: (Int, Boolean, Any) -> Unit,
    private val index: Int,
    private val choices: List<Any>,
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        onItemSelected.invoke(index, isSelected, choices[index])
    }
}
