/*
 * Maps a string icon reference to a drawable resource and draws it, or reserves blank space of the
 * theme's icon size when the reference matches no known entry.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.credit.constants.ContentConstants

@Composable
internal fun ProductIcon(modifier: Modifier, iconRef: String) {
    // The linear search over IconRef entries reruns only when iconRef changes, and the first entry
    // whose identifier matches wins.
    val currentId = remember(iconRef) {
        ContentConstants.IconRef.values().find { it.identifier == iconRef }?.id
    }
    if (currentId != null) {
        Image(
            painter = painterResource(id = currentId),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    } else {
        Spacer(modifier = modifier.size(BFBTheme.dimens.iconSpacing))
    }
}
