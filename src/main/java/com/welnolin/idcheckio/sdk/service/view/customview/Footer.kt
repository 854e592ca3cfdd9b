/*
 * Footer bar that inflates its layout and paints its background with the footer color resource on
 * every construction, with or without XML attributes.
 */
package com.welnolin.idcheckio.sdk.service.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt

internal class Footer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        initialize()
    }

    private fun initialize() {
        View.inflate(context, R.layout.idcheckio_sdk_footer, this)
        // Colors the FrameLayout itself, behind the inflated content.
        setBackgroundColor(ResourcesUtilsKt.getCompatColor(context, R.color.idcheckio_sdk_footer))
    }
}
