/*
 * Radio option with a title, a content line, a box and a radio image, inflated from a layout when
 * XML attributes are given. Its type is read from an enum attribute. setColor tints the box
 * stroke, the radio image and the title together, while the content text and the box fill have
 * their own setters. setSelected passes the selected state down to the box and the radio image,
 * whose StateListDrawables can switch on it.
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
import androidx.annotation.StringRes
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.utils.extension.setItemColor
import com.welnolin.idcheckio.sdk.utils.extension.setSolidColor
import com.welnolin.idcheckio.sdk.utils.extension.setStrokeColor
import com.welnolin.idcheckio.sdk.utils.extension.setVisibility
import kotlin.math.roundToInt
import kotlin.properties.Delegates

internal class RadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only assigned from XML attributes, so reading it on an instance built without attrs throws
     * IllegalStateException.
     */
    var type: RadioType by Delegates.notNull()

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.RadioView)
            val textTitle = attributes.getString(R.styleable.RadioView_radio_view_title).orEmpty()
            val textContent = attributes.getString(R.styleable.RadioView_radio_view_content).orEmpty()
            // The stored int indexes enumValues, so it must be a RadioType ordinal, e.g. 0 picks
            // the first constant. When the attribute is absent, MANUAL is used, and an
            // out-of-range value throws ArrayIndexOutOfBoundsException.
            type = enumValues<RadioType>()[attributes.getInt(R.styleable.RadioView_radio_view_type, RadioType.MANUAL.ordinal)]
            attributes.recycle()
            initialize(textTitle, textContent)
        }
    }

    /**
     * Both arguments arrive non-null through orEmpty, so each text view is set, possibly to an
     * empty string.
     */
    private fun initialize(textTitle: String?, textContent: String?) {
        View.inflate(context, R.layout.idcheckio_sdk_radiobox, this)

        textTitle?.let {
            findViewById<TextView>(R.id.idcheckio_sdk_tv_radio_title).text = it
        }
        textContent?.let {
            findViewById<TextView>(R.id.idcheckio_sdk_tv_radio_content).text = it
        }
    }

    fun hideContent() {
        findViewById<TextView>(R.id.idcheckio_sdk_tv_radio_content).setVisibility(false, true)
    }

    fun setBoxBackgroundColor(@ColorInt color: Int) {
        val drawable = findViewById<View>(R.id.idcheckio_sdk_v_radio_box).background
        drawable as StateListDrawable

        drawable.setSolidColor(color, 0)
        drawable.setSolidColor(color, 1)
    }

    fun setColor(@ColorInt color: Int) {

        // Stroke width in pixels, rounded from the dimension resource.
        val stroke = context.resources.getDimension(R.dimen.idcheckio_radio_stroke).roundToInt()

        // Set box background stroke color
        val background = findViewById<View>(R.id.idcheckio_sdk_v_radio_box).background as StateListDrawable
        background.setStrokeColor(color, stroke)

        val radioButton = findViewById<ImageView>(R.id.idcheckio_sdk_iv_radio).drawable as StateListDrawable

        radioButton.apply {
            setStrokeColor(color, stroke, 1)
            // The last argument here is 0 and setItemColor ends with 1, the reverse of CheckView.
            setStrokeColor(color, stroke, 0, true, 0)
            setItemColor(color, 0, true, 1)
        }

        findViewById<TextView>(R.id.idcheckio_sdk_tv_radio_title).setTextColor(color)
    }

    fun setContent(@StringRes textContent: Int) {
        findViewById<TextView>(R.id.idcheckio_sdk_tv_radio_content).setText(textContent)
    }

    fun setContentColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.idcheckio_sdk_tv_radio_content).setTextColor(color)
    }

    /**
     * Super is not called, so only the box and the radio image change state.
     */
    override fun setSelected(isSelected: Boolean) {
        findViewById<View>(R.id.idcheckio_sdk_v_radio_box).isSelected = isSelected
        findViewById<ImageView>(R.id.idcheckio_sdk_iv_radio).isSelected = isSelected
    }
}
