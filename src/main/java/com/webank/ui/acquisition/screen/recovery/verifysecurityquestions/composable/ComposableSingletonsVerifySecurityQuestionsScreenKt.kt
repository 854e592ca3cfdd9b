/*
 * Holds reusable composable lambdas for the verify-security-questions screen: a spacer as tall as
 * the bottom navigation-bar inset, a lambda that draws nothing, and the wrong-answer error used
 * inside an animated-visibility block.
 */
package com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable

import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.Spacer
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme

object ComposableSingletonsVerifySecurityQuestionsScreenKt {
	/**
	 * Takes up the height of the navigation bar inset, so content placed after it is not drawn
	 * under the system bar.
	 */
	val insetsSpacer: @Composable () -> Unit = {
		Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
	}

	val emptyContent: @Composable () -> Unit = {}

	// Error shown under the answer field when the answer is wrong
	val wrongAnswerError: @Composable AnimatedVisibilityScope.() -> Unit = {
		ErrorText(
			Modifier.padding(top = BFBTheme.spacing.small),
			stringResource(R.string.recovery_verify_security_questions_wrong_answer_error))
	}
}
