/*
 * Builds a claim form where the user picks a service and a reason from a modal bottom sheet, types
 * a message, and sends it all as an email through another app. SendClaimScreen owns the view model
 * flows, the sheet state and the activity launcher, and passes them down as State objects to
 * SendClaimContent, which draws the fields and the send button. Tapping a dropdown writes the
 * wanted sheet kind into the shared sheetContent state before the sheet is shown, so
 * ClaimSheetContent draws the matching list. When the launched email activity returns, whatever
 * its result, the screen navigates home.
 */
package com.webank.ui.account.screen.claim.sendClaim

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.TextArea
import com.webank.design_system.component.selection.DropDownTextField
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.utils.sendEmail
import com.bforbank.android.R
import kotlinx.coroutines.launch

/**
 * Fetches the user's identity once, tracks which sheet is shown and whether it is visible, and
 * wires the view model's selection setters and index flows into the sheet content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SendClaimScreen(
    model: SendClaimViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    navigateToHome: () -> Unit
) {
    // Keyed on Unit, so user information is requested on the first composition only, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.getUserInformation()
    }
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Remembered so the chosen sheet kind survives recomposition. It starts on the service list,
    // so that list appears if the sheet opens before any dropdown is tapped.
    val sheetContent = remember {
        mutableStateOf<ClaimBottomSheet>(ClaimBottomSheet.ClaimServiceBottomSheet)
    }

    // Sets the sheet kind and then shows the sheet; show() suspends while the sheet animates, so
    // it runs in a coroutine.
    val onChangeBottomSheetContent: (ClaimBottomSheet) -> Unit = {
        sheetContent.value = it
        coroutineScope.launch {
            sheetState.show()
        }
    }

    val claimServiceState = model.serviceDetail.collectAsStateWithLifecycle()
    val claimReasonState = model.reasonDetail.collectAsStateWithLifecycle()
    val serviceIndexState = model.serviceIndex.collectAsStateWithLifecycle()
    val reasonIndexState = model.reasonIndex.collectAsStateWithLifecycle()
    // Typed message is held here so it survives lifecycle re-collection
    val claimMessage = remember { mutableStateOf(model.additionalInfo.value) }
    val lastName = model.lastName.collectAsStateWithLifecycle()
    val firstName = model.firstName.collectAsStateWithLifecycle()
    val email = model.email.collectAsStateWithLifecycle()

    // The callback ignores the ActivityResult, so a sent email and a cancelled one both lead home.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        navigateToHome()
    }

    // The sheet reads sheetContent.value each time it composes, so changing that state swaps the
    // service and reason lists. The second argument closes the sheet without touching the
    // selection.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetContent = {
            ClaimSheetContent(
                sheetContent.value,
                { coroutineScope.launch { sheetState.hide() } },
                model::setClaimService,
                model::setClaimReason,
                reasonIndexState,
                serviceIndexState
            )
        },
        sheetElevation = BFBTheme.dimens.fieldSpacing
    ) {
        Scaffold(
            topBar = {
                TopBarWithConfig(
                    TopBarConfig(
                        title = LocalContext.current.getString(R.string.claim_title),
                        navigationAction = TopBarAction(
                            iconRes = R.drawable.ic_arrow_back,
                            onNavIconClicked = { navigateBack() }
                        ),
                        style = TopBarStyle.CENTRED_TITLE,
                        backgroundColor = BFBTheme.colors.primary,
                        contentColor = BFBTheme.colors.text
                    )
                )
            }
        ) { innerPadding ->
            Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
                // This lambda ignores its argument and reuses sheetContent.value. That is correct
                // only because each dropdown writes sheetState.value (the same state object)
                // before calling it, so the value already holds the new kind.
                SendClaimContent(
                    onBottomSheetChange = { onChangeBottomSheetContent(sheetContent.value) },
                    sheetState = sheetContent,
                    claimServiceState = claimServiceState,
                    claimReasonState = claimReasonState,
                    claimMessageState = claimMessage,
                    firstNameState = firstName,
                    lastNameState = lastName,
                    emailState = email,
                    launcher = launcher
                )
            }
        }
    }
}

/**
 * Holds no state of its own beyond scrolling. It reads the passed states and writes back only the
 * message, through the TextArea, and the sheet kind, through the dropdowns. At runtime
 * claimMessageState must be a MutableState, or the cast before the TextArea throws
 * ClassCastException.
 */
@Composable
fun SendClaimContent(
    onBottomSheetChange: (ClaimBottomSheet) -> Unit,
    sheetState: MutableState<ClaimBottomSheet>,
    claimServiceState: State<String>,
    claimReasonState: State<String>,
    claimMessageState: State<String>,
    firstNameState: State<String>,
    lastNameState: State<String>,
    emailState: State<String>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val scrollState = rememberScrollState()
    // The button stays disabled until message, reason and service are all non-empty. Names and
    // email are not checked, so empty ones show up as blanks in the mail body.
    val isValid =
        claimMessageState.value.isNotEmpty()
                && claimReasonState.value.isNotEmpty()
                && claimServiceState.value.isNotEmpty()
    // stringResource works only during composition, so the subject prefix, the info text and the
    // destination address are resolved here and captured by the button's onClick. Example: title
    // "Claim", service "Cards" and reason "Fees" give the subject "Claim Cards/ Fees". The body is
    // the message, a blank line, the info text, then the first name, last name and email written
    // as "first last ; email".
    val title = stringResource(R.string.send_claim_screen_title)
    val emailInformation = stringResource(R.string.send_claim_screen_content_email_information_modify)
    val emailDestination = stringResource(R.string.send_claim_screen_content_email_destination)
    // Captured here because onClick cannot read composition locals; it is passed to sendEmail
    // together with the launcher.
    val context = LocalContext.current

    // navigationBarsPadding and imePadding keep the fields clear of the system bar and the
    // keyboard, and the column scrolls when its fields overflow. The send button sits outside this
    // column, pinned to the bottom of the parent Box.
    Column(
        modifier = Modifier
            .padding(horizontal = BFBTheme.dimens.screenPadding)
            .verticalScroll(scrollState)
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.send_claim_screen_content_title),
            modifier = Modifier.padding(top = BFBTheme.dimens.sectionSpacing),
            color = BFBTheme.colors.text,
            style = BFBTheme.typography.title
        )

        Text(
            text = stringResource(R.string.send_claim_screen_content_subtitle),
            modifier = Modifier.padding(top = BFBTheme.dimens.textSpacing),
            color = BFBTheme.colors.subtext,
            style = BFBTheme.typography.body
        )

        // Sets the sheet kind before asking for the sheet to open. Swapping these two calls would
        // open the sheet that was shown last, because onBottomSheetChange reads the shared state
        // rather than its argument.
        DropDownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.dimens.sectionSpacing),
            placeholder = stringResource(R.string.send_claim_screen_content_service_sheet_content),
            currentSelection = claimServiceState.value,
            onClick = {
                sheetState.value = ClaimBottomSheet.ClaimServiceBottomSheet
                onBottomSheetChange(ClaimBottomSheet.ClaimServiceBottomSheet)
            }
        )

        // Same order as the service field: write the reason kind first, then open the sheet.
        DropDownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = BFBTheme.dimens.fieldSpacing),
            placeholder = stringResource(R.string.send_claim_screen_content_reason_sheet_content),
            currentSelection = claimReasonState.value,
            onClick = {
                sheetState.value = ClaimBottomSheet.ClaimReasonBottomSheet
                onBottomSheetChange(ClaimBottomSheet.ClaimReasonBottomSheet)
            }
        )

        // The message state is a MutableState, so the text area writes into it directly
        @Suppress("UNCHECKED_CAST")
        TextArea(
            state = claimMessageState as MutableState<String>,
            keyboardType = KeyboardType.Text,
            modifier = Modifier
                .padding(top = BFBTheme.dimens.fieldSpacing),
            label = stringResource(R.string.send_claim_screen_content_message)
        )

        // Hint text drawn below the message area, in the smaller label style.
        Text(
            text = stringResource(R.string.send_claim_screen_content_information_attached_piece),
            modifier = Modifier.padding(top = BFBTheme.dimens.fieldSpacing),
            color = BFBTheme.colors.subtext,
            style = BFBTheme.typography.label
        )
    }

    // Pinned to the bottom of the surrounding box, outside the scrolling column
    PrimaryButton(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.BottomStart)
            .padding(top = BFBTheme.dimens.sectionSpacing, bottom = BFBTheme.dimens.bottomSpacing)
            .padding(horizontal = BFBTheme.dimens.screenPadding),
        text = stringResource(R.string.send_claim_screen_content_button),
        onClick = {
            val subject = title
            val reason = claimReasonState.value
            val service = claimServiceState.value
            val emailMessageText = "$subject $service/ $reason"
            val emailMessageBody = "${claimMessageState.value}\n\n" +
                    "$emailInformation\n" +
                    "${firstNameState.value} ${lastNameState.value} ; ${emailState.value}"
            sendEmail(
                mailTo = emailDestination,
                context = context,
                subject = emailMessageText,
                message = emailMessageBody,
                launcher = launcher
            )
        },
        enabled = isValid
    )
}

/**
 * Renders the full screen inside the theme, with no-op navigation callbacks.
 */
@Preview
@Composable
private fun SendClaimScreenPreview() = BFBTheme {
    SendClaimScreen(
        navigateBack = {},
        navigateToHome = {}
    )
}
