/*
 * Builds the profile settings home screen in Jetpack Compose and connects it to a view model's
 * flows and analytics calls. ProfileSettingsHomeScreen collects four view model flows and wraps
 * the navigation callbacks with event tracking. It then hands plain values and lambdas to
 * ProfileSettingsHomeScreenContent, which owns the bottom sheet state used to show the FAQ web
 * page. DefaultContent draws the avatar header, the grouped menu rows, the version label and the
 * logout button. The preview renders the content alone with fixed state, so it needs no view
 * model.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.ProfileSettingsEventTag
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.common_ui_compose.statusbar.setLightStatusBarColors
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.BottomSheetWebView
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.component.text.IconText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.ProfileHomeTopBar
import com.webank.ui.acquisition.screen.profile.models.ProfileSettingsHomeState
import com.webank.ui.acquisition.utils.BackButtonHandler
import kotlinx.coroutines.launch

/**
 * Stateful entry point that reads the view model and turns each raw navigation callback into the
 * lambda the stateless content expects. Some callbacks log an analytics event first; the claim,
 * client service and feedback callbacks are passed through unchanged.
 */
@Composable
fun ProfileSettingsHomeScreen(
    viewModel: ProfileSettingsViewModel,
    openProfileInformationScreen: () -> Unit,
    openDocumentsScreen: () -> Unit,
    openSecurityScreen: () -> Unit,
    openClaimScreen: () -> Unit,
    onLogoutClicked: () -> Unit,
    openClientServiceScreen: () -> Unit,
    navigateBack: () -> Unit,
    openFeedBackScreen: () -> Unit
) {
    setLightStatusBarColors()
    // The constant key means the effect starts once when this composable enters composition, not
    // on each recomposition, so the screen view is logged once per entry rather than once per
    // state change.
    LaunchedEffect(key1 = true) {
        viewModel.trackScreen(AcquisitionProfileScreenTag.ProfileSetting)
    }

    // Logs the back event, tagged with this screen, before it calls navigateBack, so the event is
    // recorded while this screen is still the current one.
    val onNavigateBack = {
        with(viewModel) {
            trackEvent(
                eventTag = BackEventTag.CAActionBackEventTag,
                screenTag = AcquisitionProfileScreenTag.ProfileSetting
            )
        }
        navigateBack.invoke()
    }
    // The system back handler and the top bar's back button both use this one lambda, so either
    // path logs the same back event.
    val handleNavigateBack = onNavigateBack

    // The handler's lambda calls the same tracked back path as the top bar button.
    BackButtonHandler { handleNavigateBack.invoke() }

    // The home state is collected with plain collectAsState, so it keeps collecting even while the
    // lifecycle is below STARTED. The three flows below use collectAsStateWithLifecycle, which
    // stops collecting when the lifecycle drops below STARTED, its default minimum state.
    val state = viewModel.homeStateFlow.collectAsState()
    val documentsActive = viewModel.documentsActiveFlow.collectAsStateWithLifecycle()
    val faqUrlFlow = viewModel.faqUrlFlow.collectAsStateWithLifecycle()
    val version = viewModel.versionLabel.collectAsStateWithLifecycle()
    // Each .value is read here, so the content gets plain values and recomposes when any of the
    // four states changes. On logout, the caller's onLogoutClicked runs before
    // viewModel.logoutUser(). The FAQ lambda given here only logs an event;
    // ProfileSettingsHomeScreenContent adds the code that opens the sheet.
    ProfileSettingsHomeScreenContent(
        state = state.value,
        onBackClick = handleNavigateBack,
        onPersonalInformationClick = {
            viewModel.trackEvent(
                eventTag = ProfileSettingsEventTag.InfoPersonalButtonClick
            )
            openProfileInformationScreen.invoke()
        },
        onDocumentsClick = {
            if (documentsActive.value) {
                // When documentsActive is false, a tap on the documents row does nothing at all:
                // no event is logged and no navigation happens, even though the row is still
                // drawn. The flag is read at tap time, so it always uses the latest value.
                viewModel.trackEvent(
                    eventTag = ProfileSettingsEventTag.DocumentsButtonClick
                )
                openDocumentsScreen.invoke()
            }
        },
        onSecurityClick = {
            viewModel.trackEvent(
                eventTag = ProfileSettingsEventTag.SecurityButtonClick
            )
            openSecurityScreen.invoke()
        },
        onClaimClick = openClaimScreen,
        onClientServiceClick = openClientServiceScreen,
        onLogoutClick = {
            onLogoutClicked.invoke()
            viewModel.logoutUser()
        },
        onFeedbackClick = openFeedBackScreen,
        onFaqClick = { viewModel.trackEvent(eventTag = ProfileSettingsEventTag.FaqClicked) },
        faqUrl = faqUrlFlow.value,
        appVersion = version.value
    )
}

/**
 * Takes no view model. The only state it keeps itself is the modal sheet state and a coroutine
 * scope, both remembered across recompositions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileSettingsHomeScreenContent(
    state: ProfileSettingsHomeState,
    onBackClick: () -> Unit,
    onPersonalInformationClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onSecurityClick: () -> Unit,
    onClaimClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onClientServiceClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onFaqClick: () -> Unit,
    faqUrl: String,
    appVersion: String
) {
    // The sheet starts hidden. With skipHalfExpanded set, show() goes straight to the fully
    // expanded state instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // show() and hide() on the sheet state are suspend functions, so they run in this scope. The
    // scope is tied to the composition and is cancelled when the composition leaves.
    val coroutineScope = rememberCoroutineScope()

    // Combines the caller's FAQ tracking with opening the sheet: the event is logged first, then
    // the sheet is shown. This function, not the raw onFaqClick, is what DefaultContent receives.
    fun openFAQSheetContent() {
        onFaqClick()
        coroutineScope.launch {
            sheetState.show()
        }
    }

    // The sheet layout wraps the whole Scaffold, so the open sheet covers the top bar and the
    // menu.
    ModalBottomSheetLayout(
        sheetContent = {
            if (sheetState.isVisible) {
                // The web view is composed only while isVisible is true, so it leaves composition
                // once the sheet is fully hidden. Its state is not kept between openings.
                BottomSheetWebView(
                    modifier = Modifier.statusBarsPadding(),
                    url = faqUrl,
                    title = stringResource(id = R.string.faq_title_bottom_sheet),
                    closeSheet = {
                        coroutineScope.launch {
                            // After the hide animation ends, isVisible becomes false and the sheet
                            // content switches to the empty placeholder box.
                            sheetState.hide()
                        }
                    }
                )
            } else {
                // The sheet needs some content while hidden
                Box(modifier = Modifier.fillMaxSize())
            }
        },
        sheetShape = Shapes.topRoundedShape,
        sheetState = sheetState,
        sheetElevation = BFBTheme.spacing.large
    ) {
        // The bottom bar is only a spacer the height of the navigation bar inset. Its height comes
        // back as innerPadding's bottom value, which keeps the content above the system navigation
        // bar.
        Scaffold(
            topBar = {
                ProfileHomeTopBar(onBackClicked = onBackClick)
            },
            bottomBar = {
                Spacer(modifier = Modifier.navigationBarsPadding())
            },
            backgroundColor = BFBTheme.colors.background,
            content = { innerPadding ->
                Box(
                    modifier = Modifier
                        .padding(bottom = innerPadding.calculateBottomPadding())
                        .background(BFBTheme.colors.background)
                ) {
                    // Passes the local openFAQSheetContent instead of onFaqClick, so a tap on the
                    // FAQ row both logs the event and opens the sheet.
                    DefaultContent(
                        initials = state.userNameInitials,
                        userName = state.userName,
                        onPersonalInformationClick = onPersonalInformationClick,
                        onDocumentsClick = onDocumentsClick,
                        onSecurityClick = onSecurityClick,
                        onClaimClick = onClaimClick,
                        onLogoutClick = onLogoutClick,
                        onClientServiceClick = onClientServiceClick,
                        onFeedbackClick = onFeedbackClick,
                        onFaqClick = ::openFAQSheetContent,
                        faqUrl = faqUrl,
                        appVersion = appVersion
                    )
                }
            }
        )
    }
}

/**
 * Lays out a fixed header with the avatar and name. Below it, a scrolling column holds the section
 * headers, the menu rows, the version text and the logout button.
 */
@Composable
fun DefaultContent(
    initials: String,
    userName: String,
    onPersonalInformationClick: () -> Unit,
    onDocumentsClick: () -> Unit,
    onSecurityClick: () -> Unit,
    onClaimClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onClientServiceClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onFaqClick: () -> Unit,
    faqUrl: String,
    appVersion: String
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = BFBTheme.colors.surface
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header sits outside the scrolling column, so the avatar and name stay in place
            // while the menu below them scrolls.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AvatarText(
                    initials = initials,
                    backgroundColor = BFBTheme.colors.primary,
                    textColor = BFBTheme.colors.onPrimary,
                    avatarTextSize = AvatarTextSize.LARGE
                )
                Text(
                    text = userName,
                    modifier = Modifier.padding(vertical = BFBTheme.spacing.small),
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.title
                )
            }
            // Padding is applied before verticalScroll, so the content padding stays fixed around
            // the viewport instead of scrolling with the rows.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(BFBTheme.spacing.contentPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.settings_home_screen_my_profile_header),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.subtitle
                )
                IconText(
                    text = stringResource(id = R.string.settings_home_screen_personal_information_item),
                    leadingIcon = profileIconContent,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.body,
                    onClick = onPersonalInformationClick
                )
                IconText(
                    text = stringResource(id = R.string.settings_home_screen_personal_documents_item),
                    leadingIcon = documentIconContent,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.body,
                    onClick = onDocumentsClick
                )
                Text(
                    text = stringResource(id = R.string.settings_home_screen_my_settings_header),
                    modifier = Modifier.padding(top = BFBTheme.spacing.large),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.subtitle
                )
                IconText(
                    text = stringResource(id = R.string.settings_home_screen_security_item),
                    leadingIcon = shieldIconContent,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.body,
                    onClick = onSecurityClick
                )
                Text(
                    text = stringResource(id = R.string.settings_home_screen_my_questions_header),
                    modifier = Modifier.padding(top = BFBTheme.spacing.large),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.subtitle
                )
                // The FAQ row is drawn only for a non-empty URL. For example, the preview passes
                // an empty string, so its questions section shows only the client service and
                // claim rows. An empty URL from the view model hides the row in the same way.
                if (faqUrl.isNotEmpty()) {
                    IconText(
                        text = stringResource(id = R.string.settings_home_screen_faq_item),
                        leadingIcon = faqIconContent,
                        color = BFBTheme.colors.textPrimary,
                        style = BFBTheme.typography.body,
                        onClick = onFaqClick
                    )
                }
                IconText(
                    text = stringResource(id = R.string.settings_home_screen_client_service_item),
                    leadingIcon = clientServiceIconContent,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.body,
                    onClick = onClientServiceClick
                )
                IconText(
                    text = stringResource(id = R.string.settings_home_screen_claim_item),
                    leadingIcon = claimIconContent,
                    color = BFBTheme.colors.textPrimary,
                    style = BFBTheme.typography.body,
                    onClick = onClaimClick
                )
                Text(
                    text = stringResource(id = R.string.settings_home_screen_my_comments_header),
                    modifier = Modifier.padding(top = BFBTheme.spacing.large),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.subtitle
                )
                // Unlike the other rows, the feedback row uses the primary color instead of
                // textPrimary.
                IconText(
                    modifier = Modifier,
                    text = stringResource(id = R.string.settings_home_screen_feedback_item),
                    leadingIcon = commentsIconContent,
                    color = BFBTheme.colors.primary,
                    style = BFBTheme.typography.body,
                    onClick = onFeedbackClick
                )
                Spacer(modifier = Modifier.weight(1f, true))
                // appVersion is the format argument of the version string resource. An empty
                // value, as in the preview, still renders the resource's fixed text.
                Text(
                    text = stringResource(id = R.string.version, appVersion),
                    modifier = Modifier.fillMaxWidth(1f),
                    color = BFBTheme.colors.textSecondary,
                    style = BFBTheme.typography.caption,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(BFBTheme.spacing.small))
                // The button only calls onLogoutClick. Any tracking and the actual logout happen
                // in the callback the stateful screen supplies.
                SecondaryButton(
                    text = stringResource(id = R.string.settings_home_screen_disconnect_button_text),
                    startIcon = R.drawable.ic_logout,
                    borderWidth = BFBTheme.borders.thin,
                    onClick = onLogoutClick
                )
            }
        }
    }
}

/**
 * The icon slots are stored as top-level values, so each row gets the same lambda instance on
 * every composition. Each icon has a null contentDescription, so accessibility services skip it
 * and rely on the row's text label.
 */
private val profileIconContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_profile), contentDescription = null)
}

private val documentIconContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_document), contentDescription = null)
}

private val shieldIconContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_shield), contentDescription = null)
}

private val faqIconContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_faq), contentDescription = null)
}

private val clientServiceIconContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_client_service), contentDescription = null)
}

private val claimIconContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_claim), contentDescription = null)
}

/**
 * Uses the same pattern as the icons above: a top-level decorative icon slot, here for the
 * feedback row.
 */
private val commentsIconContent: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_comments), contentDescription = null)
}

/**
 * Renders the stateless content with fixed sample state and no-op callbacks. The empty faqUrl
 * hides the FAQ row, and the sheet never opens because the FAQ row is not shown.
 */
@Preview(showBackground = true)
@Composable
fun ProfileSettingsHomeScreenPreview() {
    ProfileSettingsHomeScreenContent(
        state = ProfileSettingsHomeState(
            userName = "Marie Curie",
            userNameInitials = "MC"
        ),
        onBackClick = { },
        onPersonalInformationClick = { },
        onDocumentsClick = { },
        onSecurityClick = { },
        onClaimClick = { },
        onClientServiceClick = { },
        onLogoutClick = { },
        onFeedbackClick = { },
        onFaqClick = { },
        faqUrl = "",
        appVersion = ""
    )
}
