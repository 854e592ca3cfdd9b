/*
 * Builds the Compose screen for adding a payment beneficiary: a name field, an optional label
 * field and an IBAN field, with an avatar above them, a confirm button, an SCA bottom sheet and an
 * error snackbar. AddBeneficiaryScreen collects the view model's uiState and builds form actions
 * that write trimmed or normalised input back into that state flow with update. It then hands
 * everything to AddBeneficiaryContent, which renders purely from that state. Content also observes
 * the success and duplicate events against the lifecycle owner, and it starts the add call when
 * the state's ready flag turns true. Feedback under the IBAN field comes from IbanInfoMessage,
 * which shows a format error before any reachability result.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.extension.clearFocusOnKeyboardDismiss
import com.webank.common_ui_compose.extension.colorFromHash
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.dialog.LoadingScreen
import com.webank.common_ui_compose.ui.component.ibanTextField.IbanMaskVisualTransformation
import com.webank.common_ui_compose.ui.component.ibanTextField.StatefulTextInput
import com.webank.common_ui_compose.ui.component.ibanTextField.StatefulTextInputState
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.core.BiometricResult
import com.webank.core.extensions.initialsOfWords
import com.webank.design_system.component.assets.AvatarIcon
import com.webank.design_system.component.assets.AvatarIconSize
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.container.InfoBox
import com.webank.design_system.component.container.InfoBoxItem
import com.webank.design_system.component.input.textFieldFromString
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.core.sca.compose.SCABottomSheet
import com.webank.ui.payment.beneficiary.add.models.AddBeneficiaryStatus
import com.webank.ui.payment.beneficiary.add.models.IbanInputFieldError
import com.webank.ui.payment.beneficiary.add.models.IbanInputFieldState
import com.webank.ui.payment.beneficiary.add.models.ReachabilityStatus
import com.webank.ui.payment.beneficiary.add.models.ScreenState
import com.webank.ui.payment.common.FieldState
import com.webank.utils.SingleLiveEvent
import java.util.Locale
import kotlinx.coroutines.flow.update

/**
 * Stateless body shared by AddBeneficiaryScreen and AddBeneficiaryScreenWithState; it reads only
 * from state and reports everything through actions and the callback parameters.
 */
@Composable
@ExperimentalComposeUiApi
fun AddBeneficiaryContent(
    modifier: Modifier,
    state: AddBeneficiaryState,
    successEvent: SingleLiveEvent<Boolean>,
    errorEvent: SingleLiveEvent<Boolean>,
    actions: AddBeneficiaryActions,
    onAddBeneficiaryClick: () -> Unit,
    onBack: () -> Unit,
    onBiometricResult: (BiometricResult) -> Unit,
    onIbanChanged: (String) -> Unit,
    onNameClear: () -> Unit
) {
    // LoadingScreen is drawn alongside the form, not instead of it: there is no early return, so
    // the rest of the layout still composes while loading.
    if (state.screenState == ScreenState.LOADING) LoadingScreen()

    // The sheet exists only while authenticationMethod is non-null. Its events go to the
    // parameters passed here: biometric success to onNameClear, biometric failure to
    // onBiometricResult, passcode updates to onIbanChanged and cancel to onBack.
    state.authenticationMethod?.let {
        SCABottomSheet(
            authenticationMethod = it,
            onBiometricAuthSuccess = onNameClear,
            onBiometricAuthFailure = onBiometricResult,
            onPasscodeUpdated = onIbanChanged,
            onSCACancelled = onBack
        )
    }

    val owner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observers are registered once per owner rather than on
    // every recomposition. The success event forwards its Boolean, which becomes the addAnother
    // flag in AddBeneficiaryScreen, while the error observer ignores its value.
    LaunchedEffect(owner) {
        successEvent.observe(owner, AddBeneficiaryScreenObserver { actions.onAddBeneficiarySuccess(it) })
        errorEvent.observe(owner, AddBeneficiaryScreenObserver { actions.onAddBeneficiaryError() })
    }
    val scrollState = rememberScrollState()
    // Holds the name from getCurrentBeneficiaryName, which is null while the name field has focus,
    // so TopAvatar shows the generic icon during typing and switches to initials once the field is
    // left.
    val ibanState = mutableStateOf(actions.formActions.getCurrentBeneficiaryName())
    // Runs as an effect, once each time the flag changes to set.
    LaunchedEffect(state.isReadyToAddBeneficiary) {
        if (state.isReadyToAddBeneficiary) {
            actions.onAddBeneficiaryClicked()
        }
    }

    // The Column scrolls vertically with the shared scrollState, which is also passed into every
    // text field of the form.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = BFBTheme.spacing.regular),
            verticalArrangement = Arrangement.Top
        ) {
            TopAvatar(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.large)
                    .align(Alignment.CenterHorizontally),
                initials = ibanState.value
            )
            Spacer(modifier = Modifier.height(BFBTheme.spacing.medium))

            BeneficiaryForm(
                scrollState = scrollState,
                beneficiaryState = state,
                actions = actions.formActions
            )
            // The weighted spacer takes any leftover height between the form and the button.
            Spacer(modifier = Modifier.weight(1f))

            // Enabled only by isFormValid. Clicking only calls onAddBeneficiaryClick, which the
            // real screen wires to ValidateIbanFieldAction; the add itself is started by the
            // isReadyToAddBeneficiary effect above.
            PrimaryButton(
                modifier = Modifier.padding(vertical = BFBTheme.spacing.small),
                enabled = state.isFormValid,
                text = stringResource(id = R.string.payment_add_beneficiary_confirm_button_label),
                onClick = { onAddBeneficiaryClick() }
            )
        }
    }
}

/**
 * Renders the content with every extra callback as a no-op, so the confirm button and all SCA
 * sheet events do nothing here; only state, the two events and the actions bundle have effect.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddBeneficiaryScreenWithState(
    state: AddBeneficiaryState,
    successEvent: SingleLiveEvent<Boolean>,
    errorEvent: SingleLiveEvent<Boolean>,
    actions: AddBeneficiaryActions
) {
    AddBeneficiaryContent(
        modifier = Modifier,
        state = state,
        successEvent = successEvent,
        errorEvent = errorEvent,
        actions = actions,
        onAddBeneficiaryClick = {},
        onBack = {},
        onBiometricResult = {},
        onIbanChanged = {},
        onNameClear = {}
    )
}

/**
 * Character caps for the name and label fields; BeneficiaryTextInput receives them as maxLines and
 * passes them on as maxLength.
 */
private const val NAME_FIELD_MAX_LENGTH = 65
private const val LABEL_FIELD_MAX_LENGTH = 35

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddBeneficiaryScreen(
    model: AddBeneficiaryViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    onAddBeneficiaryError: () -> Unit,
    onAddBeneficiarySuccess: (addAnother: Boolean) -> Unit,
) {
    // Drives rendering only. The action lambdas below read model.uiState.value directly, so they
    // always see the latest state even between recompositions.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Remembered so one host survives recomposition; the ERROR effect below and ErrorSnackBar
    // share it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Every action mutates model.uiState with update, so each change is applied against the newest
    // state. setIban normalises input, for example "fr76 3000 6000" becomes "FR7630006000". It
    // also resets field status and reachability to Default and forces isFormValid to false, so a
    // changed IBAN must be validated again before confirming. setName and setLabel use two
    // updates, so model.isFormValid() is called only after the trimmed value is stored. On focus
    // gain the name and label statuses reset to DEFAULT, and on focus loss they are recomputed by
    // the model.
    val formActions = AddBeneficiaryFormActions(
        setIban = {
            model.uiState.update { state ->
                state.copy(
                    ibanFieldStatus = IbanInputFieldState.Default,
                    ibanValue = it.replace(" ", "").trim().uppercase(Locale.ROOT),
                    ibanReachabilityState = ReachabilityStatus.Default,
                    isFormValid = false
                )
            }
        },
        setName = {
            model.uiState.update { state ->
                state.copy(
                    nameValue = it.trim()
                )
            }
            model.uiState.update { state -> state.copy(isFormValid = model.isFormValid()) }
        },
        setLabel = {
            model.uiState.update { state ->
                state.copy(
                    labelValue = it.trim()
                )
            }
            model.uiState.update { state -> state.copy(isFormValid = model.isFormValid()) }
        },
        onIbanFieldFocusLost = { model.validateIbanField(false, it) },
        onNameFocusChanged = { hasFocus ->
            model.uiState.update { state ->
                state.copy(
                    nameFieldStatus = if (!hasFocus) model.getNameFieldState() else FieldState.DEFAULT,
                    isNameFieldEditing = hasFocus,
                    isFormValid = model.isFormValid()
                )
            }
        },
        onLabelFocusChanged = { hasFocus ->
            model.uiState.update { state ->
                state.copy(
                    labelFieldStatus = if (!hasFocus) model.getLabelFieldState() else FieldState.DEFAULT,
                    isFormValid = model.isFormValid()
                )
            }
        },
        // The name is only exposed once the user has left the name field
        getCurrentBeneficiaryName = {
            if (!model.uiState.value.isNameFieldEditing) model.uiState.value.nameValue else null
        }
    )

    // The effect is keyed on Unit but sits inside the condition. It launches when the status
    // becomes ERROR and is cancelled once the status changes, so each new entry into ERROR shows
    // the snackbar again. showSnackbar suspends until the snackbar is dismissed.
    if (uiState.addBeneficiaryStatus == AddBeneficiaryStatus.ERROR) {
        LaunchedEffect(Unit) {
            snackbarHostState.showSnackbar("")
        }
    }

    // innerPadding from the Scaffold keeps the content below the top bar. The errorEvent passed
    // below is addBeneficiaryDuplicate and leads to the caller's onAddBeneficiaryError, which is
    // separate from the ERROR-status snackbar above.
    Scaffold(
        modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
        topBar = {
            TopBarWithConfig(
                TopBarConfig(
                    title = stringResource(id = R.string.payment_add_beneficiary_toolbar_title),
                    navigationAction = TopBarAction(
                        iconRes = R.drawable.ic_arrow_back,
                        onNavIconClicked = AddBeneficiaryScreenTopBarAction(navigateBack)
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.background,
                    contentColor = BFBTheme.colors.primary
                )
            )
        },
        snackbarHost = { ErrorSnackBar(snackbarHostState) }
    ) { innerPadding ->
        AddBeneficiaryContent(
            modifier = Modifier.padding(innerPadding),
            state = uiState,
            successEvent = model.addBeneficiarySuccess,
            errorEvent = model.addBeneficiaryDuplicate,
            actions = AddBeneficiaryActions(
                formActions = formActions,
                onAddBeneficiarySuccess = onAddBeneficiarySuccess,
                onAddBeneficiaryError = onAddBeneficiaryError,
                onAddBeneficiaryClicked = OnAddBeneficiaryAction(model)
            ),
            onAddBeneficiaryClick = ValidateIbanFieldAction(model),
            onBack = ResetAuthAction(model),
            onBiometricResult = OnBiometricScaFailureAction(model),
            onIbanChanged = OnPasscodeScaUpdatedAction(model),
            onNameClear = OnBiometricScaSucceededAction(model)
        )
    }
}

/**
 * Thin wrapper over textFieldFromString. isValid is inverted into isError, and maxLines is passed
 * as maxLength. Pressing Done reports onFocusChanged(false), so Done triggers the same status
 * check as leaving the field. The text shown is state.value, and this wrapper never writes to
 * state.
 */
@Composable
@ExperimentalComposeUiApi
fun BeneficiaryTextInput(
    hint: String,
    label: String,
    state: MutableState<String>,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLines: Int,
    isValid: Boolean,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    scrollState: ScrollState
) {
    textFieldFromString(
        textValue = state.value,
        keyboardType = keyboardType,
        placeholder = hint,
        label = label,
        isError = isValid.not(),
        maxLength = maxLines,
        scrollState = scrollState,
        capitalization = capitalization,
        onValueChange = onValueChange,
        onFocusChange = { onFocusChanged(it) },
        onDone = { onFocusChanged(false) }
    )
}

/**
 * Visibility depends only on whether error is null. During the exit animation error is already
 * null, so the fading content is empty. Nothing is drawn either when messageRes is null.
 */
@Composable
fun IbanErrorInfoMessage(error: IbanInputFieldError?) {
    AnimatedVisibility(visible = error != null) {
        error?.messageRes?.let { messageRes ->
            ErrorText(text = stringResource(messageRes))
        }
    }
}

/**
 * Maps the four IBAN field states one to one onto StatefulTextInputState; Invalid is matched with
 * is because it carries a reason. maxLength 34 is the IBAN maximum length, and
 * IbanMaskVisualTransformation only changes how the stored characters are displayed.
 */
@Composable
fun IbanField(
    state: MutableState<String>,
    beneficiaryState: AddBeneficiaryState,
    onFocusChanged: (Boolean) -> Unit,
    onValueChange: (String) -> Unit,
    scrollState: ScrollState
) {
    val modifier = Modifier.clearFocusOnKeyboardDismiss()
    val label = stringResource(id = R.string.payment_add_beneficiary_iban_label)
    val hint = stringResource(id = R.string.payment_add_beneficiary_iban_hint)
    val value = state.value
    val statefulTextInputState = when (beneficiaryState.ibanFieldStatus) {
        IbanInputFieldState.Default -> StatefulTextInputState.DEFAULT
        is IbanInputFieldState.Invalid -> StatefulTextInputState.ERROR
        IbanInputFieldState.Processing -> StatefulTextInputState.PROCESSING
        IbanInputFieldState.Valid -> StatefulTextInputState.SUCCESS
    }
    StatefulTextInput(
        textValue = value,
        keyboardType = KeyboardType.Text,
        modifier = modifier,
        label = label,
        placeholder = hint,
        state = statefulTextInputState,
        maxLength = 34,
        scrollState = scrollState,
        capitalization = KeyboardCapitalization.Characters,
        visualTransformation = IbanMaskVisualTransformation(),
        onValueChange = { onValueChange(it) },
        onFocusChanged = { onFocusChanged(it) }
    )
    Spacer(modifier = Modifier.height(BFBTheme.spacing.tiny))
    // Feedback sits under the field, after a tiny gap, and changes with the status and
    // reachability in beneficiaryState.
    IbanInfoMessage(beneficiaryState)
}

/**
 * An Invalid field status takes priority and shows its reason. Otherwise the reachability is used:
 * Unreachable and WSError show their reason, Reachable shows the bank name and BIC followed by an
 * info box, and any other status clears the message by passing null.
 */
@Composable
fun IbanInfoMessage(state: AddBeneficiaryState) {
    when (val status = state.ibanFieldStatus) {
        is IbanInputFieldState.Invalid -> IbanErrorInfoMessage(error = status.reason)
        else -> when (val status = state.ibanReachabilityState) {
            is ReachabilityStatus.Unreachable -> IbanErrorInfoMessage(error = status.reason)
            is ReachabilityStatus.Reachable -> {
                val reachability = status.ibanReachability
                // A missing bank name or BIC becomes an empty string, so the formatted message
                // still renders instead of failing.
                IbanReachabilityInfo(
                    reachability.bankName ?: "",
                    reachability.bic ?: ""
                )
                Spacer(modifier = Modifier.height(BFBTheme.spacing.extraSmall))
                InfoBox(
                    item = InfoBoxItem(
                        stringResource(id = R.string.payment_add_beneficiary_infobox_text),
                        icon = R.drawable.ic_circled_info
                    )
                )
            }

            is ReachabilityStatus.WSError -> IbanErrorInfoMessage(error = status.reason)
            else -> IbanErrorInfoMessage(error = null)
        }
    }
}

/**
 * Shows the bank name and BIC as two indented lines, each inserted into its own format string; the
 * bank line uses primary body style and the BIC line secondary caption style.
 */
@Composable
fun IbanReachabilityInfo(
    bankName: String,
    bic: String
) {
    Column(
        modifier = Modifier.padding(start = BFBTheme.spacing.regular),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(
                id = R.string.payment_add_beneficiary_iban_field_reachability_bank_message,
                bankName
            ),
            color = BFBTheme.colors.primary,
            style = BFBTheme.typography.body
        )
        Text(
            text = stringResource(
                id = R.string.payment_add_beneficiary_iban_field_reachability_bic_message,
                bic
            ),
            color = BFBTheme.colors.secondary,
            style = BFBTheme.typography.caption
        )
    }
}

/**
 * A secondary-coloured, indented caption after a compact gap. BeneficiaryForm places it directly
 * under the label field.
 */
@Composable
fun OptionalLabel() {
    Spacer(modifier = Modifier.height(BFBTheme.spacing.compact))
    Text(
        stringResource(id = R.string.payment_add_beneficiary_optional_label),
        modifier = Modifier.padding(start = BFBTheme.spacing.indent),
        color = BFBTheme.colors.secondary,
        style = BFBTheme.typography.label
    )
}

/**
 * The remember blocks run once, so the name and label fields start from the state at first
 * composition. The IBAN field starts empty and is kept in sync with ibanValue by the effect below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BeneficiaryForm(
    scrollState: ScrollState,
    beneficiaryState: AddBeneficiaryState,
    actions: AddBeneficiaryFormActions,
) {
    val ibanState = remember { mutableStateOf("") }
    val nameState = remember { mutableStateOf(beneficiaryState.nameValue) }
    val labelState = remember { mutableStateOf(beneficiaryState.labelValue) }
    val iban = beneficiaryState.ibanValue

    // Keyed on ibanValue, this copies the normalised value back into the field whenever it
    // changes. For example, typing "fr 76" stores "FR76", and the field then shows that value.
    LaunchedEffect(iban) {
        ibanState.value = beneficiaryState.ibanValue
    }

    val firstInputLabel = stringResource(id = R.string.payment_add_beneficiary_name_label)
    val firstInputHint = stringResource(id = R.string.payment_add_beneficiary_name_hint)
    // The name field is shown as an error only when the status is INVALID. Because focus gain
    // resets the status to DEFAULT, the error appears only after the user leaves the field.
    BeneficiaryTextInput(
        hint = firstInputHint,
        label = firstInputLabel,
        state = nameState,
        onValueChange = { actions.setName(it) },
        isValid = beneficiaryState.nameFieldStatus != FieldState.INVALID,
        onFocusChanged = actions.onNameFocusChanged,
        maxLines = NAME_FIELD_MAX_LENGTH,
        capitalization = KeyboardCapitalization.Sentences,
        scrollState = scrollState
    )

    Spacer(modifier = Modifier.height(BFBTheme.spacing.regular))
    val secondInputLabel = stringResource(id = R.string.payment_add_beneficiary_account_label)
    val secondInputHint = stringResource(id = R.string.payment_add_beneficiary_account_hint)
    BeneficiaryTextInput(
        hint = secondInputHint,
        label = secondInputLabel,
        state = labelState,
        isValid = beneficiaryState.labelFieldStatus != FieldState.INVALID,
        onValueChange = { actions.setLabel(it) },
        onFocusChanged = actions.onLabelFocusChanged,
        maxLines = LABEL_FIELD_MAX_LENGTH,
        capitalization = KeyboardCapitalization.Sentences,
        scrollState = scrollState
    )

    OptionalLabel()
    Spacer(modifier = Modifier.height(BFBTheme.spacing.regular))
    // onIbanFieldFocusLost receives every focus change, gained or lost, and forwards the flag to
    // model.validateIbanField(false, it).
    IbanField(
        state = ibanState,
        beneficiaryState = beneficiaryState,
        onFocusChanged = actions.onIbanFieldFocusLost,
        onValueChange = actions.setIban,
        scrollState = scrollState
    )
}

/**
 * Hosts the snackbars with bottom padding; each shown snackbar is drawn by
 * AddBeneficiaryScreenSnackbar.
 */
@Composable
fun ErrorSnackBar(snackbarHostState: SnackbarHostState) {
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(bottom = BFBTheme.spacing.regular),
        snackbar = { AddBeneficiaryScreenSnackbar(it) }
    )
}

/**
 * Non-empty initials draw an AvatarText. Its text comes from initialsOfWords, and its background
 * colour is computed by colorFromHash from the full string rather than from the initials. Null or
 * empty input falls back to the user icon on the surface colour.
 */
@Composable
fun TopAvatar(modifier: Modifier, initials: String?) {
    if (!initials.isNullOrEmpty()) {
        AvatarText(
            modifier = modifier,
            initials = initials.initialsOfWords(),
            backgroundColor = Color(initials.colorFromHash()),
            avatarTextSize = AvatarTextSize.LARGE,
        )
    } else {
        AvatarIcon(
            modifier = modifier,
            icon = R.drawable.ic_user,
            backgroundColor = BFBTheme.colors.surface,
            avatarIconSize = AvatarIconSize.LARGE,
        )
    }
}
