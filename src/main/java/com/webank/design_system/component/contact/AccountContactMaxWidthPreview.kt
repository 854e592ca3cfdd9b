/*
 * Previews accountContact at full width with sample data and empty avatar and chevron slots,
 * showing the weighted block stretching.
 */
package com.webank.design_system.component.contact

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun accountContactMaxWidthPreview() {
    accountContact(
        modifier = Modifier.fillMaxWidth(),
        titleText = "Jane Doe",
        label = "with label",
        iban = "AT483200000012345864",
        avatar = { },
        chevron = { }
    )
}
