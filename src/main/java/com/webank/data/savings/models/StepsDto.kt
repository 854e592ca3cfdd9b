/*
 * Holds icon, title and body strings together; all three are non-null.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep
class StepsDto(
    val icon: String,
    val title:String,
    val body:String)
