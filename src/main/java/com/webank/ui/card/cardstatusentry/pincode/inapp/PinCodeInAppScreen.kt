/*
 * Shows a PIN image for a card on a countdown and then returns to the card's main screen. The
 * image comes from a Base64 string in the view model's arguments and is decoded into a bitmap. A
 * seven-step countdown writes into a shared `textTimer` state that the nested content composables
 * display. The countdown runs in a remembered coroutine scope. Back presses, the top bar icon and
 * a pause event all cancel that scope. Whether the countdown finishes or is cancelled, its
 * completion handler calls `returnToCardMainScreen` with the current `cardId`.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.LoaderIcon
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.card.cardstatusentry.pincode.observeAsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Lays out, from top to bottom, an icon, a title, the PIN bitmap, the timer and a subtitle. It
 * only displays the given bitmap and shares the caller's `textTimer` state without changing it.
 */
@Composable
fun DefaultContent(
    modifier: Modifier,
    bitmap: Bitmap,
    textTimer: MutableState<String>,
) {

    // The same dimension is used for width and height, so the PIN bitmap is always drawn as a
    // square of this size, whatever the decoded bitmap's own proportions.
    val imageDimension = dimensionResource(id = com.bforbank.android.R.dimen.code_pin_in_app_image_dimension)
    Column(
        modifier = modifier
            .padding(horizontal = BFBTheme.spacing.screenPadding)
            .padding(top = BFBTheme.spacing.topPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        Image(
            painter = painterResource(id = com.bforbank.android.R.drawable.ic_view_pin),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = BFBTheme.spacing.imageBottomPadding),
        )


        Text(
            text = stringResource(id = com.bforbank.android.R.string.pin_code_in_app_title),
            modifier = Modifier
                .padding(bottom = BFBTheme.spacing.textBottomPadding),
            color = BFBTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.title,
        )

        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.size(width = imageDimension, height = imageDimension),
        )

        // The state object is passed on, not its value, so `textTimer.value` is read inside
        // `LogoWithTimer`.
        LogoWithTimer(textTimer = textTimer)

        Spacer(modifier = Modifier.height(BFBTheme.spacing.timerSpacing))

        Text(
            text = stringResource(id = com.bforbank.android.R.string.pin_code_in_app_second_sub_title),
            modifier = Modifier
                .padding(bottom = BFBTheme.spacing.textBottomPadding),
            color = BFBTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body,
        )

    }
}

/**
 * Draws the current countdown text centred on top of the loader icon inside one `Box`.
 */
@Composable
fun LogoWithTimer(textTimer: MutableState<String>) {

    Box(
        modifier = Modifier
            .padding(
                start = BFBTheme.spacing.screenPadding,
                top = BFBTheme.spacing.topPadding,
                end = BFBTheme.spacing.screenPadding,
            ),
        contentAlignment = Alignment.Center,
    ) {
        LoaderIcon()

        // The text stays empty until the countdown coroutine writes its first value.
        Text(
            text = textTimer.value,
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.timerTextPadding),
            color = BFBTheme.colors.timerText,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.timer,
        )
    }
}

@Composable
fun PinCodeInAppRoute(
    returnToCardMainScreen: (cardId: String) -> Unit,
) {
    // Throws at composition time if no `ViewModelStoreOwner` is provided, rather than creating the
    // view model without one.
    val displayPinCodeInAppViewModel: DisplayPinCodeInAppViewModel = hiltViewModel(
        LocalViewModelStoreOwner.current ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        ),
    )

    PinCodeInAppScreen(
        viewModel = displayPinCodeInAppViewModel,
        returnToCardMainScreen = returnToCardMainScreen,
    )
}

@OptIn(InternalCoroutinesApi::class)
@Composable
fun PinCodeInAppScreen(
    viewModel: DisplayPinCodeInAppViewModel,
    returnToCardMainScreen: (cardId: String) -> Unit,
) {

    // The countdown coroutine writes this value once per second, and `LogoWithTimer` displays it.
    val textTimer = remember { mutableStateOf("") }

    val args = viewModel.argsState.collectAsStateWithLifecycle()

    // This scope is cancelled when the screen leaves composition, and also by `onBack` or a pause.
    // Cancelling it is what ends the countdown early.
    val coroutineScope = rememberCoroutineScope()

    // The lambda reads `args.value` only when called, so it passes the `cardId` current at
    // navigation time rather than at composition time.
    val goBackToMainCard = remember(returnToCardMainScreen, args) {
        {
            val card = args.value.cardId
            returnToCardMainScreen(card)
        }
    }
    // Back does not navigate directly. Cancelling the scope cancels the countdown job, and that
    // job's completion handler performs the navigation.
    val onBack = {
        coroutineScope.cancel()
    }

    // intercepting back from device
    BackHandler(
        onBack = onBack,
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // This check runs during composition. Whenever the observed lifecycle value is `ON_PAUSE`, the
    // scope is cancelled, which also leads to navigation through the completion handler.
    when (lifecycle.observeAsState().value) {
        Lifecycle.Event.ON_PAUSE -> {

            // Cancel the timer when pausing the app
            coroutineScope.cancel()
        }

        else -> Unit
    }

    // Countdown from 7; going back to the card screen once it ends or is cancelled
    LaunchedEffect(key1 = Unit) {
        // The job is launched in the remembered scope, not the `LaunchedEffect`'s own scope, so
        // that `coroutineScope.cancel()` from back or pause reaches it. `Dispatchers.Main` keeps
        // the state writes on the main thread.
        coroutineScope.launch(Dispatchers.Main) {
            // The timer shows "7" through "1", each for one second. After "1" it waits one more
            // second, so a full run lasts about seven seconds before the job completes.
            for (i in 7 downTo 1) {
                textTimer.value = i.toString()
                delay(1.seconds)
            }
        }.invokeOnCompletion(onCancelling = true) {
            // Runs on normal completion and, because `onCancelling` is true, as soon as
            // cancellation begins. Every way the job ends therefore goes back to the card screen.
            goBackToMainCard()
        }
    }

    // Decodes the argument string with Base64 `DEFAULT` flags, then turns the bytes into a
    // `Bitmap` using `BitmapFactory`.
    val getReadyThePinCodeIntoBitmap = {
        val codeMatrixAsString = args.value.inAppCodePinBitmapAsString
        val decodedBytes = Base64.decode(codeMatrixAsString, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    // The top bar's navigation icon routes through `onBack`, so tapping it has the same effect as
    // the device back button.
    Scaffold(
        topBar = {
            TopBarWithConfig(
                topBarConfig = TopBarConfig(
                    title = LocalContext.current.getString(com.bforbank.android.R.string.pin_code_in_app_topbar_title),
                    navigationAction = TopBarAction(
                        iconRes = com.bforbank.android.R.drawable.ic_back_white,
                        onNavIconClicked = remember(onBack) { { onBack() } },
                    ),
                    style = TopBarStyle.CENTRED_TITLE,
                    backgroundColor = BFBTheme.colors.topBarBackground,
                    contentColor = BFBTheme.colors.primaryText,
                ),
            )
        },
    ) { paddingValues ->


        Column(
            modifier = Modifier
                .background(color = BFBTheme.colors.screenBackground)
                .fillMaxSize()
                .padding(bottom = BFBTheme.spacing.screenPadding),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {


            // The bitmap is decoded from the current arguments each time this content block
            // composes.
            DefaultContent(
                modifier = Modifier
                    .background(color = BFBTheme.colors.contentBackground)
                    .padding(paddingValues = paddingValues)
                    .align(Alignment.CenterHorizontally),
                bitmap = getReadyThePinCodeIntoBitmap(),
                textTimer = textTimer,
            )

            // The weighted spacer takes up the remaining height, pushing the bottom note to the
            // bottom edge of the column.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(id = com.bforbank.android.R.string.pin_code_in_app_bottom_note),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                color = BFBTheme.colors.noteText,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.body,
            )


        }

    }
}
