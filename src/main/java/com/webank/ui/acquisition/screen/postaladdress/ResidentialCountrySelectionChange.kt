/*
 * Binds a row index, so a card's checked change calls onSelect with that index, the flag and
 * values[index].
 */
package com.webank.ui.acquisition.screen.postaladdress

class ResidentialCountrySelectionChange(
    private val index: Int,
    private val values: List<Any?>,
    private val onSelect: (Int, Boolean, Any?) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        this.onSelect.invoke(this.index, checked, this.values.get(this.index))
    }
}
