/*
 * Hosts a partner's web flow inside the app: it loads partner data through the view model, then
 * shows a loading view, an error screen with retry, or the partner page in a WebView. The WebView
 * asks for files through a chrome client that stores the pending callback in shared state and
 * opens a bottom sheet. From there the user picks any file or takes a photo, and the result goes
 * back through the same callback. A close icon in the top bar asks for confirmation before
 * leaving.
 */
package com.webank.ui.credit.screen.partnerprocess

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Shapes
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.dialog.BaseDialog
import com.webank.common_ui_compose.ui.dialog.DialogButton
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.domain.authentication.core.model.Cookie
import com.webank.repo.credit.model.ContractNumber
import com.webank.repo.credit.model.PartnerProcessType
import com.webank.repo.credit.model.ProductCode
import com.webank.ui.credit.component.CreditWebView
import com.webank.ui.credit.component.TopBarWithButton
import com.webank.utils.DateUtils
import java.io.File
import kotlinx.coroutines.launch

/**
 * Wraps BaseDialog around a caller-owned visibility flag. The quit button only runs the given
 * callback. Only the stay button clears the flag here, so the caller decides what happens to the
 * dialog after quitting.
 */
@Composable
fun showCancelConfirmationDialog(isVisible: MutableState<Boolean>, function: () -> Unit) {
    val showCancelConfirmationDialog = isVisible
    val dismissAction = { showCancelConfirmationDialog.value = false }
    BaseDialog(
        title = stringResource(id = R.string.product_webview_cancellation_title),
        message = stringResource(id = R.string.product_webview_cancellation_message),
        confirmButton = DialogButton(
            text = stringResource(id = R.string.product_webview_cancellation_quit_title),
            onClick = function
        ),
        dismissButton = DialogButton(
            text = stringResource(id = R.string.product_webview_cancellation_confirmation_title),
            onClick = dismissAction,
        )
    )
}

@Composable
fun PartnerProcessContent(
    applicationId: String,
    type: PartnerProcessType,
    cookies: List<Cookie>,
    url: String,
    code: ProductCode,
    onBackPressed: () -> Unit,
    onNavigateToWhatsNextPage: (ProductCode, Boolean, ContractNumber) -> Unit,
    onQuit: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Holds the WebView's pending file chooser callback, or null when no request is open. The
    // chrome client sets it, while onFilesSelected and the sheet's Hidden handler answer it and
    // clear it. Keeping it in remembered state lets all three share it across recompositions.
    val fileCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // confirmValueChange always returns true, so every state change is allowed. Its only job is
    // the cleanup on Hidden.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            // Dismissing the sheet cancels the pending file chooser request
            if (it == ModalBottomSheetValue.Hidden) {
                fileCallback.value?.onReceiveValue(null)
                fileCallback.value = null
            }
            true
        })
    // hide() is a suspend function, so it runs in a coroutine on the composition's scope.
    val closeBottomSheet = { coroutineScope.launch { bottomSheetState.hide() } }
    // Deliver the result and clear the callback before hiding the sheet. Hiding runs
    // confirmValueChange, which then finds no callback and cannot cancel a result that was already
    // sent.
    val onFilesSelected: (Array<Uri>?) -> Unit = {
        fileCallback.value?.onReceiveValue(it)
        fileCallback.value = null
        closeBottomSheet()
    }

    ModalBottomSheetLayout(
        sheetContent = { FilePickerBottomSheet(onFilesSelected, applicationId) },
        sheetState = bottomSheetState,
        sheetShape = Shapes.topRoundedShape,
        sheetElevation = BFBTheme.dimens.sheetElevation
    ) {

        // Each file chooser request from the page stores its callback and then opens the sheet.
        // The second lambda argument is ignored, so chooser options from the page do not change
        // the sheet.
        val webChromeClient = getWebChromeClient { filePathCallback, _ ->
            fileCallback.value = filePathCallback
            coroutineScope.launch {
                bottomSheetState.show()
            }
        }
        // The download listener gets the current Android context.
        val context = LocalContext.current
        CreditWebView(
            createWebViewClient(type, code, onQuit, onBackPressed, onNavigateToWhatsNextPage),
            webChromeClient,
            url,
            cookies = cookies,
            downloadListener = DownloadStartListener(context)
        )
    }
}

@Composable
fun AppBar(
    onBackPressed: () -> Unit,
    code: ProductCode
) {
    val showCancelConfirmationDialog = remember { mutableStateOf(false) }
    TopBarWithButton(
        title = when (code) {
            ProductCode.MOBILE_INSURANCE -> stringResource(id = R.string.product_webview_pacifica_title)
            else -> stringResource(id = R.string.product_webview_sofinco_title)
        },
        iconRes = R.drawable.ic_close,
        onNavigationBackClicked = { showCancelConfirmationDialog.value = true }
    )
    if (showCancelConfirmationDialog.value) {
        showCancelConfirmationDialog(showCancelConfirmationDialog, onBackPressed)
    }
}

@Composable
fun FilePickerBottomSheet(
    onFilesSelected: (Array<Uri>?) -> Unit,
    applicationId: String
) {
    // parseResult turns the activity's result code and intent into a Uri array, or into null when
    // nothing was picked. Either value goes to onFilesSelected, which answers the WebView.
    val filePickerLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            onFilesSelected(WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data))
        }
    val context = LocalContext.current
    // remember keeps one temp file for as long as the sheet stays in composition, so
    // recompositions do not create new files. The camera then always writes to the URI that was
    // launched.
    val imageFile = remember { mutableStateOf(createImageFile(context = context)) }
    // FileProvider builds the authority from the given applicationId plus ".provider". It throws
    // if no provider with that authority is configured, or if the file lies outside its configured
    // paths.
    val imageUri = FileProvider.getUriForFile(
        requireNotNull(context),
        "${applicationId}.provider",
        imageFile.value
    )

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        // The shared URI is imageUri when the capture succeeds, otherwise null reports cancellation.
        onFilesSelected(if (success) arrayOf(imageUri) else null)
    }

    Box(
        modifier = Modifier
            .padding(BFBTheme.dimens.sheetPadding)
            .background(
                color = BFBTheme.colors.background,
                shape = RectangleShape
            )
    ) {
        Column(
            modifier = Modifier.padding(
                all = BFBTheme.dimens.sheetContentPadding
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            com.webank.design_system.component.button.SecondaryButton(Modifier.fillMaxWidth(),
                stringResource(id = R.string.product_webview_file_picker_files_option),
                onClick = { filePickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")) })
            Spacer(Modifier.size(BFBTheme.dimens.buttonSpacing))
            com.webank.design_system.component.button.SecondaryButton(Modifier.fillMaxWidth(),
                stringResource(id = R.string.product_webview_file_picker_camera_option),
                onClick = { cameraLauncher.launch(imageUri) })
        }
    }
}

/**
 * The timestamp pattern always gives a 12-character prefix, which meets createTempFile's minimum
 * of three. createTempFile adds its own random part, so two photos taken in the same minute still
 * get distinct files. If externalCacheDir is null, createTempFile falls back to the default
 * temporary directory.
 */
private fun createImageFile(context: Context): File {
    val timeStamp = DateUtils.format("ddMMyyyyHHmm")
    val imageFileExtension = context.getString(R.string.product_webview_file_name_jpg_extension)
    val storageDir = context.externalCacheDir
    return File.createTempFile(timeStamp, imageFileExtension, storageDir)
}

@Composable
fun PartnerProcessStateContent(
    state: PartnerProcessState,
    onBackPressed: () -> Unit,
    onNavigateToWhatsNextPage: (ProductCode, Boolean, ContractNumber) -> Unit,
    onRetry: (ProductCode, PartnerProcessType, ContractNumber?) -> Unit,
    code: ProductCode,
    type: PartnerProcessType,
    applicationId: ContractNumber? = null,
    onQuit: () -> Unit
) {
    // Maps each view model state to one screen, and only Success shows the WebView.
    when (state) {
        is PartnerProcessState.Loading -> LoadingView(visible = true)
        is PartnerProcessState.Error -> GenericErrorScreen(
            onBackPressed,
            { onRetry(code, type, applicationId) },
            title = stringResource(id = R.string.generic_error_title),
            message = stringResource(id = R.string.generic_error_retry_subtitle)
        )

        is PartnerProcessState.Success -> {
            // The String applicationId from the Success state goes down to the file picker, where
            // it prefixes the FileProvider authority. It is not the optional ContractNumber
            // parameter of this function.
            PartnerProcessContent(state.applicationId, type, state.cookies, state.url, code, onBackPressed, onNavigateToWhatsNextPage, onQuit)
        }
    }
}


@Composable
fun PartnerProcessScreen(
    model: PartnerProcessViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onNavigateToWhatsNextPage: (ProductCode, Boolean, ContractNumber) -> Unit,
    productCode: ProductCode,
    partnerProcessType: PartnerProcessType,
    applicationId: ContractNumber? = null,
) {
    // Collects the view model's state flow only while the lifecycle is at least STARTED.
    val state: PartnerProcessState by model.state.collectAsStateWithLifecycle()

    // The Unit key runs this fetch once, when the screen enters composition. Changing productCode,
    // partnerProcessType or applicationId later does not fetch again.
    LaunchedEffect(Unit) {
        // A missing contract number is passed on as null.
        model.retrievePartnerInformation(partnerProcessType, productCode, applicationId?.value)
    }

    // The top bar sits outside the state switch, so the close action stays available during
    // loading, error and success.
    Scaffold(topBar = { AppBar(onBackPressed, productCode) }) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            PartnerProcessStateContent(
                state,
                onBackPressed,
                onNavigateToWhatsNextPage,
                { code, type, contractNumber ->
                    model.retrievePartnerInformation(type, code, contractNumber?.value)
                },
                productCode,
                partnerProcessType,
                applicationId,
                onQuit = { model.onQuit() }
            )
        }
    }
}
