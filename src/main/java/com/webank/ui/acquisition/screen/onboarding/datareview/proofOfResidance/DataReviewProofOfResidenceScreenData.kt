/*
 * A single Screen object identified by the route string given to Screen.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance

import com.webank.common_ui_compose.model.Screen

object DataReviewProofOfResidenceScreenData :
    Screen("data_review_proof_of_residence_route")
