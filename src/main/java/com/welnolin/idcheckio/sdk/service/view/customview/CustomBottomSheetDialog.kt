/*
 * Bottom sheet dialog whose window width is set in onCreate to a fraction of the first value
 * returned by ViewUtils.getWindowSize.
 */
package com.welnolin.idcheckio.sdk.service.view.customview

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CustomBottomSheetDialog(context: Context, @StyleRes theme: Int, private val widthRatio: Float) :
    BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.let {
            val display = ViewUtils.getWindowSize(it).first
            // toInt truncates, e.g. 1080 * 0.9 gives 972, and the height fills the parent.
            it.setLayout((display * widthRatio).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
