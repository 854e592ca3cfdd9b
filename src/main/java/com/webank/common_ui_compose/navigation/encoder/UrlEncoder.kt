/*
 * Declares a two-way string transform: encode a value, then decode it back.
 */
package com.webank.common_ui_compose.navigation.encoder

interface UrlEncoder {
    fun encode(value: String): String
    fun decode(value: String): String
}
