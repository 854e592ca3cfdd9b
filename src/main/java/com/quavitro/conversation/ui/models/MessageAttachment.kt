/*
 * Models every kind of attachment a conversation message can carry as a closed hierarchy, and most
 * concrete kinds expose a TYPE_NAME constant naming them. Only uploads are parsed here. The outer
 * parseFromXMPP reads a JSON string, requires its type to be "upload", and passes the nested data
 * object to the Image or File parser depending on whether the MIME type starts with "image".
 * Image, File, CardImage, Availability and the action classes are Parcelable. Escalation and Video
 * group call events that share a correlation id.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

@Keep
sealed class MessageAttachment {
  @Keep
  @Parcelize
  class Image(val fileName: String, val mimeType: String, val url: String) : MessageAttachment(), Parcelable {
    companion object {
      const val TYPE_NAME = "IMAGE"

      /**
       * Reads the keys name, type and url. getString throws JSONException when any key is missing,
       * so an Image is never built from partial data.
       */
      @Keep
      @Throws(JSONException::class)
      fun parseFromXMPP(data: JSONObject): Image = Image(
        fileName = data.getString("name"),
        mimeType = data.getString("type"),
        url = data.getString("url")
      )
    }
  }

  @Keep
  @Parcelize
  class File(val fileName: String, val mimeType: String, val url: String) : MessageAttachment(), Parcelable {
    /**
     * The prefix test is case-sensitive: "image/png" gives true, but "Image/PNG" gives false.
     */
    @get:Keep
    val isImage: Boolean
      get() = mimeType.startsWith("image")

    /**
     * Copies the three fields unchanged whether or not isImage holds, so the caller decides when
     * the conversion makes sense.
     */
    @Keep
    fun toImage(): Image = Image(fileName, mimeType, url)

    companion object {
      const val TYPE_NAME = "FILE"

      // Reads the same keys as Image.parseFromXMPP, so the choice between the two types is made by
      // the caller, not by the payload shape.
      @Keep
      @Throws(JSONException::class)
      fun parseFromXMPP(data: JSONObject): File = File(
        fileName = data.getString("name"),
        mimeType = data.getString("type"),
        url = data.getString("url")
      )
    }
  }

  @Keep
  class Link(val name: String, val url: String) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "LINK"
    }
  }

  @Keep
  class Offer(val description: String, val url: String) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "OFFER"
    }
  }

  @Keep
  class LiveAgentRequested : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "LIVE_AGENT_REQUESTED"
    }
  }

  @Keep
  class WaitingTimeEstimated(
    val content: String,
    val replyType: WaitingTimeReplyType,
    val estimationType: WaitingTimeEstimationType
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "WAITING_TIME_ESTIMATED"
    }
  }

  @Keep
  class WaitingTimeExceeded(
    val content: String,
    val replyType: WaitingTimeReplyType
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "WAITING_TIME_EXCEEDED"
    }
  }

  @Keep
  class Product(val title: String, val productUrl: String) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "PRODUCT"
    }
  }

  /**
   * name and price are required, while image, offerPrice, availability and description may be
   * null. actions may be empty.
   */
  @Keep
  class ProductOffer(
    val image: CardImage?,
    val name: String,
    val price: String,
    val offerPrice: String?,
    val availability: Availability?,
    val description: String?,
    val actions: Array<Action>
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "PRODUCT_OFFER"
    }

    @Keep
    @Parcelize
    class Availability(val status: AvailabilityStatus) : Parcelable

    @Keep
    enum class AvailabilityStatus {
      AVAILABLE,
      UNAVAILABLE
    }
  }

  @Keep
  class ProductOfferBundle(
    val productOffers: List<ProductOffer>
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "PRODUCT_OFFER_BUNDLE"
    }
  }

  @Keep
  class Card(
    val image: CardImage?,
    val title: String?,
    val text: String?,
    val actions: Array<Action>
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "CARD"
    }
  }

  @Keep
  @Parcelize
  class CardImage(val url: String, val description: String) : Parcelable

  /**
   * type defaults to LINK, and each subclass passes its own value, so type always matches the
   * concrete action class.
   */
  @Keep
  abstract class Action(val type: ActionType = ActionType.LINK) : Parcelable

  @Keep
  @SuppressWarnings("WeakerAccess")
  enum class ActionType {
    LINK,
    SELECT
  }

  @Keep
  @Parcelize
  class LinkAction(
    val url: String,
    val title: String? = null
  ) : Action(type = ActionType.LINK)

  @Keep
  @Parcelize
  class SelectAction(
    val title: String
  ) : Action(type = ActionType.SELECT)

  /**
   * actionType defaults to LINK when the sender does not specify SELECT.
   */
  @Keep
  class CardBundle(
    val title: String?,
    val cards: List<Card>,
    val actionType: ActionType = ActionType.LINK
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "CARD_BUNDLE"
    }
  }

  @Keep
  class QuickReplyMenu(
    val message: String,
    val choices: Array<String>
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "QUICK_REPLY_MENU"
    }
  }

  /* Escalation Messages */

  @Keep
  sealed class Escalation(
    val type: EscalationType,
    val correlationId: String
  ) : MessageAttachment() {
    @Keep
    enum class EscalationType {
      @Keep VOICE, @Keep VIDEO;

      companion object {
        // Unknown values fall back to VIDEO
        @JvmStatic
        fun parse(type: String): EscalationType = try {
          valueOf(type.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
          VIDEO
        }
      }
    }

    @Keep class Invitation(type: EscalationType, correlationId: String) : Escalation(type, correlationId) {
      companion object {
        const val TYPE_NAME = "ESCALATION_INVITATION_SENT"
      }
    }

    @Keep class Accept(type: EscalationType, correlationId: String) : Escalation(type, correlationId) {
      companion object {
        const val TYPE_NAME = "ESCALATION_ACCEPTED"
      }
    }

    /**
     * Adds a free-form reason to the shared type and correlationId fields.
     */
    @Keep class Ended(type: EscalationType, correlationId: String, val reason: String) : Escalation(type, correlationId) {
      companion object {
        const val TYPE_NAME = "ESCALATION_ENDED"
      }
    }
  }

  /**
   * Has no fields and no TYPE_NAME. It stands for any attachment kind that has no model of its
   * own.
   */
  @Keep
  class Unsupported : MessageAttachment()

  @Keep
  sealed class Video(val correlationId: String) : MessageAttachment() {
    /**
     * Both call events carry only the correlation id that links them to the same call.
     */
    @Keep class HungUp(correlationId: String) : Video(correlationId) {
      companion object {
        const val TYPE_NAME = "HUNG_UP"
      }
    }

    @Keep class PickedUp(correlationId: String) : Video(correlationId) {
      companion object {
        const val TYPE_NAME = "PICKED_UP"
      }
    }
  }

  @Keep
  class ApplePayPaymentSuccess(val correlationId: String) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "SUCCESSFUL_APPLE_PAY_PAYMENT_RESPONSE"
    }
  }

  @Keep
  class ApplePayPaymentFailed(val correlationId: String) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "FAILED_APPLE_PAY_PAYMENT_RESPONSE"
    }
  }

  /**
   * receivedMessage is optional and may be null.
   */
  @Keep
  class ApplePayPaymentRequested(
    val correlationId: String,
    val payment: ApplePayPayment,
    val receivedMessage: ReceivedMessage?
  ) : MessageAttachment() {
    companion object {
      const val TYPE_NAME = "APPLE_PAY_PAYMENT_REQUESTED"
    }
  }

  companion object {
    @Keep
    @Throws(JSONException::class)
    fun parseFromXMPP(content: String): MessageAttachment? {
      val root = JSONObject(content)
      val isUpload = root.getString("type") == "upload"
      // data and its type are read before isUpload is acted on. A payload without them therefore
      // throws JSONException instead of returning null, even when it is not an upload.
      val data = root.getJSONObject("data")
      // Uses the same case-sensitive prefix rule as File.isImage, so the two classifications
      // agree.
      val isImage = data.getString("type").startsWith("image")
      return if (isUpload && isImage) Image.parseFromXMPP(data)
      else if (isUpload) File.parseFromXMPP(data)
      else null
    }
  }
}
