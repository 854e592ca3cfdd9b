/*
 * Bundles three text fields with a HowToProceedDto and a ClosureFAQDto, all of them non-null.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class SavingClosureWordingDto(
    val navTitle:String,
    val infoTitle :String,
    val infoBody :String,
    val howToProceed:HowToProceedDto,
    val closureFAQ:ClosureFAQDto)
