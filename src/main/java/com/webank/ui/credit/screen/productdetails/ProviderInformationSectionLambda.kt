/*
 * Draws a centered "More information" block naming the product's provider: a heading, then the
 * provider's logo above a "Provided by" caption.
 */
package com.webank.ui.credit.screen.productdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.webank.repo.credit.model.Provider

@Composable
private fun ProviderInformationSection(provider: Provider) {
    // The large padding sits inside the background, and spacedBy puts the same large gap between
    // the heading and the logo group.
    Column(
        modifier =
            Modifier
                .background(BackgroundTokens.background)
                .padding(PaddingTokens.large),
        verticalArrangement = Arrangement.spacedBy(PaddingTokens.large),
    ) {
        // The heading is 18 sp in the marker style, while the caption below is 12 sp in the body
        // style.
        Text(
            text = "More information",
            style = permanentMarkerStyle,
            fontSize = 18.sp,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // The logo and caption share this inner column, so the outer gap does not separate them.
        Column(modifier = Modifier.fillMaxWidth().padding()) {
            provider.Logo()
            Text(
                text = "Provided by ${provider.name}",
                style = bodyStylePrimary,
                fontSize = 12.sp,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
