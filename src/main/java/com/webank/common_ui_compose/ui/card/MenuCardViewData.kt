package com.webank.common_ui_compose.ui.card

/**
 * Represents the data class for menu card.
 *
 * @property actionIcon The resource ID for the action icon.
 * @property descriptionImage The resource ID for the description image.
 * @property text The main text of the menu card.
 * @property subText The subtext modifying the main text (optional).
 * @property toggleButton The click action for the additional squared checkbox (optional).
 * @property onMenuCardClick The click action for the icon/go menu.
 * @property stateEffectiveToAction A boolean indicating the active state of the onMenuCardClick action (optional).
 * @property isBoxChecked A boolean indicating the checked state of a box or checkbox (optional).
 * @property isVisible A boolean indicating the visibility state of the menu card (optional).
 */
data class MenuCardViewData(
    val actionIcon: Int,
    val descriptionImage: Int = 0,
    val text: String,
    val subText: String = "",
    val toggleButton: (() -> Unit)? = null,
    val onMenuCardClick: () -> Unit,
    val stateEffectiveToAction: Boolean = true,
    val isBoxChecked: Boolean = false,
    val isVisible: Boolean = true
)
