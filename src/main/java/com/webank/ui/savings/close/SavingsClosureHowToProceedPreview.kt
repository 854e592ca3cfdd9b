/*
 * Shows the how-to-proceed section alone on a white rectangular background, filled from the
 * default HowToProceed data, so the section can be checked apart from the screen.
 */
package com.webank.ui.savings.close

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.webank.repo.savings.model.closure.HowToProceed

@Composable
fun SavingsClosureHowToProceedPreview() {
    Box(modifier = Modifier.background(Color.White, shape = RectangleShape)) {
        HowToProceedSection(HowToProceed.defaultProceed)
    }
}
