/*
 * Renders a card settings screen with one NFC switch and drives locking and unlocking of NFC
 * through SettingsCardViewModel. The first overload gets the view model from Hilt and hands off to
 * the second. The second reads the card arguments and loads the NFC state into the switch. A tap
 * on the switch either opens a lock confirmation dialog or starts strong authentication for
 * unlocking. Lock and unlock results come in through two LiveData streams; each result clears the
 * loader, queues a snackbar and reloads the NFC state.
 */
package com.webank.ui.card.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.dialog.InformationDialog
import com.webank.design_system.component.selection.SwitchTextWithIconAndStyle
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.buildCardIdPayload
import com.webank.ui.card.settings.nfc.common.NfcSnackBarResult
import com.webank.ui.card.settings.nfc.common.SettingsCardViewModel
import com.webank.ui.card.treatmentresult.SnackBarNfcResultState
import com.webank.utils.authentication.AuthenticationController

@Composable
fun SettingsCardScreen(
    returnToCardMainScreen: (cardId: String) -> Unit,
    authenticationController: AuthenticationController
) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so it lives longer
    // than this composition.
    val viewModel: SettingsCardViewModel = hiltViewModel()
    SettingsCardScreen(authenticationController, viewModel, returnToCardMainScreen)
}

@Composable
fun SettingsCardScreen(
    authenticationController: AuthenticationController,
    viewModel: SettingsCardViewModel,
    returnToCardMainScreen: (cardId: String) -> Unit
) {
    // Any value other than Idle means a result snackbar is pending. NfcSnackBarResult also uses it
    // to choose what to show.
    var snackbarState: SnackBarNfcResultState by remember { mutableStateOf(SnackBarNfcResultState.Idle) }
    // Read through .value inside the lambdas, so each call uses the card id current at that
    // moment, not the one captured at composition.
    val args = viewModel.argsFlow.collectAsState()
    val nfcSnackBarHostState: ScaffoldState = rememberScaffoldState()
    // Only lockNfcCard sets this to true. The same MutableState is passed to the dialog as its
    // visibility flag.
    val displayLockNfcCard = remember { mutableStateOf(false) }
    // Checked state of the switch. Only the onSuccess branch of getNfcCard writes it, so a tap
    // does not flip the switch by itself; it changes after a reload.
    val displayNfcCard = remember { mutableStateOf(false) }
    val (isLoading, setLoading) = remember { mutableStateOf(false) }

    // On failure the loader is cleared and the switch keeps its previous value.
    val getNfcCard: () -> Unit = {
        viewModel.getNfcState(
            cardId = args.value.cardId,
            onFailure = { setLoading(false) },
            onSuccess = { setLoading(false); displayNfcCard.value = it }
        )
    }
    val lockNfcCard: () -> Unit = {
        displayLockNfcCard.value = true
    }
    // Unlocking calls viewModel.showSCA with the authentication controller and a payload built
    // from the card id. No unlock call is made here directly.
    val unLockNfc: () -> Unit = {
        val payload = buildCardIdPayload(args.value.cardId)
        viewModel.showSCA(authenticationController, payload)
    }

    Scaffold(
        topBar = { TopBarWithConfig(topBarConfig = topBar { returnToCardMainScreen(args.value.cardId) }) },
        snackbarHost = { NfcSnackBarResult(hostState = nfcSnackBarHostState.snackbarHostState, resultState = snackbarState) },
        content = { paddingValues ->
            DefaultContent(
                modifier = Modifier
                    .background(BFBTheme.colors.background, RectangleShape)
                    .padding(paddingValues),
                isChecked = displayNfcCard,
                // The switch acts on the current NFC state: enabled locks, disabled unlocks.
                startNfcProgress = {
                    if (displayNfcCard.value) {
                        // Locking calls nothing on the view model yet; it waits for the user to
                        // confirm in the dialog.
                        lockNfcCard()
                    } else {
                        unLockNfc()
                    }
                },
            )
            getNfcCard()
        }
    )
    // Placed after the Scaffold so the loader draws on top of the screen.
    if (isLoading) LoadingView(true)
    if (displayLockNfcCard.value) {
        DisplayingLockNfcCardDialog(displayLockNfcCard) {
            // Confirming the dialog is the only path to lockNfc. Its result comes back through
            // lockNfcEvent.
            viewModel.lockNfc()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner and the view model. If either changes, onDispose removes both
    // observers before new ones are added, so results are never delivered twice.
    DisposableEffect(lifecycleOwner, viewModel) {
    // Error and Success are handled the same way except for the snackbar: both clear the loader
    // and reload, so the switch shows the real state after either outcome.
    val lockObserver = Observer<LockNfcEventResult> { lockNfcEventState ->
        when (lockNfcEventState) {
            LockNfcEventResult.Error -> {
                setLoading(false)
                snackbarState = SnackBarNfcResultState.LockError
                getNfcCard()
            }
            // Idle needs no UI change.
            LockNfcEventResult.Idle -> Unit
            LockNfcEventResult.Loading -> setLoading(true)
            LockNfcEventResult.Success -> {
                setLoading(false)
                snackbarState = SnackBarNfcResultState.LockSuccess
                getNfcCard()
            }
        }
    }
    // A LiveData observer gets the stream's current value once its owner is active. A
    // re-subscription can therefore replay the last result and its snackbar.
    viewModel.lockNfcEvent.observe(lifecycleOwner, lockObserver)
    val unlockObserver = Observer<UnlockNfcEventResult> { unLockNfcEventState ->
        when (unLockNfcEventState) {
            UnlockNfcEventResult.Error -> {
                setLoading(false)
                snackbarState = SnackBarNfcResultState.UnlockError
                getNfcCard()
            }
            UnlockNfcEventResult.Idle -> Unit
            UnlockNfcEventResult.Loading -> setLoading(true)
            UnlockNfcEventResult.Success -> {
                setLoading(false)
                snackbarState = SnackBarNfcResultState.UnlockSuccess
                getNfcCard()
            }
        }
    }
    // Same handling as the lock stream, mapped to the unlock snackbar states.
    viewModel.unlockNfcEvent.observe(lifecycleOwner, unlockObserver)
    onDispose {
        viewModel.lockNfcEvent.removeObserver(lockObserver)
        viewModel.unlockNfcEvent.removeObserver(unlockObserver)
    }
    }

    // The effect is only in composition while a result is pending. Resetting to Idle removes it,
    // and the next result starts a new one. Example: if LockSuccess is showing and UnlockError
    // arrives, the Unit key does not restart the effect, so only the resultState given to
    // NfcSnackBarResult changes.
    if (snackbarState != SnackBarNfcResultState.Idle) {
        LaunchedEffect(Unit) {
            // showSnackbar suspends until the snackbar is dismissed or times out. The reset below
            // waits for that.
            nfcSnackBarHostState.snackbarHostState.showSnackbar(message = "")
            snackbarState = SnackBarNfcResultState.Idle
        }
    }
}

/**
 * Only reads isChecked. The new switch value is passed to startNfcProgress, but the caller above
 * decides from its own state instead.
 */
@Composable
internal fun DefaultContent(
    modifier: Modifier,
    isChecked: MutableState<Boolean>,
    startNfcProgress: (isNfcEnabled: Boolean) -> Unit
) {
    Box(modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.screenHorizontal)
                .padding(top = BFBTheme.spacing.screenTop)
                .verticalScroll(rememberScrollState())
                .background(BFBTheme.colors.surface, RectangleShape),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Always enabled, so taps are accepted even while a request is loading.
            SwitchTextWithIconAndStyle(
                icon = { Icon(painterResource(id = R.drawable.ic_nfc), null) },
                text = stringResource(R.string.card_nfc_button_activation),
                enabled = true,
                checked = isChecked.value,
                style = BFBTheme.typography.menuItem1,
                onCheckedChange = { startNfcProgress(it) },
            )
        }
    }
}

/**
 * Must be composable because it reads LocalContext and the theme colours.
 */
@Composable
private fun topBar(backAction: () -> Unit) = TopBarConfig(
    title = LocalContext.current.getString(R.string.card_settings_topbar_title),
    style = TopBarStyle.CENTRED_TITLE,
    backgroundColor = BFBTheme.colors.bonus,
    contentColor = BFBTheme.colors.textInverse,
    navigationAction = TopBarAction(R.drawable.ic_back_white, { backAction() })
)

/**
 * Shows the lock confirmation. lockNfcCard is wired to the confirm button, and the visibility
 * state is passed through unchanged.
 */
@Composable
fun DisplayingLockNfcCardDialog(
    displayLockNfcCardRemember: MutableState<Boolean>,
    lockNfcCard: () -> Unit,
) {
    InformationDialog(
        showDialog = displayLockNfcCardRemember,
        message = stringResource(R.string.card_nfc_lock_description),
        title = stringResource(R.string.card_nfc_lock_title),
        confirmButtonAction = lockNfcCard,
        buttonOkText = stringResource(R.string.lock_card_confirm),
        buttonNokText = stringResource(R.string.common_cancel)
    )
}

/**
 * Preview without a view model, using a fixed unchecked state and a no-op tap handler.
 */
@Preview
@Composable
private fun UnlockedNfcCardScreenPreview() {
    Scaffold(
        topBar = { TopBarWithConfig(topBarConfig = topBar {}) },
        content = { paddingValues ->
            DefaultContent(
                modifier = Modifier.padding(paddingValues),
                isChecked = remember { mutableStateOf(false) },
                startNfcProgress = {},
            )
        }
    )
}
