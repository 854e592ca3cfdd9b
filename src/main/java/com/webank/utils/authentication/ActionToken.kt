/*
 * Action token fields; @Keep stops code shrinkers removing or renaming the class.
 */
package com.webank.utils.authentication

import androidx.annotation.Keep

@Keep
data class ActionToken(val accessToken: String, val deviceId: String, val expiresIn: Int, val tokenType: String, val userEmail: String)
