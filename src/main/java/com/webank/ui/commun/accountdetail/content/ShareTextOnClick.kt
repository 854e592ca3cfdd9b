/*
 * Click handler that hands its stored string and context to IntentUtils.shareText with an empty
 * share header.
 */
package com.webank.ui.commun.accountdetail.content

import android.content.Context
import com.webank.utils.IntentUtils

internal class ShareTextOnClick(
    private val context: Context,
    private val value: String
) : () -> Unit {
    override fun invoke() = IntentUtils.shareText(
        context = context,
        value = value,
        shareHeader = ""
    )
}
