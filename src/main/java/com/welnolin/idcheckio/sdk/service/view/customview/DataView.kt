/*
 * Shows a label and a value in two text views from an inflated layout, filled from XML attributes
 * or later through setValues. setValues inflates the layout itself when it is absent, so a
 * DataView built from code without attributes still works.
 */
package com.welnolin.idcheckio.sdk.service.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welnolin.idcheckio.sdk.R

internal class DataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.DataView)
            val textLabel = attributes.getString(R.styleable.DataView_data_view_label).orEmpty()
            val textValue = attributes.getString(R.styleable.DataView_data_view_value).orEmpty()
            attributes.recycle()
            // Missing attributes become empty strings through orEmpty, so both text views are
            // always set.
            initialize(textLabel, textValue)
        }
    }

    private fun initialize(textLabel: String, textValue: String) {
        View.inflate(context, R.layout.idcheckio_sdk_data_box, this)
        findViewById<TextView>(R.id.idcheckio_sdk_tv_data_title).text = textLabel
        findViewById<TextView>(R.id.idcheckio_sdk_tv_data_content).text = textValue
    }

    fun setValues(label: String, value: String) {
        // A null title view means the layout is not yet inflated; checking first avoids inflating
        // it a second time when the XML constructor already did.
        if (findViewById<TextView>(R.id.idcheckio_sdk_tv_data_title) == null) {
            View.inflate(context, R.layout.idcheckio_sdk_data_box, this)
        }

        findViewById<TextView>(R.id.idcheckio_sdk_tv_data_title).text = label
        findViewById<TextView>(R.id.idcheckio_sdk_tv_data_content).text = value
    }
}
