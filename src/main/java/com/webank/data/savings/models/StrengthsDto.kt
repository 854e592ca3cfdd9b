/*
 * Pairs an icon string with a body string and has no other fields.
 */
package com.webank.data.savings.models

import androidx.annotation.Keep

@Keep

class StrengthsDto(val icon: String,
                    val body:String)
