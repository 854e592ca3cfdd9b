/*
 * Holds an optional first and last name, both null by default.
 */
package com.webank.data.account

data class FakeInfo(val firstName: String? = null,
                    val lastName: String? = null)
