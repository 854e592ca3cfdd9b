/*
 * Previews avatarContact with sample name, label and IBAN and an empty avatar slot.
 */
package com.webank.design_system.component.contact

import androidx.compose.runtime.Composable

@Composable
fun accountContactEnabledPreview() {
    avatarContact(
        titleText = "Jane Doe",
        label = "with label",
        iban = "AT483200000012345864",
        avatar = { }
    )
}
