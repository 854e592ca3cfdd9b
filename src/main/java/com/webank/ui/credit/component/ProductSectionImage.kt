/*
 * Resolves a string image reference to a resource id through ContentConstants.ImageRef and plays
 * it with LottieImage, falling back to an icon-sized Spacer when no entry matches.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.webank.common_ui_compose.ui.component.LottieImage
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.credit.constants.ContentConstants

@Composable
internal fun ProductSectionImage(
    imageRef: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit
) {
    // Cached per imageRef, and null when no ImageRef identifier equals the string.
    val currentId = remember(imageRef) {
        ContentConstants.ImageRef.values().find { it.identifier == imageRef }?.id
    }
    if (currentId != null) {
        LottieImage(
            modifier = modifier,
            currentId,
            contentDescription,
            1,
            contentScale = scale
        )
    } else {
        // Keeps layout space when the reference is unknown, with the size appended after the
        // caller's modifier chain.
        Spacer(modifier = modifier.size(BFBTheme.dimens.iconSpacing))
    }
}
