/*
 * Renders a product offer card in a conversation, with an optional image, an availability line, an
 * original and current price, and a column of link buttons. The layout is inflated once in init
 * and held in the binding. Callers then fill the card through the load methods and style it
 * through applyAlignment. loadImage, loadAvailability and loadPrice set the visibility of the
 * views they fill, and loadActions clears its link container before adding links. Taps on links go
 * to the listener field, which is read when the tap happens.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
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
import com.quavitro.conversation.sdk.databinding.QuavitroConvuiProductOfferBinding
import com.quavitro.conversation.ui.models.MessageAttachment.Action
import com.quavitro.conversation.ui.models.MessageAttachment.ActionType
import com.quavitro.conversation.ui.models.MessageAttachment.CardImage
import com.quavitro.conversation.ui.models.MessageAttachment.LinkAction
import com.quavitro.conversation.ui.models.MessageAttachment.ProductOffer.Availability
import com.quavitro.conversation.ui.models.MessageAttachment.ProductOffer.AvailabilityStatus
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.Radius
import com.quavitro.conversation.ui.utils.applyCornerRadii
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault

/**
 * DEFAULT_VALUE is passed as defStyleAttr, so no default style attribute is applied.
 */
class ProductOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs, DEFAULT_VALUE) {

    /**
     * Assigned once in init; every load method reads child views from it.
     */
    val binding: QuavitroConvuiProductOfferBinding
    var listener: ProductOfferClickListener? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and bound to its root view, so it must be
        // added to this view by hand.
        binding = QuavitroConvuiProductOfferBinding.bind(
            layoutInflater.inflate(
                R.layout.quavitro_convui_product_offer,
                this,
                false
            )
        )
        // Without this step the inflated tree would never be attached or drawn.
        addView(binding.root)
    }

    fun loadImage(image: CardImage?) {
        with(binding.quavitroConvuiProductOfferImage) {
            // A null image hides both the image and its divider, so the card collapses to its text
            // content.
            image?.let { cardImage ->
                visibility = VISIBLE
                binding.quavitroConvuiProductOfferImageDivider.visibility = VISIBLE
                contentDescription = cardImage.description
                // CENTER_OUTSIDE decodes the bitmap at a size that still covers the view, and
                // CenterCrop then trims the overflow; the placeholder shows while loading and also
                // when the url is null.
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
                binding.quavitroConvuiProductOfferImageDivider.visibility = GONE
            }
        }
    }

    fun loadAvailability(availability: Availability?, typeface: Typeface?) {
        binding.quavitroConvuiProductOfferAvailability.apply {
            // A null availability hides the line; a non-null one shows it after its text and icon
            // are set.
            availability?.let {
                when (availability.status) {
                    AvailabilityStatus.AVAILABLE -> {
                        setText(R.string.quavitro_product_list_product_available)
                        // The icon goes in the start position; 0 means no drawable on the other
                        // three sides.
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.quavitro_convui_product_available,
                            0,
                            0,
                            0
                        )
                    }
                    AvailabilityStatus.UNAVAILABLE -> {
                        setText(R.string.quavitro_product_list_product_unavailable)
                        setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.quavitro_convui_product_unavailable,
                            0,
                            0,
                            0
                        )
                    }
                    else -> {
                        // UNKNOWN AVAILABILITY WAY
                    }
                }
                // A null typeface keeps the view's current typeface.
                typeface?.let {
                    setTypeface(it)
                }
                visibility = VISIBLE
            } ?: run {
                visibility = GONE
            }
        }
    }

    fun loadActions(
        offer: MessageKind.ProductOffer,
        actions: Array<Action>,
        typeface: Typeface?,
        radius: Radius
    ) {
        // Clearing first keeps repeated calls from stacking duplicate links.
        binding.quavitroConvuiProductOfferLinkLayout.removeAllViews()
        // Only LINK actions create views; SELECT actions are skipped. Rounding below is applied to
        // the last LINK action in the `actions` array.
        val lastLinkIndex = actions.indexOfLast { it.type == ActionType.LINK }
        // Example: for actions [LINK, SELECT, LINK], lastLinkIndex is 2, so only the third entry
        // gets rounded corners; with no LINK at all it is -1 and nothing is added.
        actions.forEachIndexed { index, action ->
            val actionType = action.type
            when (actionType) {
                ActionType.LINK -> {
                    val linkView = LayoutInflater.from(binding.quavitroConvuiProductOfferLinkLayout.context)
                        .inflate(R.layout.quavitro_convui_generic_card_link, binding.quavitroConvuiProductOfferLinkLayout, false) as TextView
                    val linkViewDivider =
                        LayoutInflater.from(binding.quavitroConvuiProductOfferLinkLayout.context)
                            .inflate(
                                R.layout.quavitro_convui_generic_card_link_divider,
                                binding.quavitroConvuiProductOfferLinkLayout,
                                false
                            )
                    // Each LINK action is cast to LinkAction, and a null title falls back to the
                    // default open-button string.
                    linkView.text =
                        (action as LinkAction).title ?: binding.quavitroConvuiProductOfferLinkLayout.context.resources.getString(R.string.quavitro_offer_open_button)
                    // The listener is read at click time, so it can be set or changed after the
                    // links are built.
                    linkView.setOnClickListener {
                        listener?.onActionClicked(linkView, offer, action)
                    }
                    typeface?.let {
                        // The given family is forced to bold for link labels.
                        linkView.setTypeface(it, Typeface.BOLD)
                    }

                    // Only the last link rounds its bottom corners, using the bubble's bottom
                    // radii; a plain ShapeAppearanceModel() keeps square corners on the other
                    // links.
                    val shapeAppearanceModel = if (index == lastLinkIndex) {
                        ShapeAppearanceModel()
                            .toBuilder()
                            .setBottomLeftCorner(CornerFamily.ROUNDED, radius.bottomLeft.toFloat())
                            .setBottomRightCorner(CornerFamily.ROUNDED, radius.bottomRight.toFloat())
                            .build()
                    } else {
                        ShapeAppearanceModel()
                    }
                    val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

                    linkView.background = shapeDrawable

                    // A divider goes in above each link, including the first one, which separates
                    // the links from the content above.
                    binding.quavitroConvuiProductOfferLinkLayout.addView(linkViewDivider)
                    binding.quavitroConvuiProductOfferLinkLayout.addView(linkView)
                }
                else -> { /* SELECT OPTION NOT AVAILABLE */ }
            }
        }
    }

    fun applyAlignment(alignment: Alignment, verticalPosition: Position, position: Position?) {
        // The bubble gets no fill colour and a divider-coloured stroke, with its corners shaped by
        // the alignment and positions.
        binding.quavitroConvuiProductOffer.setBubbleBackgroundWithDefault(
            backgroundColor = null,
            strokeColor = ContextCompat.getColor(context, R.color.quavitro_convui_dividerColor),
            alignment = alignment,
            verticalPosition = verticalPosition,
            position = position
        )

        // The image gets corner radii from the same alignment and positions as the bubble.
        binding.quavitroConvuiProductOfferImage.applyCornerRadii(alignment, verticalPosition, position, mirrored = true)
    }

    /**
     * With a discount, originPrice is struck through and price is shown as the current price. For
     * example, "20 €" and "15 €" show "20 €" crossed out beside "15 €", while a null price shows
     * only "20 €".
     */
    fun loadPrice(originPrice: String, price: String?, typeface: Typeface?) {
        price?.let {
            binding.quavitroConvuiProductOfferOriginPrice.text = SpannableString(originPrice).apply {
                // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text later
                // inserted at either end from being struck through.
                setSpan(StrikethroughSpan(), 0, originPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.quavitroConvuiProductOfferOriginPrice.visibility = VISIBLE
            binding.quavitroConvuiProductOfferPrice.text = price
        } ?: run {
            binding.quavitroConvuiProductOfferPrice.text = originPrice
            binding.quavitroConvuiProductOfferOriginPrice.visibility = GONE
        }
        // Both price views get the typeface, even when the original price is hidden.
        typeface?.let {
            binding.quavitroConvuiProductOfferPrice.setTypeface(it)
            binding.quavitroConvuiProductOfferOriginPrice.setTypeface(it)
        }
    }

    /**
     * Implemented by the host to handle link taps; it receives the tapped view, the offer and the
     * LinkAction behind it.
     */
    interface ProductOfferClickListener {
        fun onActionClicked(view: TextView, offer: MessageKind.ProductOffer, action: Action)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
