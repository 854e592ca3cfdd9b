package com.webank.ui.credit.constants

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bforbank.android.R

/** Sizes of the credit content and the references its wording files use for icons and illustrations. */
object ContentConstants {
    /** Height of a "what's next" step icon. */
    val size: Dp = 48.dp

    /** Height of a section illustration. */
    val imageHeight: Dp = 200.dp

    // Icon references of the product and step lists, as the wording files name them
    enum class IconRef(val identifier: String, @DrawableRes val id: Int) {
        TASK("task", R.drawable.ic_squared_task),
        INSURANCE("insurance", R.drawable.ic_active_insurance),
        CREDIT("credit", R.drawable.ic_credit_transaction),
    }

    // Illustration references of the product sections, as the wording files name them
    enum class ImageRef(val identifier: String, @RawRes val id: Int) {
        PERSONAL_LOAN_DETAILS("personalLoanDetails", R.raw.illustration_personal_loan),
        DEBT_CONSOLIDATION_LOAN_DETAILS("debtConsolidationLoanDetails", R.raw.illustration_debt_consolidation),
        MOBILE_INSURANCE_DETAILS("mobileInsuranceDetails", R.raw.illustration_mobile_insurance),
        CARD_INSURANCE_DETAILS("cardInsuranceDetails", R.raw.illustration_card_insurance),
        PERSONAL_LOAN_TYPE("personalLoanType", R.raw.illustration_card_personal_loan),
        MOBILE_INSURANCE_TYPE("mobileInsuranceType", R.raw.illustration_card_mobile_insurance),
        DEBT_CONSOLIDATION_TYPE("debtConsolidationType", R.raw.illustration_card_debt_consolidation),
    }
}
