/*
 * Groups a navigation title and an action label with three nested wording objects in one plain,
 * non-data class.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class SavingCharacteristicsWordingDto(
    val navTitle:String,
    val livretStrengths: LivretStrengthsDto,
    val livretHowToSubscribe : LivretHowToSubscribeDto,
    val livretFAQ:LivretFaqDto,
    val actionLabel :String)
