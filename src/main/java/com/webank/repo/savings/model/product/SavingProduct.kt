package com.webank.repo.savings.model.product

import com.webank.repo.savings.model.PromoOffer
import org.threeten.bp.LocalDate

/**
 * Equality and copy() cover all six fields. Promotion and standardRateDate may be null when no
 * offer or start date applies.
 */
data class SavingProduct(
    val type: SavingsProductType,

    /*
     Base interest rate for the Savings Product
     */
    val basicRate: Double,

    /*
     Threshold of the Savings Product
     */
    val thresholdAmount: Double,

    /*
     Promotional offer applied to the interest

     Optional field containing the ongoing promotional offer
     */
    val promotion: PromoOffer?,

    /*
     Savings product's eligibility flag

     Flag that states if the user is being allowed to subscribe to the savings product
     */
    val eligible: Boolean,

    /*
     The date since the base interest rate is applicable.

     Date set as LocalDate
     */
    val standardRateDate: LocalDate?,
)
