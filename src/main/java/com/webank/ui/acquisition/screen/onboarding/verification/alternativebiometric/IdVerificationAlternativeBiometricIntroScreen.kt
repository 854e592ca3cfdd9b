/*
 * Shows the intro screen for identity verification without biometrics, then starts the ID check
 * activity and handles its result. Pressing continue posts a LivenessData value to
 * viewModel.livenessDataEvent. An observer registered in the DisposableEffect turns that value
 * into an Intent for IdCheckActivity and launches it through the activity-result launcher. The
 * result callback stores the returned document ID on the view model and calls onContinue, or
 * builds an Exception and sends it to onError. The private composables below draw the layout and
 * hold no state.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.AcquisitionNonBiometricScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.IdVerificationTopBar
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import com.webank.ui.acquisition.screen.recovery.account.model.LivenessData

@Composable
internal fun IdVerificationAlternativeBiometricIntroScreen(
    viewModel: IdVerificationAltViewModel,
    navigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
    onContinue: () -> Unit,
    onError: (Exception) -> Unit,
) {
    // The constant key runs this once each time the screen enters composition, not on every
    // recomposition, so the intro screen is tracked once per visit.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionNonBiometricScreenTag.WelnoLinIntro)
    }
    // System back (via BackHandler) and the top bar back button share this lambda, so both log the
    // same back event before navigating.
    val onNavigateBack = {
        viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionNonBiometricScreenTag.WelnoLinIntro)
        navigateBack()
    }
    BackHandler(onBack = onNavigateBack)

    // The SDK error event is tracked only when the exception has a message, but onError is called
    // in every case.
    val sdkError = { e: Exception ->
        e.message?.let { msg ->
            viewModel.trackEvent(VerificationEventTag.NonBiometricWelnoLinSdkError(msg))
        }
        onError(e)
    }

    val context = LocalContext.current
    // This is resolved here because stringResource is composable and cannot be called inside the
    // result callback below.
    val errorText = stringResource(R.string.error_id_scan)
    // There are three outcomes. RESULT_OK with a "documentID" extra continues the flow. RESULT_OK
    // without that extra fails with a fixed message. Any other result code fails with the
    // activity's "error" extra, or errorText if that is absent. For example, a cancel with no data
    // gives Exception(errorText).
    val getKycResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val applicantId = activityResult?.data?.getStringExtra("documentID")
            if (applicantId != null) {
                viewModel.trackEvent(VerificationEventTag.NonBiometricWelnoLinSdkFinished)
                // The ID is stored before onContinue, so it is already set when the caller
                // navigates.
                viewModel.applicantId = applicantId
                onContinue()
            } else {
                val e = Exception("EXTRA_DOCUMENT_ID not returned")
                sdkError(e)
            }
        } else {
            val e = Exception(activityResult.data?.getStringExtra("error") ?: errorText)
            sdkError(e)
        }
    }

    // Starts the ID check activity once the liveness data has been posted. The observers are added
    // once while the screen is in composition, and removed by owner when it leaves.
    val lifecycleOwner = LocalLifecycleOwner.current
    // This is keyed on lifecycleOwner. If the owner changes, onDispose removes the old observers
    // and the effect re-registers on the new owner.
    DisposableEffect(lifecycleOwner) {
        // The observer runs for each value delivered to this owner, including the one posted by
        // the continue button.
        viewModel.livenessDataEvent.observe(lifecycleOwner) {
            val i = Intent(context, IdCheckActivity::class.java)
            // isRecovery is always false on this screen. The remaining extras are copied from the
            // posted LivenessData.
            i.putExtra("isRecovery", false)
            i.putExtra("cisFileID", it.cisFileID)
            i.putExtra("documentID", it.documentID)
            i.putExtra("idCheckToken", it.idcheckToken)

            // The SDK screen is tracked just before the launch, so it is logged once per launch
            // attempt.
            viewModel.trackScreen(AcquisitionNonBiometricScreenTag.WelnoLinSDK)
            getKycResultLauncher.launch(i)
        }

        // These errors go straight to onError, without the SDK error event that sdkError records.
        viewModel.errorEvent.observe(lifecycleOwner) {
            onError(it)
        }
        // removeObservers drops every observer tied to this owner on both LiveData, not only the
        // ones added above.
        onDispose {
            viewModel.livenessDataEvent.removeObservers(lifecycleOwner)
            viewModel.errorEvent.removeObservers(lifecycleOwner)
        }
    }

    // Only goToLivenessSDK and idcheckToken (taken from appConfig.primaryConfigValue) are set
    // here. The intent's cisFileID and documentID extras carry whatever the other LivenessData
    // fields hold. postValue delivers on the main thread later, so the launch happens after the
    // click handler returns.
    ScreenContent(
        onContinue = {
            viewModel.trackEvent(VerificationEventTag.NonBiometricWelnoLinIntroContinue)
            viewModel.livenessDataEvent.postValue(LivenessData(goToLivenessSDK = true, idcheckToken = viewModel.appConfig.primaryConfigValue))
        },
        onNavigateBack = onNavigateBack,
        onNavigateToClientService = onNavigateToClientService,
    )
}

@Composable
private fun ScreenContent(
    onContinue: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit,
) {
    // Only the bottom inset from the Scaffold padding is applied to the content, and the bottom
    // bar is empty.
    Scaffold(
        topBar = {
            IdVerificationTopBar(
                onNavigateBack = onNavigateBack,
                onNavigateToClientService = onNavigateToClientService,
            )
        },
        bottomBar = {},
        backgroundColor = BFBTheme.colors.background,
        content = { paddingValues ->
            Box(modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding())) {
                DefaultContent(onContinue = onContinue)
            }
        },
    )
}

@Composable
private fun DefaultContent(
    onContinue: () -> Unit,
) {
    // The column scrolls vertically and uses the shared horizontal padding. All children are
    // centered horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Layout.getHorizontalPadding()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.id_verification_alternative_biometric_intro_title),
            color = BFBTheme.colors.text,
            style = BFBTheme.typography.headline,
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.small),
            text = stringResource(R.string.id_verification_alternative_biometric_intro_subtitle),
            color = BFBTheme.colors.textSecondary,
            style = BFBTheme.typography.body,
        )
        // The first step is limited to 75% of the column width, and the second to 50%.
        VerificationStep(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.75F)
                .wrapContentSize(align = Alignment.Center)
                .padding(top = BFBTheme.spacing.medium),
            illustrationRes = R.raw.illustration_id_scan,
            title = stringResource(R.string.id_verification_alternative_biometric_first_step_title),
            subtitle = stringResource(R.string.id_verification_alternative_biometric_first_step_subtitle),
        )
        VerificationStep(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.5F)
                .padding(top = BFBTheme.spacing.medium),
            illustrationRes = R.raw.illustration_selfie,
            title = stringResource(R.string.id_verification_alternative_biometric_second_step_title),
            subtitle = stringResource(R.string.id_verification_alternative_biometric_second_step_subtitle),
        )
        // The weighted spacer takes the leftover height, pushing the button toward the bottom when
        // the content is shorter than the screen.
        Spacer(modifier = Modifier.weight(weight = 1F, fill = true))
        // The top padding keeps a large gap between the button and the steps when the spacer has
        // no room left.
        PrimaryButton(
            modifier = Modifier
                .wrapContentSize(align = Alignment.BottomStart)
                .padding(top = BFBTheme.spacing.large),
            text = stringResource(id = R.string.id_verification_alternative_biometric_intro_continue),
            onClick = onContinue,
        )
    }
}

/**
 * Draws one step as a Lottie animation above a title and a caption. textAlign defaults to centered
 * and applies to both texts.
 */
@Composable
private fun VerificationStep(
    modifier: Modifier = Modifier,
    @RawRes illustrationRes: Int,
    title: String,
    subtitle: String,
    textAlign: TextAlign = TextAlign.Center,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The empty content description gives the animation no text of its own, so only the title
        // and caption describe the step.
        LottieImage(
            rawRes = illustrationRes,
            contentDesc = "",
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.small),
            text = title,
            color = BFBTheme.colors.text,
            textAlign = textAlign,
            style = BFBTheme.typography.subtitle,
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing.extraSmall),
            text = subtitle,
            color = BFBTheme.colors.text,
            textAlign = textAlign,
            style = BFBTheme.typography.caption,
        )
    }
}

/**
 * The preview renders ScreenContent with no-op callbacks at a 320 by 640 dp size, so no view model
 * is needed.
 */
@Preview(widthDp = 320, heightDp = 640, showBackground = true)
@Composable
private fun IdVerificationWelnoLinIntroScreenPreview() {
    ScreenContent(
        onContinue = {},
        onNavigateBack = {},
        onNavigateToClientService = {},
    )
}
