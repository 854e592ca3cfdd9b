/*
 * Composable content that draws TopAvatar with the modifier and initials it was constructed with.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TopAvatarContent(
    private val modifier: Modifier,
    private val initials: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TopAvatar(modifier, initials)
    }
}
