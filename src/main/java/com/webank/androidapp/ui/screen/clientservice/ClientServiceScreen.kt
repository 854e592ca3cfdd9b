/*
 * Shows a client service page in a scrolling column: an optional FAQ section, a phone contact card
 * and, when live chat is available, a chat card. ClientServiceScreen collects the view model's
 * state and passes its fields to ClientServiceContent, which picks its phone number and texts by
 * whether the context is CUSTOMER. Tapping the FAQ link logs an event and opens a modal bottom
 * sheet that loads state.faqUrl in a web view. Closing the sheet hides it from a coroutine. Screen
 * tracking runs once when the screen enters composition, and both the system back press and the
 * top bar arrow call navigateBack.
 */
package com.webank.androidapp.ui.screen.clientservice

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.common_ui_compose.model.CardButton
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.ContactChannelCard
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.BottomSheetWebView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.IntentUtils
import kotlinx.coroutines.launch

/**
 * Renders the page body without holding any state of its own. Callers supply availability,
 * context, callbacks and the FAQ url, so the preview can call it directly with fixed values.
 */
@Composable
fun ClientServiceContent(isLiveChatAvailable: Boolean, context: ClientServiceContext, onLiveChatClick: () -> Unit, onFaqClick: () -> Unit, faqUrl: String) {

    // Read here during composition because the phone card's click lambda runs later, outside
    // composition, and needs a Context to start the dial intent.
    val localContext = LocalContext.current

    // The scroll state is remembered, so the scroll position survives recompositions of this
    // column.
    val clientServiceModifier =
        Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    Column(
        modifier = clientServiceModifier
            .padding(horizontal = Layout.getHorizontalPadding())
            .background(BFBTheme.colors.background, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Every context other than CUSTOMER takes the acquisition journey strings through the else
        // branch, so a new enum value would get those texts too.
        val pairs =if (context == ClientServiceContext.CUSTOMER) {
            Triple(
                stringResource(R.string.client_service_phone_number),
                stringResource(R.string.client_service_phone_channel_description),
                stringResource(R.string.client_service_faq_description),
            ) }else {
            Triple(
                stringResource(R.string.client_service_phone_number_acquisition_journey),
                stringResource(R.string.client_service_phone_channel_description_acquisition_journey),
                stringResource(R.string.client_service_faq_description_acquisition_journey),

                )
        }

        // Destructured by position as number, description, FAQ description; swapping the Triple
        // arguments above would show the wrong text without a compile error.
        val (phoneContactChannelNumber, phoneContactChannelDescription, faqDescription) = pairs

        // An empty faqUrl hides the whole FAQ block, from the title down to the trailing spacer,
        // so a link that would open an empty web view is never shown.
        if (faqUrl.isNotEmpty()) {
            Text(
                text = stringResource(R.string.client_service_faq_title),
                color = BFBTheme.colors.primaryText,
                style = BFBTheme.typography.title
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.small))
            Text(
                text = faqDescription,
                color = BFBTheme.colors.secondaryText,
                style = BFBTheme.typography.body
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.extraSmall))
            Text(
                text = stringResource(R.string.client_service_faq_link),
                // Clickable without ripple indication
                modifier = Modifier.composed {
                    // Inside composed the remembered interaction source stays the same across
                    // recompositions; a null indication removes the ripple while taps still reach
                    // onFaqClick.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onFaqClick() }
                },
                color = BFBTheme.colors.link,
                style = BFBTheme.typography.link
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.large))
        }

        Text(
            text = stringResource(R.string.client_service_working_time_title),
            color = BFBTheme.colors.primaryText,
            style = BFBTheme.typography.title
        )
        Spacer(modifier = Modifier.height(BFBTheme.spacing.large))

        // The phone card is always shown. Tapping the number passes the same string shown as the
        // subtitle to the dialer, so that resource text must be a dialable number.
        ContactChannelCard(
            modifier = Modifier,
            textModifier = Modifier.padding(horizontal = BFBTheme.spacing.medium),
            title = stringResource(R.string.client_service_phone_channel_title),
            subtitle = phoneContactChannelNumber,
            onSubtitleClick = { IntentUtils.dialPhone(localContext, phoneContactChannelNumber) },
            description = phoneContactChannelDescription,
            button = null
        )
        // The chat card has no tappable subtitle; it offers a button wired to onLiveChatClick
        // instead, and the extra-large bottom spacer is only added when this card is present.
        if (isLiveChatAvailable) {
            ContactChannelCard(
                modifier = Modifier.padding(top = BFBTheme.spacing.large),
                textModifier = Modifier.padding(horizontal = BFBTheme.spacing.medium),
                title = stringResource(R.string.client_service_chat_channel_title),
                subtitle = null,
                onSubtitleClick = null,
                description = stringResource(R.string.client_service_chat_channel_description),
                button = CardButton(
                    buttonActionLabel = stringResource(R.string.client_service_contact_contact_button_label),
                    buttonAction = onLiveChatClick
                )
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.extraLarge))
        }
    }
}

@ExperimentalMaterialApi
@Composable
fun ClientServiceScreen(
    viewModel: ClientServiceViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes in the background
    // are not drawn until the screen is visible again.
    val state by viewModel.state.collectAsStateWithLifecycle()

    BackHandler {
        navigateBack()
    }
    // The key true never changes, so the screen tag is sent once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionRegistrationScreenTag.CustomerServiceProspect)
    }
    val scope = rememberCoroutineScope()
    // The sheet starts hidden; with skipHalfExpanded false it can also rest half expanded when its
    // content is tall.
    val modalState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = false
    )
    // The event is logged before the show animation starts. show and hide are suspend functions,
    // so they run in the remembered scope, which is cancelled when the screen leaves composition.
    val openSheet: () -> Unit = {
        viewModel.trackEvent(AccountEventTag.BnaClientServiceFaqClicked,null)
        scope.launch { modalState.show() }
    }
    val closeSheet: () -> Unit = {
        scope.launch {
            modalState.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            if (modalState.isVisible) {
                // The web view is composed only while the sheet is visible, so it is discarded on
                // hide and loads the url again on each opening.
                BottomSheetWebView(
                    modifier = Modifier.safeDrawingPadding(),
                    url = state.faqUrl,
                    title = stringResource(R.string.faq_title_bottom_sheet),
                    closeSheet = closeSheet
                )
            } else {
                // While the sheet is hidden this empty Box stands in as its content.
                Box(modifier = Modifier.fillMaxSize())
            }
        },
        sheetState = modalState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.spacing.extraSmall
    ) {
        Scaffold(
            topBar = {
                TopBarWithConfig(
                    TopBarConfig(
                        title = stringResource(R.string.client_service_toolbar_title),
                        navigationAction = TopBarAction(R.drawable.ic_arrow_back, navigateBack),
                        style = TopBarStyle.CENTRED_TITLE,
                        backgroundColor = BFBTheme.colors.background,
                        contentColor = BFBTheme.colors.primaryText
                    )
                )

            }
        ) { innerPadding ->
                Box(
                    modifier = Modifier.padding(
                        bottom = innerPadding.calculateBottomPadding()
                    )) {
                    // A live chat tap calls connect on the view model's liveChatProvider directly,
                    // and a FAQ tap goes through openSheet so the click is tracked.
                    ClientServiceContent(isLiveChatAvailable = state.isLiveChatAvailable,
                                         context = state.context,
                                         onLiveChatClick = { viewModel.liveChatProvider.connect() },
                                         onFaqClick = openSheet,
                                         faqUrl = state.faqUrl)

                }
            }
        }
    }


@Preview
@Composable
fun ClientServiceScreenPreview() {
    // The preview uses CUSTOMER with chat off and a non-empty url, so it renders the FAQ block and
    // the phone card but not the chat card.
    ClientServiceContent(
        isLiveChatAvailable = false,
        context = ClientServiceContext.CUSTOMER,
        onLiveChatClick = {},
        onFaqClick = {},
        faqUrl = "www.faq.example"

    )
}
