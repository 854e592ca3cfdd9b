/*
 * Holds a composable lambda that fills the space it is given with a white box and centres the text
 * hello in it.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The background comes before fillMaxSize in the chain, but it still paints the full filled area,
 * because it draws at the size the later modifier measures.
 */
val pdfViewerLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(1F)
        ,
        contentAlignment = Alignment.Center
    ) {
        // Because contentAlignment is Center, this text sits in the middle of the box.
        Text(text = "hello")
    }
}
