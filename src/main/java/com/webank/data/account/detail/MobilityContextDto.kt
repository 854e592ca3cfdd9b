/*
 * Wraps one non-null mobilityContext string, kept from removal or renaming by code shrinking.
 */
package com.webank.data.account.detail

import androidx.annotation.Keep

@Keep
data class MobilityContextDto(val mobilityContext: String)
