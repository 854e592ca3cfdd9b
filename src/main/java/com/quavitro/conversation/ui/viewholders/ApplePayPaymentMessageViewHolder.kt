/*
 * Renders a payment message in one of three states: a request with a bold title and a bulleted
 * list of items, or a success or failure shown as plain text. bind picks the state from the
 * message kind and fills the title. For a request only, it also installs a fresh
 * PaymentItemsAdapter that turns each description and price pair into one bullet line.
 * applyAlignment mirrors the inner content layout by sender side. applyBubbleStyle draws the
 * container as a standalone bubble whose outline color follows the payment state.
 */
package com.quavitro.conversation.ui.viewholders

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault

internal class ApplePayPaymentMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(
    view,
    messageListeners,
    conversationConfiguration
) {

    private val titleView = view.findViewById<TextView>(R.id.quavitro_convui_payment_title)

    private val itemsRecyclerView = view.findViewById<RecyclerView>(R.id.quavitro_convui_payment_items)

    private val paymentContainer = view.findViewById<LinearLayout>(R.id.quavitro_convui_payment_container)
    private val contentLayout = view.findViewById<LinearLayout>(R.id.quavitro_convui_message_content_layout)

    /**
     * Both colors are resolved once per holder: the primary one paints item prices and the
     * secondary one paints the bullets.
     */
    private val primaryTextColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_textColorPrimary)
    private val secondaryTextColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_textColorSecondary)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // The cast throws ClassCastException for any other message kind, so this holder may only
        // be bound to payment messages.
        val payment = message.messageKind as MessageKind.ApplePayPayment
        // Only a request has items. Otherwise the list is GONE and takes no space, which also
        // hides a list left from an earlier binding of this recycled holder.
        itemsRecyclerView.visibility = if (payment is MessageKind.ApplePayPayment.Request) View.VISIBLE else View.GONE

        if (payment is MessageKind.ApplePayPayment.Failed) {
            titleView.text = payment.text
        } else if (payment is MessageKind.ApplePayPayment.Request) {
            val typeface = conversationConfiguration.typeface
            titleView.text = SpannableString(payment.title).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            typeface?.let { titleView.typeface = it }
            // A new adapter is built on every bind, so the list always reflects this message's
            // items.
            itemsRecyclerView.adapter = PaymentItemsAdapter(
                context = itemView.context,
                items = payment.items,
                textColor = primaryTextColor,
                bulletColor = secondaryTextColor,
                typeface = typeface
            )
        } else if (payment is MessageKind.ApplePayPayment.Succeeded) {
            titleView.text = payment.text
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        // A left-aligned sender gets right-to-left direction and every other alignment gets
        // left-to-right, which reverses the horizontal order of the content layout's children
        // between the two sides.
        contentLayout.layoutDirection = if (alignment == SenderAlignment.LEFT) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun applyBubbleStyle(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // The background is a fixed window color and the position is always ALONE, so this bubble
        // never joins the grouping of neighboring messages; only the stroke color varies.
        val bubbleAlignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        val bubbleBackgroundColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_windowBackgroundPrimary)
        // The when has no else branch, so it compiles only while Request, Succeeded and Failed
        // cover every ApplePayPayment subtype; a new subtype needs its own stroke color here.
        val bubbleStrokeColor = ContextCompat.getColor(
            itemView.context, when (message.messageKind as MessageKind.ApplePayPayment) {
                is MessageKind.ApplePayPayment.Request ->
                    R.color.quavitro_neutral
                is MessageKind.ApplePayPayment.Succeeded ->
                    R.color.quavitro_azure
                is MessageKind.ApplePayPayment.Failed ->
                    R.color.quavitro_firebrick
            }
        )
        paymentContainer.setBubbleBackgroundWithDefault(
            bubbleBackgroundColor,
            bubbleStrokeColor,
            bubbleAlignment,
            Position.ALONE
        )
    }

    /**
     * Adapter listing the payment items as bullet points.
     */
    private class PaymentItemsAdapter(
        context: Context,
        private val items: List<Pair<String, String>>,
        @ColorInt private val textColor: Int,
        @ColorInt private val bulletColor: Int,
        private val typeface: Typeface?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater = LayoutInflater.from(context)
        /**
         * getDimension returns a float that toInt truncates, so 8.75 px becomes 8. The value
         * serves as the bullet gap and, halved, as the bullet radius.
         */
        private val bulletGap = context.resources.getDimension(
            R.dimen.quavitro_common_margin_small
        ).toInt()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder
            val (description, price) = items[position]
            // Each item is a Pair of description and price, so "Tea" with "2€" gives "Tea - 2€".
            val bulletPointString = "$description - $price"

            val spannableString = SpannableString(bulletPointString)
                .apply {
                    // Starting at description.length + 2 skips the description and " -". For "Tea
                    // - 2€" the span runs from 5 to 8 and covers " 2€", so the price and its
                    // leading space are bolded and colored while the description keeps the view's
                    // own color.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        description.length + 2,
                        bulletPointString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(textColor),
                        description.length + 2,
                        bulletPointString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The BulletSpan constructor that takes a radius exists from API 28 (P) on.
                    // There the radius is half the gap, so a gap of 8 gives a radius of 4; older
                    // versions use the default radius.
                    val bulletPointSpan = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                            android.text.style.BulletSpan(bulletGap, bulletColor, bulletGap / 2)
                        }
                        else -> android.text.style.BulletSpan(bulletGap, bulletColor)
                    }
                    setSpan(
                        bulletPointSpan,
                        0,
                        0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            holder.itemTextView.apply {
                text = spannableString
                // The label is needed because inside apply a bare typeface would resolve to the
                // TextView's own property. A null adapter typeface is passed through as is.
                typeface = this@PaymentItemsAdapter.typeface
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(
                R.layout.quavitro_convui_message_apple_pay_payment_request_item, parent, false
            )
            return ViewHolder(view)
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemTextView: TextView = view.findViewById(R.id.quavitro_convui_payment_item)
        }
    }
}
