/*
 * Implements UrlEncoder by handing both directions to Android's Uri percent-encoding helpers.
 */
package com.webank.common_ui_compose.navigation.encoder

import android.net.Uri

class UrlEncoderImpl : UrlEncoder {
    override fun encode(value: String): String = Uri.encode(value)

    override fun decode(value: String): String = Uri.decode(value)
}
