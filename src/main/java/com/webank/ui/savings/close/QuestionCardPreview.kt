/*
 * Shows the shared question card alone on a white rectangle, filled from the default closure FAQ
 * with a fixed rate.
 */
package com.webank.ui.savings.close

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.webank.repo.savings.model.closure.ClosureFAQ
import com.webank.ui.savings.creation.characteristics.QuestionCard

@Composable
fun QuestionCardPreview() {
    Box(modifier = Modifier.background(Color.White, shape = RectangleShape)) {
        val closureFaq = ClosureFAQ.defaultFaq
        // Each FAQ entry becomes a question-to-response pair, as on the closure screen, with an
        // empty description and a tracking callback that does nothing.
        QuestionCard(
            title = closureFaq.title,
            description = "",
            elements = closureFaq.questions.map { faq -> faq.question to faq.response },
            rate = "0.6%",
            trackEvent = {},
        )
    }
}
