/*
 * User known by email alone; first and last names default to null.
 */
package com.webank.utils.authentication.model

import androidx.annotation.Keep

@Keep
data class LocalUser(val userEmail: String, val firstName: String? = null, val lastName: String? = null)
