/*
 * Renders a check box with a text label from an inflated layout, and lets callers recolor the box
 * and the check image and set their selected state. The layout is inflated only when XML
 * attributes are given, and every setter looks its child views up again by id on each call.
 */
package com.welnolin.idcheckio.sdk.service.view.customview

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.utils.extension.setItemColor
import com.welnolin.idcheckio.sdk.utils.extension.setSolidColor
import com.welnolin.idcheckio.sdk.utils.extension.setStrokeColor
import kotlin.math.roundToInt
import kotlin.properties.Delegates

internal class CheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Backed by Delegates.notNull, so reading it before it has been assigned throws
     * IllegalStateException.
     */
    var type: RadioType by Delegates.notNull()

    init {
        // With null attrs nothing is inflated, so a CheckView built from code has no child views
        // for the setters to find.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.CheckView)
            val textContent = attributes.getString(R.styleable.CheckView_check_view_content).orEmpty()
            attributes.recycle()
            initialize(textContent)
        }
    }

    private fun initialize(textContent: String) {
        View.inflate(context, R.layout.idcheckio_sdk_checkbox, this)
        findViewById<TextView>(R.id.idcheckio_sdk_tv_check_content).text = textContent
    }

    fun setBoxBackgroundColor(@ColorInt color: Int) {
        val drawable = findViewById<View>(R.id.idcheckio_sdk_v_check_box).background
        // Throws ClassCastException if the box background in the layout is not a
        // StateListDrawable.
        drawable as StateListDrawable

        drawable.setSolidColor(color, 0)
        drawable.setSolidColor(color, 1)
    }

    fun setColor(@ColorInt color: Int) {

        // Stroke width in pixels, rounded from the dimension resource, e.g. 1.5 becomes 2.
        val stroke = context.resources.getDimension(R.dimen.idcheckio_radio_stroke).roundToInt()

        // Set box background stroke color
        val background = findViewById<View>(R.id.idcheckio_sdk_v_check_box).background as StateListDrawable
        background.setStrokeColor(color, stroke)

        val checkBox = findViewById<ImageView>(R.id.idcheckio_sdk_iv_check).drawable as StateListDrawable

        checkBox.apply {
            setStrokeColor(color, stroke, 1)
            // The last argument is 1 here, and setItemColor below ends with 0, while RadioView
            // passes 0 and 1 in these places.
            setStrokeColor(color, stroke, 0, true, 1)
            setItemColor(color, 0, true, 0)
        }
    }

    /**
     * Super is not called, so the FrameLayout keeps its own selected flag and only the box and the
     * check image take the new state.
     */
    override fun setSelected(isSelected: Boolean) {
        findViewById<View>(R.id.idcheckio_sdk_v_check_box).isSelected = isSelected
        findViewById<ImageView>(R.id.idcheckio_sdk_iv_check).isSelected = isSelected
    }
}
