/*
 * Binds an index to a selection callback and forwards each checked flag with that index and
 * items[index].
 */
package com.webank.design_system.component.bottomsheet

private class SingleSelectionScrollableListItemCallback(
    val onItemSelected: (Int, Boolean, Any?) -> Unit,
    val index: Int,
    val items: List<Any?>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onItemSelected(
            index,
            checked,
            items[index]
        )
    }
}
