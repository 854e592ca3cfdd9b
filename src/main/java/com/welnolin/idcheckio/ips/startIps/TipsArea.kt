/*
 * Custom FrameLayout that inflates a tips layout into itself and fills in its text and icon. It
 * does this first from XML attributes at construction and later from setData, which also sets the
 * text style and applies one contrast color to both text and icon.
 */
package com.welnolin.idcheckio.ips.startIps

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.utils.extension.setColorToGradientBackground
import com.welnolin.idcheckio.sdk.utils.extension.setHtmlText

class TipsArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        var textString = ""
        var icon: Drawable? = null

        // Without attributes, as when the view is built from code, the text stays empty and the
        // layout's own icon is kept; the TypedArray is recycled after both reads.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TipsArea)
            textString = typedArray.getString(R.styleable.TipsArea_tips_area_text).orEmpty()
            icon = typedArray.getDrawable(R.styleable.TipsArea_tips_area_icon)
            typedArray.recycle()
        }

        initialize(textString, icon)
    }

    private fun initialize(textString: String, icon: Drawable?) {

        // Passing this as root attaches the inflated layout as a child, so the findViewById calls
        // below search it.
        inflate(context, R.layout.idcheckio_sdk_tips_item, this)
        findViewById<TextView>(R.id.idcheckio_sdk_tv_tips_item).text = textString
        icon?.let {
            findViewById<ImageView>(R.id.idcheckio_sdk_iv_tips_item).setImageDrawable(it)
        }
    }

    fun setBoxBackgroundColor(@ColorInt color: Int) {
        // The safe call makes this do nothing when the box view is absent.
        findViewById<View>(R.id.idcheckio_sdk_v_tips_item)?.setColorToGradientBackground(color)
    }

    fun setData(
        messageId: Int,
        imageId: Int,
        boldText: Boolean,
        contrastColor: Int
    ) {

        findViewById<TextView>(R.id.idcheckio_sdk_tv_tips_item).apply {
            setHtmlText(messageId)
            // Passing the current typeface keeps its family and changes only the style.
            setTypeface(typeface, if (boldText) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(contrastColor)
        }

        findViewById<ImageView>(R.id.idcheckio_sdk_iv_tips_item).apply {
            setImageDrawable(ContextCompat.getDrawable(context, imageId))
            imageTintList = ColorStateList.valueOf(contrastColor)
        }

    }

}
