/*
 * Renders ClaimContent in a design-tool preview under BFBTheme. It uses fake client and
 * information data with emailRequired set, no-op callbacks, empty slots for the camera and link
 * boxes, and a fixed French label for the checkbox.
 */
package com.webank.ui.account.screen.claim.informationClaim

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme

@Composable
@Preview
private fun ClaimContentPreview() {
    BFBTheme {
        ClaimContent(
            client = fakeClient,
            state = InformationClaimState(
                information = fakeInformation,
                emailRequired = true
            ),
            onValidate = {},
            onNextStatusChange = {},
            onChangeEmail = {},
            cameraBox = emptyComposablePreview(),
            linkBox = emptyComposablePreview(),
            labelCheckBox = "Connectez-vous au compte surveillé à l’ouverture de la demande. " +
                    "Après validation, vous ne pourrez plus modifier le compte."
        )
    }
}
