/*
 * Builds the ordered list of menu entries for an activated card, either the full menu or a shorter
 * one without the PIN and settings entries. It is composable because every label is resolved with
 * stringResource while the list is built. The caller's callbacks are passed through unchanged, so
 * each click goes straight back to the caller's navigation or action. The first entry's label and
 * click depend on the card's flippableState. Both menus start with that entry and end with the
 * tap-and-pay entry, with optional entries switched by the show flags.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.card.MenuCardViewData
import com.webank.common_ui_compose.ui.component.animation.FlippableState
import com.webank.ui.card.tapandpay.common.TapAndPayButtonData

/**
 * A new list is built on every call, in a fixed order. Example: with showFullMenu true and every
 * show flag false, it returns four entries (PAN, PIN, opposition, tap-and-pay). With showFullMenu
 * false it returns three (PAN, opposition, tap-and-pay).
 */
@Composable
fun menuListActionsForActivatedCard(
    startGettingSensitiveCardData: () -> Unit,
    onOpposition: () -> Unit,
    tapAndPayTreatment: () -> Unit,
    navigateToLockCard: () -> Unit,
    getMyCardLimits: () -> Unit,
    navigateToInsurance: () -> Unit,
    navigateToCardSettings: () -> Unit,
    isInsuranceItemVisible: Boolean,
    showFullMenu: Boolean,
    flippableState: FlippableState,
    flipToFace: () -> Unit,
    navigateToGetMyPinCode: () -> Unit,
    showInsurance: Boolean,
    showSettings: Boolean,
    showCardLimits: Boolean,
    showLock: Boolean,
    tapAndPayButton: TapAndPayButtonData,
): ArrayList<MenuCardViewData> {
    val cardListMenu = ArrayList<MenuCardViewData>()
    val spaceHolder = ""
    // subButtonText may be null and is handled with a null-safe let below. mainButtonText is
    // always passed to stringResource as a resource id.
    val subButtonName = tapAndPayButton.subButtonText
    val buttonName = tapAndPayButton.mainButtonText
    // A single-condition when that works as an if/else between the full and the reduced menu.
    when {
        showFullMenu -> {
            // This entry's text when is used as an expression, so it must cover every
            // FlippableState. A new state added to the enum will not compile here until it gets a
            // label.
            cardListMenu.add(
                MenuCardViewData(
                    actionIcon = R.drawable.ic_visible,
                    text =
                        when (flippableState) {
                            // The card face (first shown or flipped back) offers to display the PAN.
                            FlippableState.INITIALIZED, FlippableState.FRONT -> {
                                stringResource(R.string.card_menu_action_display_pan)
                            }
                            // While the card shows its back, the same entry offers to hide the PAN
                            // again.
                            FlippableState.BACK -> {
                                stringResource(R.string.card_menu_action_hide_pan)
                            }
                        },
                    onMenuCardClick = {
                        when (flippableState) {
                            FlippableState.INITIALIZED, FlippableState.FRONT -> {
                                startGettingSensitiveCardData()
                            }
                            FlippableState.BACK -> {
                                flipToFace()
                            }
                        }
                    },
                ),
            )

            // The PIN entry exists only in the full menu.
            cardListMenu.add(
                MenuCardViewData(
                    actionIcon = R.drawable.ic_pin,
                    text =
                        stringResource(
                            R.string.card_menu_action_get_my_secret_code,
                        ),
                    onMenuCardClick = { navigateToGetMyPinCode() },
                ),
            )

            // The limits entry is included only when the caller allows it, in both menus.
            if (showCardLimits) {
                cardListMenu.add(
                    MenuCardViewData(
                        actionIcon = R.drawable.ic_graph,
                        text = stringResource(R.string.card_menu_action_get_my_graph),
                        onMenuCardClick = { getMyCardLimits() },
                    ),
                )
            }
            // The toggle and a tap on the row both call navigateToLockCard, so either one leads to
            // the same place.
            if (showLock) {
                cardListMenu.add(
                    MenuCardViewData(
                        actionIcon = R.drawable.ic_lock,
                        text =
                            stringResource(
                                R.string.card_menu_action_lock,
                            ),
                        toggleButton = { navigateToLockCard() },
                        onMenuCardClick = { navigateToLockCard() },
                    ),
                )
            }
            // The opposition entry is added unconditionally in both menus.
            cardListMenu.add(
                MenuCardViewData(
                    actionIcon = R.drawable.ic_circled_close,
                    text =
                        stringResource(
                            R.string.card_menu_action_opposition,
                        ),
                    onMenuCardClick = { onOpposition() },
                ),
            )

            // showInsurance decides whether the entry is added at all. isInsuranceItemVisible is
            // passed separately as the entry's isVisible value.
            if (showInsurance) {
                cardListMenu.add(
                    MenuCardViewData(
                        actionIcon = R.drawable.ic_shield_tick,
                        text = stringResource(R.string.card_menu_action_insurance),
                        onMenuCardClick = { navigateToInsurance() },
                        isVisible = isInsuranceItemVisible,
                    ),
                )
            }
            // The settings entry is included only when the caller allows it, and only in the full
            // menu.
            if (showSettings) {
                cardListMenu.add(
                    MenuCardViewData(
                        actionIcon = R.drawable.ic_card_settings,
                        text = stringResource(R.string.card_menu_action_settings),
                        onMenuCardClick = { navigateToCardSettings() },
                    ),
                )
            }
            // This entry is always added. When the sub text resource is null, subText falls back to
            // spaceHolder.
            cardListMenu.add(
                MenuCardViewData(
                    actionIcon = R.drawable.ic_add_card,
                    text = stringResource(buttonName),
                    descriptionImage = R.drawable.ic_google_pay_small_image,
                    subText = subButtonName?.let { stringResource(it) } ?: spaceHolder,
                    onMenuCardClick = tapAndPayTreatment,
                ),
            )
        }
        else -> {
            // The reduced menu repeats the full menu's entries without the PIN and settings
            // entries. Any change to a shared entry must be made in both branches, or the two
            // menus will drift apart.
            cardListMenu.add(
                MenuCardViewData(
                    actionIcon = R.drawable.ic_visible,
                    text =
                        when (flippableState) {
                            FlippableState.INITIALIZED, FlippableState.FRONT -> {
                                stringResource(R.string.card_menu_action_display_pan)
                            }
                            FlippableState.BACK -> {
                                stringResource(R.string.card_menu_action_hide_pan)
                            }
                        },
                    onMenuCardClick = {
                        when (flippableState) {
                            FlippableState.INITIALIZED, FlippableState.FRONT -> {
                                startGettingSensitiveCardData()
                            }
                            FlippableState.BACK -> {
                                flipToFace()
                            }
                        }
                    },
                ),
            )

            // The same showCardLimits gate as in the full menu.
            if (showCardLimits) {
                cardListMenu.add(
                    MenuCardViewData(
                        actionIcon = R.drawable.ic_graph,
                        text = stringResource(R.string.card_menu_action_get_my_graph),
                        onMenuCardClick = { getMyCardLimits() },
                    ),
                )
            }
            // Both the toggle and a tap call navigateToLockCard, the same as in the full menu.
            if (showLock) {
                cardListMenu.add(
                    MenuCardViewData(
                        actionIcon = R.drawable.ic_lock,
                        text =
                            stringResource(
                                R.string.card_menu_action_lock,
                            ),
                        toggleButton = { navigateToLockCard() },
                        onMenuCardClick = { navigateToLockCard() },
                    ),
                )
            }

            // Opposition stays available in the reduced menu.
            cardListMenu.add(
                MenuCardViewData(
                    actionIcon = R.drawable.ic_circled_close,
                    text =
                        stringResource(
                            R.string.card_menu_action_opposition,
                        ),
                    onMenuCardClick = { onOpposition() },
                ),
            )
            // Keeps the same two insurance flags as the full menu: one decides whether the entry
            // is added, the other is passed as isVisible.
            if (showInsurance) {
                cardListMenu.add(
                    MenuCardViewData(
                        actionIcon = R.drawable.ic_shield_tick,
                        text = stringResource(R.string.card_menu_action_insurance),
                        onMenuCardClick = { navigateToInsurance() },
                        isVisible = isInsuranceItemVisible,
                    ),
                )
            }

            // The tap-and-pay entry closes the reduced menu too. When there is no sub text
            // resource, subText falls back to spaceHolder.
            cardListMenu.add(
                MenuCardViewData(
                    actionIcon = R.drawable.ic_add_card,
                    text = stringResource(buttonName),
                    descriptionImage = R.drawable.ic_google_pay_small_image,
                    subText = subButtonName?.let { stringResource(it) } ?: spaceHolder,
                    onMenuCardClick = tapAndPayTreatment,
                ),
            )
        }
    }
    // The caller receives the mutable ArrayList itself, so anything it adds or removes changes
    // this composition's menu.
    return cardListMenu
}
