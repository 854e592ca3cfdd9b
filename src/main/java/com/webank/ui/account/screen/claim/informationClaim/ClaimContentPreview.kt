/*
 * Shows ClaimContent inside BFBTheme with a no-op send-claim callback, for the IDE preview.
 */
package com.webank.ui.account.screen.claim.informationClaim

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme

@Preview
@Composable
private fun ClaimContentPreview() {
    BFBTheme {
        ClaimContent({})
    }
}
