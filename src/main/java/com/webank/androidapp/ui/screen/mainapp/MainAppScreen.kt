/*
 * Hosts the signed-in app shell: a modal bottom sheet that wraps a Scaffold whose top bar, bottom
 * bar, snackbar host and body come from helper builders. MainAppContainerScreen creates the state
 * holders (route, bar visibility, sheet type, selected item, transaction id, rate texts,
 * background colour) and passes the same MutableState objects down, so a child that writes one
 * changes what the sheet or bars show on the next recomposition. Deeplinks, navigator commands and
 * view-model LiveData are forwarded into the NavHostController through effects, and each lifecycle
 * resume refreshes the wallet. A live-chat error dialog sits outside the sheet layout and is
 * driven by the view model's UI state.
 */
package com.webank.androidapp.ui.screen.mainapp

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bforbank.android.R
import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.extension.ObserveLifecycleEvents
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.statusbar.setLightStatusBarColors
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetItem
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.design_system.component.bottomsheet.BottomSheetContainer
import com.webank.design_system.component.bottomsheet.TitleBottomSheetContainer
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailRoute
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.utils.authentication.AuthenticationController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only navigator keys the effect, so a different navigator cancels the running observeNavigation
 * and starts a new one, while a new navController alone does not restart it.
 */
@Composable
private fun NavigationObserver(navigator: Navigator,navController:NavHostController) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(navigator) {
        observeNavigation(lifecycleOwner, navigator, navController)
    }
}

/**
 * Confirm opens the phone dialer with the client-service number from resources; dismiss only calls
 * onDismiss, so hiding the dialog depends on the caller changing visible.
 */
@Composable
private fun OpeningLiveChatErrorDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val phoneNumber = stringResource(id = R.string.client_service_phone_number)
    val title = stringResource(id = R.string.live_chat_opening_error_title)
    val message = stringResource(id = R.string.live_chat_opening_error_message)

    BaseDialog(visible = visible, confirmButton = DialogButton(
        text = stringResource(id = R.string.call),
        onClick = {
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed here.
                data = Uri.parse("tel:$phoneNumber")
            }
            context.startActivity(callIntent)
        },
    ), dismissButton = DialogButton(
        text = stringResource(id = R.string.try_later),
        onClick = {
            onDismiss()
        }
    ), title = title, message = message
    )
}



/**
 * The state below is created once per composition of this screen and shared by reference with the
 * sheet, the bars and the body, so any of them can change what the others show.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun MainAppContainerScreen(
    authenticationController:AuthenticationController,
    mainAppViewModel: MainAppViewModel = hiltViewModel(),
    sharedTransferViewModel: SharedTransferViewModel = hiltViewModel(),
    navigator: Navigator,
    trackEvent: (EventTag) -> Unit,
    navigateToProfileSettingsScreen: () -> Unit,
    onNavigateToContest: () -> Unit,
    navigateWithDeeplink:(String)->Unit,
    onNavigateToClientService:()->Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // Starts empty and is passed to both bar builders, which share this one holder for the current
    // route.
    val currentRoute = remember { mutableStateOf("") }
    // Kept with rememberSaveable so bar visibility survives configuration changes;
    // BottomBarVisibility and both bars receive this same holder.
    val topAndBottomBarsState = rememberSaveable{ mutableStateOf(false) }
    val topBarConfig = remember { mutableStateOf(TopBarConfig(""))}
    val navController = rememberNavController()
    // With skipHalfExpanded the sheet is only ever Hidden or Expanded, never half open.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // Chooses which content the sheet shows; the body receives this holder together with
    // bottomSheetState, so the type is expected to be set before the sheet is shown.
    val bottomSheetType = remember { mutableStateOf(BottomSheetType.ACCOUNT) }
    // -1 means no item chosen; dismissing the account sheet without a choice also writes -1.
    val selectedItemId = remember { mutableStateOf(-1) }
    // Saveable and handed to TransactionDetailRoute as a MutableState, so the detail sheet reads
    // the id the body wrote.
    val transactionId = rememberSaveable { mutableStateOf("") }
    val savingRateInformationTitle = rememberSaveable { mutableStateOf("")}
    val savingRateInformationDescription = rememberSaveable { mutableStateOf("")}
    val state = mainAppViewModel.uiState.collectAsStateWithLifecycle()
    // The result callback ignores whether the permission was granted and always asks the view
    // model to open the live chat.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) {
        mainAppViewModel.onLiveChatClicked()
    }
    val changeColorOfTopBar = remember { mutableStateOf(false) }
    val primaryColor = BFBTheme.colors.primary
    // Seeded with the theme's primary colour on first composition; remember has no key, so a later
    // theme change does not reset it.
    val finalColor = remember { mutableStateOf(primaryColor) }
    // Null when the context is not a FragmentActivity; the wallet setup below is then skipped and
    // back cannot finish the activity.
    val activity = LocalContext.current as? FragmentActivity

    // Runs once per entry into composition and reads each flag's value at that moment, so a flag
    // switched on later is not acted on here.
    LaunchedEffect(Unit){
        if(mainAppViewModel.registerFirebaseTokenActive.value) {
            mainAppViewModel.firebaseTokenClient.registerToken()
        }

        if(activity!=null) {
            // Both wallet calls check the same flag; listen runs first, then the token listener is
            // started for the same activity.
            if(mainAppViewModel.googlePayCardActive.value){mainAppViewModel.tapAndPayClient.listen(activity)}

            if(mainAppViewModel.googlePayCardActive.value) {mainAppViewModel.listenForTapAndPayTokens(activity,)}
        }
    }

    // Back hides the sheet if it is visible; otherwise it finishes the activity instead of popping
    // the navigation back stack. hide() suspends, so it runs in the remembered scope.
    BackHandler(onBack = {
        if (bottomSheetState.isVisible) {
            coroutineScope.launch { bottomSheetState.hide() }
        } else {
            activity?.finish()
        }
    })

    NavigationObserver(navigator,navController)

    setLightStatusBarColors()


    BottomBarVisibility(navController, topAndBottomBarsState)

    val deeplink by mainAppViewModel.deeplinkState.collectAsState()
    // Runs whenever the deeplink value changes; null is ignored. The chat link opens the live chat,
    // any other link is a route. This happens before the view model is told the link was handled.
    LaunchedEffect(deeplink) {
        deeplink?.let {
            if (it == "quavitro") mainAppViewModel.onLiveChatClicked() else navigateWithDeeplink(it)
            mainAppViewModel.onDeeplinkHandled()
        }
    }

    // The sheet's content follows bottomSheetType on each recomposition; the corner radius reuses
    // the status bar height dimension.
    ModalBottomSheetLayout(
        sheetContent = {
            when (bottomSheetType.value) {
                BottomSheetType.ACCOUNT -> {
                    BottomSheet(bottomSheetType.value,trackEvent,
                        { itemId ->
                            selectedItemId.value = itemId
                            coroutineScope.launch { bottomSheetState.hide() }
                        })
                }

                BottomSheetType.ACCOUNT_2 -> {
                    RateBottomSheet(savingRateInformationTitle.value,savingRateInformationDescription.value,{
                        coroutineScope.launch { bottomSheetState.hide() }
                    })
                }

                BottomSheetType.TRANSACTION_DETAIL -> {
                    TransactionDetailBottomSheet({
                        coroutineScope.launch { bottomSheetState.hide() }
                    },onNavigateToContest,transactionId,onNavigateToClientService)
                }

                BottomSheetType.WELCOME -> {
                    WelcomeBottomSheet({
                        coroutineScope.launch { bottomSheetState.hide() }
                    })
                }

            }

        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = BFBTheme.dimens.statusBarHeight, topEnd = BFBTheme.dimens.statusBarHeight),
        sheetElevation = BFBTheme.dimens.bottomSheetElevation
    ) {

        // Each builder returns a composable lambda that is invoked at once with the trailing call;
        // the background reads finalColor, so writes to it repaint the whole scaffold.
        Scaffold(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TopBarContent(topAndBottomBarsState, currentRoute, state, mainAppViewModel, navigateToProfileSettingsScreen, launcher)()
            }, bottomBar = {
                BottomBarContent(navController, topAndBottomBarsState, finalColor, activity, currentRoute)()
            }, snackbarHost = {
                MainAppContainerSnackbarHost(scaffoldState, changeColorOfTopBar)(it)
            }, backgroundColor = finalColor.value, content = { paddingValues ->
                MainAppContainerScreenContent(
                    navController, topBarConfig, selectedItemId, scaffoldState, changeColorOfTopBar,
                    onNavigateToClientService, sharedTransferViewModel, authenticationController, bottomSheetType,
                    coroutineScope, bottomSheetState, transactionId, savingRateInformationTitle,
                    savingRateInformationDescription, activity
                )(paddingValues)
            })

        val navLifecycleOwner = LocalLifecycleOwner.current
        // When any key changes, onDispose removes the old observers before the three are
        // registered again, so each LiveData has one observer per owner.
        DisposableEffect(navLifecycleOwner, navController, mainAppViewModel) {
            // Each emission of these three LiveData values becomes a navigation call on
            // navController.
            mainAppViewModel.hasTransactionsState.observe(navLifecycleOwner, NavigateToTransactionCardLambda.action(navController))
            mainAppViewModel.walletCardState.observe(navLifecycleOwner, NavigateToExternalWalletCardLambda.action(navController))
            mainAppViewModel.newTapAndPayState.observe(navLifecycleOwner, NavigateToExternalWalletCardWithFlagLambda.action(navController))
            // The observers are lambdas made here, so they are removed by owner.
            onDispose {
                mainAppViewModel.hasTransactionsState.removeObservers(navLifecycleOwner)
                mainAppViewModel.walletCardState.removeObservers(navLifecycleOwner)
                mainAppViewModel.newTapAndPayState.removeObservers(navLifecycleOwner)
            }
        }
        // The refresh lambda runs on every resume, not just the first, so returning from another
        // app reloads the wallet.
        LocalLifecycleOwner.current.lifecycle.ObserveLifecycleEvents(
            onResume = RefreshMainAppWalletLambda.action(mainAppViewModel)
        )

    }


    // Placed outside the sheet layout so the dialog is not inside the sheet or the scaffold;
    // dismissing writes false to liveChatPromptState.
    OpeningLiveChatErrorDialog(
        visible = state.value.shouldShowOpeningLiveChatError,
        onDismiss = { mainAppViewModel.liveChatPromptState.update { false } }
    )
}


/**
 * Items come from bottomSheetItems; dismissing the container sends -1 to onItemClicked, the same
 * path a real selection takes.
 */
@Composable
private fun BottomSheet(
    type: BottomSheetType,
    trackEvent: (EventTag) -> Unit,
    onItemClicked: (Int) -> Unit
) {
    val title = stringResource(id = R.string.handle_my_account)
    TitleBottomSheetContainer(
        title = title,
        onDismiss = { onItemClicked(-1) },
        content = {
            val bottomNavOptions = bottomSheetItems

            BottomSheetContent(itemList = bottomNavOptions, onItemClicked, trackEvent = trackEvent)
        }
    )
}

/**
 * onrate is wired only to the container's dismiss, so closing the sheet is the only action this
 * sheet reports.
 */
@Composable
private fun RateBottomSheet(
    title:String,
    desc:String,
    onrate:()->Unit) {
    BottomSheetContainer(onDismiss = onrate , content ={
        RateBottomSheetContent(title, desc)
    })
}

/**
 * A thin adapter: the caller's callbacks and the shared id holder are renamed onto
 * TransactionDetailRoute's parameters, and back from the detail is treated as a dismiss.
 */
@Composable
private fun TransactionDetailBottomSheet(onDismiss: () -> Unit,onGoToAccount:()->Unit,dataState:MutableState<String>,onShare:()->Unit) {
    TransactionDetailRoute(
        onNavigationBack = { onDismiss() },
        transactionId = dataState,
        onNavigateToContest = onGoToAccount,
        onNavigateToClientService = onShare
    )
}

/**
 * Wraps the welcome content in the standard container; dismissal is reported through onDismiss
 * only.
 */
@Composable
internal fun WelcomeBottomSheet(
    onDismiss: () -> Unit
) {
    BottomSheetContainer(onDismiss = onDismiss, content = {
        ComposableSingletonsMainAppScreenKt.welcomeBottomSheetContent()
    })
}


/**
 * The top padding uses the status bar height dimension and is then followed by the actual status
 * bar inset, so both add to the space above the list.
 */
@Composable
fun BottomSheetContent(itemList: List<BottomSheetItem>, onItemClicked: (Int) -> Unit,trackEvent: (EventTag) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = BFBTheme.dimens.statusBarHeight)
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        LazyColumn(
            modifier = Modifier.border(
                BFBTheme.borders.thin,
                BFBTheme.colors.border,
                RoundedCornerShape(BFBTheme.radius.medium)
            )
        ) {
            // One lazy item is added per entry with no key, so items are identified by position;
            // each row gets its index and the whole list.
            itemList.forEachIndexed { index, item ->
                item {
                    BottomSheetContentRow(item, index, itemList, onItemClicked, trackEvent)()
                }

            }

        }

    }
}
