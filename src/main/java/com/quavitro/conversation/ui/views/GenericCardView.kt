/*
 * Draws a message card as an outlined bubble holding an optional image and a stack of tappable
 * action rows. `loadImage` shows or hides the image and loads it through Glide. `loadActions`
 * rebuilds the rows and rounds only the last row's bottom corners to the given radius.
 * `applyAlignment` shapes the bubble outline and the image corners from the same alignment and
 * positions. Row clicks are forwarded to `listener`, which is read at click time, so it can be set
 * before or after the rows are built.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bforbank.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.quavitro.conversation.sdk.databinding.QuavitroConvuiGenericCardBinding
import com.quavitro.conversation.ui.models.MessageAttachment.Action
import com.quavitro.conversation.ui.models.MessageAttachment.ActionType
import com.quavitro.conversation.ui.models.MessageAttachment.CardImage
import com.quavitro.conversation.ui.models.MessageAttachment.LinkAction
import com.quavitro.conversation.ui.models.MessageAttachment.SelectAction
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.Radius
import com.quavitro.conversation.ui.utils.applyCornerRadii
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault

class GenericCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs, DEFAULT_VALUE) {
    /**
     * Bound once in `init`; every method reaches the card's subviews through it.
     */
    val binding: QuavitroConvuiGenericCardBinding
    var listener: GenericCardClickListener? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with `attachToRoot = false` and added below with `addView`, so
        // the binding wraps the inflated root that becomes this view's only child.
        binding =
            QuavitroConvuiGenericCardBinding.bind(layoutInflater.inflate(R.layout.quavitro_convui_generic_card, this, false))
        addView(binding.root)
    }

    fun loadImage(image: CardImage?) {
        with(binding.quavitroConvuiGenericCardImage) {
            // A null image sets the view to GONE so it takes no space in the card. A non-null one
            // makes it visible again, which matters when the same view is loaded again.
            image?.let { cardImage ->
                visibility = VISIBLE
                contentDescription = cardImage.description
                // CENTER_OUTSIDE downsampling plus CenterCrop fills the image view and crops the
                // overflow. The placeholder shows while loading, and the fallback shows when the
                // URL is null.
                Glide.with(context)
                    .load(cardImage.url)
                    .apply(
                        RequestOptions()
                            .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                            .transform(CenterCrop())
                            .placeholder(R.drawable.quavitro_convui_image_placeholder)
                            .fallback(R.drawable.quavitro_convui_image_placeholder)
                    )
                    .into(this)
            } ?: run {
                visibility = GONE
            }
        }
    }

    fun loadActions(
        card: MessageKind.Card,
        actions: Array<Action>,
        typeface: Typeface?,
        radius: Radius
    ) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        binding.quavitroConvuiGenericCardLinkLayout.removeAllViews()
        actions.forEachIndexed { index, action ->
            val linkView = LayoutInflater.from(binding.quavitroConvuiGenericCardLinkLayout.context)
                .inflate(R.layout.quavitro_convui_generic_card_link, binding.quavitroConvuiGenericCardLinkLayout, false) as TextView
            // Each row gets its own divider added just before it, so n actions add 2n children,
            // and a divider comes before the first row too.
            val linkViewDivider =
                LayoutInflater.from(binding.quavitroConvuiGenericCardLinkLayout.context)
                    .inflate(R.layout.quavitro_convui_generic_card_link_divider, binding.quavitroConvuiGenericCardLinkLayout, false)
            linkView.text = when (action.type) {
                // The cast assumes a LINK-typed action is a LinkAction, and a SELECT-typed one a
                // SelectAction; a mismatch throws ClassCastException. A null link title falls back
                // to the default open-button string.
                ActionType.LINK -> (action as LinkAction).title ?: binding.quavitroConvuiGenericCardLinkLayout.context.resources.getString(R.string.quavitro_offer_open_button)
                ActionType.SELECT -> (action as SelectAction).title
            }
            typeface?.let {
                // The typeface is forced bold; a null typeface keeps the one from the row's
                // layout.
                linkView.setTypeface(it, Typeface.BOLD)
            }

            linkView.setOnClickListener {
                // Nothing happens on click while `listener` is null.
                listener?.onActionClicked(linkView, card, action)
            }

            // Only the last row gets rounded bottom corners, so it follows the bubble's bottom
            // edge. With 3 actions, index 2 is rounded and indices 0 and 1 keep the square
            // default; a single action (index 0) is rounded.
            val shapeAppearanceModel = if (index == actions.size - 1) {
                ShapeAppearanceModel()
                    .toBuilder()
                    .setBottomLeftCorner(CornerFamily.ROUNDED, radius.bottomLeft.toFloat())
                    .setBottomRightCorner(CornerFamily.ROUNDED, radius.bottomRight.toFloat())
                    .build()
            } else {
                ShapeAppearanceModel()
            }
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

            // This replaces any background the row layout defined.
            linkView.background = shapeDrawable

            binding.quavitroConvuiGenericCardLinkLayout.addView(linkViewDivider)
            binding.quavitroConvuiGenericCardLinkLayout.addView(linkView)
        }
    }

    fun applyAlignment(alignment: Alignment, verticalPosition: Position, position: Position?) {
        // The background colour is null and the stroke uses the divider colour, giving an outlined
        // bubble whose corners come from the alignment and positions.
        binding.quavitroConvuiGenericCard.setBubbleBackgroundWithDefault(
            backgroundColor = null,
            strokeColor = ContextCompat.getColor(context, R.color.quavitro_convui_dividerColor),
            alignment = alignment,
            verticalPosition = verticalPosition,
            position = position
        )

        // Uses the same alignment and positions as the bubble, so the image corners are derived
        // from the same inputs.
        binding.quavitroConvuiGenericCardImage.applyCornerRadii(alignment, verticalPosition, position, mirrored = true)
    }

    interface GenericCardClickListener {
        fun onActionClicked(view: TextView, card: MessageKind.Card, action: Action)
    }

    companion object {
        /**
         * Passed as `defStyleAttr`; 0 means no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }
}
