/*
 * Lists the two claim bottom sheets, one for service and one for reason.
 */
package com.webank.ui.account.screen.claim.sendClaim

sealed class ClaimBottomSheet {
    object ClaimServiceBottomSheet : ClaimBottomSheet()
    object ClaimReasonBottomSheet : ClaimBottomSheet()
}
