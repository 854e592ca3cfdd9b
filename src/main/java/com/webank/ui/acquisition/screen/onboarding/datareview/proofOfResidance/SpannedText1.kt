/*
 * Draws one centered, body-style line made of a text followed by link text.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

@Composable
private fun SpannedText(
	text: String,
	linkText: String,
) {

	val annotatedText = buildAnnotatedString {
		// The appended space separates the two parts, e.g. text "Read" and linkText "more" give
		// "Read more".
		append("$text ")

		append(linkText)
	}

	Text(
		text = annotatedText,
		textAlign = TextAlign.Center,
		style = PseenTypography.Typography.body,
		color = style.text.title
	)
}
