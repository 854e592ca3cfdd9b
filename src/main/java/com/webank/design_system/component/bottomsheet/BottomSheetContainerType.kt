/*
 * Sealed choices of bottom-sheet container: a plain one, or one carrying a title.
 */
package com.webank.design_system.component.bottomsheet

sealed class BottomSheetContainerType {
    data object BottomSheetContainer : BottomSheetContainerType()
    data class TitleBottomSheetContainer(val title: String) : BottomSheetContainerType()
}
