/*
 * Shows the closure info card alone on a white rectangle, with a fixed title and warning text.
 */
package com.webank.ui.savings.close

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun SavingsClosureInfoPreview() {
    Box(modifier = Modifier.background(Color.White, shape = RectangleShape)) {
        // The arguments are positional: the first string is the title and the second is the body.
        InfoCard(
            "Clôturer mon livret",
            "Cette action est irréversible. Si vous avez des questions concernants votre livret, vous pouvez consulter notre FAQ.",
        )
    }
}
