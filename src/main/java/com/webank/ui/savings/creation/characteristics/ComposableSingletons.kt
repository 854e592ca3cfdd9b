package com.webank.ui.savings.creation.characteristics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// List item showing the description image on the savings characteristics screen.
val descriptionImageItem: @Composable LazyItemScope.() -> Unit = {
    DescriptionImage()
}

// Sample question card on a white background, used for previewing.
val questionCardPreview: @Composable () -> Unit = {
    Box(modifier = Modifier.background(Color.White)) {
        // Five FAQ pairs exercise a longer list, the rate goes in as preformatted text, and the
        // trailing lambda is left empty, so the preview reacts to nothing.
        QuestionCard(
            title = "Title",
            description = "Description",
            elements = listOf(
                Pair("Question 1", "response 1"),
                Pair("Question 2", "response 2"),
                Pair("Question 3", "response 3"),
                Pair("Question 4", "response 4"),
                Pair("Question 5", "response 5"),
            ),
            rate = "0.6%",
        ) {}
    }
}
