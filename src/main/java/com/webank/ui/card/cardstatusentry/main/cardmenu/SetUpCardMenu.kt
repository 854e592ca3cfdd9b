/*
 * Chooses what is drawn under the selected card from its CardStatusEnum. SetUpCardMenu switches on
 * the status. The two ordered-but-not-shipped states and ORDERED each get a three-step
 * VerticalStepper. ACTIVATED and LOCKED go to ActivatedOrLockedStatusScreen, which switches on the
 * status again and builds a MenuCardListSection of actions. CANCELLED and EXPIRED go to
 * CancelledExpiredCardMenu, and any other status draws nothing. Every user action arrives as a
 * callback from the caller and is either passed down or wrapped. DisclaimerVirtualCard adds an
 * offer-specific disclaimer while isVisible is true, and DisplayingLockCardDialog builds a lock
 * confirmation dialog around a visibility flag owned by the caller.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.card.MenuCardListSection
import com.webank.common_ui_compose.ui.card.MenuCardViewData
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.dialog.InformationDialog
import com.webank.core.model.CardStatusEnum
import com.webank.design_system.component.card.CardOffer
import com.webank.design_system.component.card.isBoost
import com.webank.design_system.component.card.disclaimer.CardDisclaimer
import com.webank.design_system.component.progressBar.ElementState
import com.webank.design_system.component.stepper.ComposableStepperData
import com.webank.design_system.component.stepper.StepData
import com.webank.design_system.component.stepper.VerticalStepper
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.cardstatusentry.main.CardDetailState
import com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer.CardDetails
import com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer.CardImage
import com.webank.ui.card.tapandpay.common.TapAndPayButtonData

/**
 * Renders the status-dependent menu for selectedCard. The callbacks and flags are only forwarded
 * or wrapped here. The Boolean and lambda parameters are passed on positionally, so adding or
 * reordering parameters in the callees must be mirrored at each call site.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetUpCardMenu(
    isTapAndPayEnabled: Boolean,
    isLockEnabled: Boolean,
    showGraph: Boolean,
    showInsurance: Boolean,
    showSettings: Boolean,
    startGettingSensitiveCardData: () -> Unit,
    animateCard: () -> Unit,
    selectedCard: CardDetailState,
    navigateToBlockCard: (
        cardPan: String,
        cardUniqueId: String,
        isPhysical: Boolean,
        cardOffer: String
    ) -> Unit,
    tapAndPayTreatment: () -> Unit,
    startVerificationPinCode: () -> Unit,
    lockCard: () -> Unit,
    unLockCard: () -> Unit,
    getMyCardLimits: () -> Unit,
    navigateToInsurance: () -> Unit,
    navigateToClientService: () -> Unit,
    tapAndPayButton: TapAndPayButtonData,
    navigateToCardSettings: () -> Unit,
    onDisclaimerClick: () -> Unit,
    isVisible: Boolean
) {
    // animateContentSize smooths the size jump when the status changes and a different branch
    // replaces the content, for example LOCKED to ACTIVATED. A damping ratio of 0.75 is below 1,
    // so the spring overshoots slightly before it settles. A stiffness of 200 keeps the motion
    // fairly slow.
    Row(
        modifier = Modifier
            .animateContentSize(animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The status is read once per composition. A new CardDetailState with another status
        // recomposes this Row and can switch to a different branch.
        val cardStatus = selectedCard.cardStatus
        when (cardStatus) {
            // Both pre-shipping states show the same stepper. Only step one is completed, and its
            // segment is Active to mark progress toward step two, which stays Inactive like step
            // three. Step one shows statusDate.
            CardStatusEnum.ORDERED_PENDING, CardStatusEnum.ORDERED_INSIDE_REVIEW -> {
                // fillMaxHeight comes before verticalScroll, so the column is bounded by the
                // available height and its content can still scroll when the stepper and
                // disclaimer do not fit.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalStepper(
                        steps = listOf(
                            ComposableStepperData(
                                stepDataItem = StepData(
                                    stepState = ElementState.Completed,
                                    segmentState = ElementState.Active
                                ),
                                composableItem = {
                                    OrderedCardMenuFirstStep(selectedCard.statusDate)
                                }
                            ),
                            ComposableStepperData(
                                stepDataItem = StepData(
                                    stepState = ElementState.Inactive,
                                    segmentState = ElementState.Inactive
                                ),
                                composableItem = {
                                    ComposableSingletons.OrderedCardMenu.secondStepTitle()
                                }
                            ),
                            ComposableStepperData(
                                stepDataItem = StepData(
                                    stepState = ElementState.Inactive
                                ),
                                composableItem = {
                                    ComposableSingletons.OrderedCardMenu.thirdStepTitle()
                                }
                            )
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f, true))
                    // The disclaimer is drawn here whatever the card type. DisclaimerVirtualCard
                    // itself draws nothing unless isVisible is true.
                    DisclaimerVirtualCard(
                        modifier = Modifier.withEasedAnimation(),
                        isVisible = isVisible,
                        selectedCard = selectedCard,
                        onDisclaimerClick = onDisclaimerClick
                    )
                }
            }
            // For ORDERED, the first two steps and their segments are Completed and only step
            // three is Inactive. Step two shows statusDate. Step three receives
            // navigateToClientService so it can reach client service. The titles come from the
            // ShippedCardMenu group, not OrderedCardMenu.
            CardStatusEnum.ORDERED -> {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalStepper(
                        steps = listOf(
                            ComposableStepperData(
                                stepDataItem = StepData(
                                    stepState = ElementState.Completed,
                                    segmentState = ElementState.Completed
                                ),
                                composableItem = {
                                    ComposableSingletons.ShippedCardMenu.orderedScreenTitle()
                                }
                            ),
                            ComposableStepperData(
                                stepDataItem = StepData(
                                    stepState = ElementState.Completed,
                                    segmentState = ElementState.Completed
                                ),
                                composableItem = {
                                    ShippedCardMenuSecondStep(selectedCard.statusDate)
                                }
                            ),
                            ComposableStepperData(
                                stepDataItem = StepData(
                                    stepState = ElementState.Inactive
                                ),
                                composableItem = {
                                    ShippedCardMenuThirdStep(navigateToClientService)
                                }
                            )
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f, true))
                    // The label comes from selectedCard.buttonTitleRes. The trailing lambda is the
                    // click handler, so tapping starts PIN verification rather than any direct
                    // activation.
                    ButtonSection(
                        selectedCard.buttonTitleRes,
                        Modifier.padding(horizontal = BFBTheme.dimens.padding)
                    ) {
                        startVerificationPinCode.invoke()
                    }
                }
            }

            // ACTIVATED and LOCKED share one composable that branches again on the status. The
            // arguments are positional, and the callee's order differs from this function's own
            // (showSettings comes before isLockEnabled, and navigateToCardSettings before
            // unLockCard). Swapping two Booleans or two lambdas would still compile and silently
            // misroute flags or actions.
            CardStatusEnum.ACTIVATED, CardStatusEnum.LOCKED -> {
                ActivatedOrLockedStatusScreen(
                    isTapAndPayEnabled,
                    showSettings,
                    isLockEnabled,
                    showGraph,
                    showInsurance,
                    selectedCard,
                    startGettingSensitiveCardData,
                    animateCard,
                    navigateToBlockCard,
                    tapAndPayTreatment,
                    lockCard,
                    navigateToCardSettings,
                    unLockCard,
                    startVerificationPinCode,
                    getMyCardLimits,
                    navigateToInsurance,
                    tapAndPayButton,
                    isVisible,
                    onDisclaimerClick
                )
            }

            // TERMINATED emits nothing, so the Row ends up empty and animateContentSize shrinks
            // it.
            CardStatusEnum.TERMINATED -> {
            }

            // Cancelled and expired cards only receive the insurance navigation callback. No lock,
            // PIN or block actions are passed.
            CardStatusEnum.CANCELLED, CardStatusEnum.EXPIRED -> {
                CancelledExpiredCardMenu(selectedCard, navigateToInsurance)
            }

            else -> {
            }
        }
    }
}

/**
 * Shows the action list for an ACTIVATED or LOCKED card. Any other status renders no menu here.
 */
@ExperimentalMaterial3Api
@Composable
fun ActivatedOrLockedStatusScreen(
    isTapAndPayEnabled: Boolean,
    showSettings: Boolean,
    isLockEnabled: Boolean,
    showGraph: Boolean,
    showInsurance: Boolean,
    cardDetailState: CardDetailState,
    startGettingSensitiveCardData: () -> Unit,
    animateCard: () -> Unit,
    navigateToBlockCard: (
        cardPan: String,
        cardUniqueId: String,
        isPhysical: Boolean,
        cardOffer: String
    ) -> Unit,
    tapAndPayTreatment: () -> Unit,
    lockCard: () -> Unit,
    navigateToCardSettings: () -> Unit,
    unLockCard: () -> Unit,
    startVerificationPinCode: () -> Unit,
    getMyCardLimits: () -> Unit,
    navigateToInsurance: () -> Unit,
    tapAndPayButton: TapAndPayButtonData,
    isVisible: Boolean,
    onDisclaimerClick: () -> Unit
) {
    val isLoading by remember { mutableStateOf(false) }
    if (isLoading) LoadingView(isLoading)
    // Status, physical flag and offer are copied out once so both branches below read the same
    // snapshot of cardDetailState.
    val cardStatus = cardDetailState.cardStatus
    val isPhysical = cardDetailState.isPhysical
    val cardOffer = cardDetailState.cardOffer
    when (cardStatus) {
        // For ACTIVATED, the outer column fills the height. The inner column takes weight 1 with
        // fill, so it takes all space left after the disclaimer and keeps a virtual card's
        // disclaimer at the bottom.
        CardStatusEnum.ACTIVATED -> {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .withEasedAnimation(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .withEasedAnimation(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The activated action list is built by menuListActionsForActivatedCard from
                    // positional arguments. Their order must match that function's parameter list,
                    // because several neighbouring arguments share the type () -> Unit or Boolean.
                    val listItems = menuListActionsForActivatedCard(
                        startGettingSensitiveCardData,
                        {
                            // The block action is wrapped in a no-argument lambda that captures
                            // the card's masked PAN, id, physical flag and offer enum name. The
                            // list builder therefore never needs to see cardDetailState.
                            navigateToBlockCard(
                                cardDetailState.maskedPan,
                                cardDetailState.cardId,
                                cardDetailState.isPhysical,
                                cardDetailState.cardOffer.name
                            )
                        },
                        tapAndPayTreatment,
                        lockCard,
                        getMyCardLimits,
                        navigateToInsurance,
                        { navigateToCardSettings() },
                        cardOffer.isBoost(),
                        isPhysical,
                        cardDetailState.flippableState.value,
                        { animateCard() },
                        startVerificationPinCode,
                        showInsurance,
                        showSettings,
                        showGraph,
                        isLockEnabled,
                        tapAndPayButton
                    )
                    MenuCardListSection(
                        modifier = Modifier.withEasedAnimation(),
                        menuCardItemsList = listItems
                    )
                }
                // Only virtual cards show the disclaimer in the ACTIVATED state. The ordered
                // states above show it for any card type.
                if (!isPhysical) {
                    DisclaimerVirtualCard(
                        modifier = Modifier.withEasedAnimation(),
                        isVisible = isVisible,
                        selectedCard = cardDetailState,
                        onDisclaimerClick = onDisclaimerClick
                    )
                }
            }
        }
        // LOCKED builds its rows inline. A physical card gets five fixed rows (PAN, PIN, lock,
        // opposition, tap and pay) plus optional graph, insurance and settings rows, so 5 to 8
        // rows. For example, with only showGraph true it gets 6 rows. A virtual card gets four
        // fixed rows plus optional graph and insurance, so 4 to 6 rows.
        CardStatusEnum.LOCKED -> {
            // Computed once and used as the checked state of the insurance row in both branches.
            val isBoost = cardOffer.isBoost()
            // The block action is built once as a lambda so the physical and virtual lists share
            // the same captured card values.
            val onOpposition = {
                navigateToBlockCard(
                    cardDetailState.maskedPan,
                    cardDetailState.cardId,
                    cardDetailState.isPhysical,
                    cardDetailState.cardOffer.name
                )
            }
            // A locked card keeps its sensitive actions listed but not clickable.
            MenuCardListSection(
                modifier = Modifier.animateContentSize(),
                menuCardItemsList = buildList {
                    // buildList and let are inline, so the stringResource calls inside them still
                    // run in this composable's scope during composition.
                    if (isPhysical) {
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_visible,
                                text = stringResource(id = R.string.card_menu_action_display_pan),
                                onMenuCardClick = {},
                                stateEffectiveToAction = false
                            )
                        )
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_pin,
                                text = stringResource(id = R.string.card_menu_action_get_my_secret_code),
                                onMenuCardClick = {},
                                stateEffectiveToAction = false
                            )
                        )
                        // The graph row stays clickable while locked, because getMyCardLimits is
                        // wired and the row passes no stateEffectiveToAction override.
                        if (showGraph) {
                            add(
                                MenuCardViewData(
                                    actionIcon = R.drawable.ic_graph,
                                    text = stringResource(id = R.string.card_menu_action_get_my_graph),
                                    onMenuCardClick = { getMyCardLimits() }
                                )
                            )
                        }
                        // The lock row shows isLockEnabled as its checked state. A click and a
                        // toggle both call unLockCard, because from LOCKED the only move this row
                        // makes is unlocking.
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_lock,
                                text = stringResource(id = R.string.card_menu_action_lock),
                                onMenuCardClick = { unLockCard() },
                                toggleButton = { unLockCard() },
                                isBoxChecked = isLockEnabled
                            )
                        )
                        // Opposition keeps a working click even on a locked card, so the card can
                        // still be blocked from this state.
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_circled_close,
                                text = stringResource(id = R.string.card_menu_action_opposition),
                                onMenuCardClick = { onOpposition() }
                            )
                        )

                        // The insurance row stays clickable. Its checkbox reflects whether the
                        // offer is a boost offer, not any insurance setting.
                        if (showInsurance) {
                            add(
                                MenuCardViewData(
                                    actionIcon = R.drawable.ic_shield_tick,
                                    text = stringResource(id = R.string.card_menu_action_insurance),
                                    onMenuCardClick = { navigateToInsurance() },
                                    isBoxChecked = isBoost
                                )
                            )
                        }
                        // When settings are shown for a locked physical card, the row is listed
                        // with a no-op click and stateEffectiveToAction set to false.
                        if (showSettings) {
                            add(
                                MenuCardViewData(
                                    actionIcon = R.drawable.ic_card_settings,
                                    text = stringResource(id = R.string.card_menu_action_settings),
                                    onMenuCardClick = {},
                                    stateEffectiveToAction = false
                                )
                            )
                        }
                        // For a physical card, whether the tap and pay row is enabled depends on
                        // isTapAndPayEnabled. A null subButtonText becomes an empty subText
                        // through orEmpty, and a non-null resource id is resolved with
                        // stringResource.
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_add_card,
                                descriptionImage = R.drawable.ic_google_pay_small_image,
                                text = stringResource(id = tapAndPayButton.mainButtonText),
                                subText = tapAndPayButton.subButtonText?.let {
                                    stringResource(id = it)
                                }.orEmpty(),
                                onMenuCardClick = { tapAndPayTreatment() },
                                stateEffectiveToAction = isTapAndPayEnabled
                            )
                        )
                    } else {
                        // The virtual list leaves out the PIN row and the settings row that the
                        // physical list can include.
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_visible,
                                text = stringResource(id = R.string.card_menu_action_display_pan),
                                onMenuCardClick = {},
                                stateEffectiveToAction = false
                            )
                        )
                        if (showGraph) {
                            add(
                                MenuCardViewData(
                                    actionIcon = R.drawable.ic_graph,
                                    text = stringResource(id = R.string.card_menu_action_get_my_graph),
                                    onMenuCardClick = { getMyCardLimits() }
                                )
                            )
                        }
                        // Same lock row as the physical branch: isLockEnabled is the checked
                        // state, and both a click and a toggle call unLockCard.
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_lock,
                                text = stringResource(id = R.string.card_menu_action_lock),
                                onMenuCardClick = { unLockCard() },
                                toggleButton = { unLockCard() },
                                isBoxChecked = isLockEnabled
                            )
                        )
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_circled_close,
                                text = stringResource(id = R.string.card_menu_action_opposition),
                                onMenuCardClick = { onOpposition() }
                            )
                        )
                        // Shown only when showInsurance is true, with the same boost-based
                        // checkbox as the physical list.
                        if (showInsurance) {
                            add(
                                MenuCardViewData(
                                    actionIcon = R.drawable.ic_shield_tick,
                                    text = stringResource(id = R.string.card_menu_action_insurance),
                                    onMenuCardClick = { navigateToInsurance() },
                                    isBoxChecked = isBoost
                                )
                            )
                        }
                        // For a virtual locked card, the tap and pay row always has a no-op click
                        // and stateEffectiveToAction set to false, whatever isTapAndPayEnabled is.
                        // Only its text and subText follow tapAndPayButton.
                        add(
                            MenuCardViewData(
                                actionIcon = R.drawable.ic_add_card,
                                descriptionImage = R.drawable.ic_google_pay_small_image,
                                text = stringResource(id = tapAndPayButton.mainButtonText),
                                subText = tapAndPayButton.subButtonText?.let {
                                    stringResource(id = it)
                                }.orEmpty(),
                                onMenuCardClick = {},
                                stateEffectiveToAction = false
                            )
                        )
                    }
                }
            )
        }
        else -> {
        }
    }
}

/**
 * Draws a disclaimer whose image follows the card offer and whose text follows the physical flag.
 * It emits nothing and takes no space while isVisible is false.
 */
@Composable
fun DisclaimerVirtualCard(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    selectedCard: CardDetailState,
    onDisclaimerClick: () -> Unit
) {
    if (isVisible) {
        CardDisclaimer(
            modifier.withEasedAnimation(),
            {
                // VIRTUAL_BOOST and PHYSICAL_BOOST both map to the boost image, and every other
                // offer falls to the basic image. For example, a physical boost card still gets
                // the boost image.
                val cardImageRes = when (selectedCard.cardOffer) {
                    CardOffer.VIRTUAL_BOOST, CardOffer.PHYSICAL_BOOST -> R.drawable.virtual_card_boost_offer
                    else -> R.drawable.virtual_card_basic_offer
                }
                CardImage(painterResource(id = cardImageRes))
            },
            {
                val isPhysical = selectedCard.isPhysical
                // Title, description and span are each chosen from the same isPhysical value, so
                // the three texts always describe the same card type. The when over a Boolean is
                // exhaustive with true and false, so no else is needed.
                CardDetails(
                    titleRes = when (isPhysical) {
                        true -> R.string.title_disclaimer_physical_card
                        false -> R.string.title_disclaimer_virtual_card
                    },
                    descriptionRes = when (isPhysical) {
                        true -> R.string.description_disclaimer_physical_card
                        false -> R.string.description_disclaimer_virtual_card
                    },
                    spanRes = when (isPhysical) {
                        true -> R.string.description_span_disclaimer_physical_card
                        false -> R.string.description_span_disclaimer_virtual_card
                    }
                )
            },
            onDisclaimerClick
        )
    }
}

/**
 * Builds the lock confirmation dialog. The caller owns displayLockCardRemember and passes the same
 * MutableState instance on to InformationDialog, so the dialog and the caller share one visibility
 * flag. Only the message changes with isPhysical. Title, confirm and cancel labels are fixed, and
 * lockCard is handed over as the last argument.
 */
@Composable
fun DisplayingLockCardDialog(
    displayLockCardRemember: MutableState<Boolean>,
    isPhysical: Boolean,
    lockCard: () -> Unit
) {
    // The arguments are positional, so their order (state, message, title, confirm label, cancel
    // label, action) must match InformationDialog's parameter list. Four of them are Strings, so a
    // swap would compile silently.
    InformationDialog(
        displayLockCardRemember,
        stringResource(
            id = if (isPhysical) R.string.lock_card_message_physical else R.string.lock_card_message_virtual
        ),
        stringResource(id = R.string.lock_card_title),
        stringResource(id = R.string.lock_card_confirm),
        stringResource(id = R.string.common_cancel),
        lockCard
    )
}
