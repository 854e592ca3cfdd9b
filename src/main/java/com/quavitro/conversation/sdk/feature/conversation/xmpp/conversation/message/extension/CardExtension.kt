/*
 * Models a card payload carried inside an XMPP message: optional title, text and style strings,
 * plus optional image, video and actions child extensions. toXML writes the string fields as plain
 * child elements and then appends each child extension that is present. getExtensions exposes the
 * same three child extensions for embedded-extension handling. toCard converts a parsed card into
 * the UI model, replacing missing strings with empty ones and keeping only select and link
 * actions.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardExtension(
    val title: String?,
    val text: String?,
    val style: String?,
    val image: CardImageExtension?,
    val video: CardVideoExtension?,
    val actions: ActionsExtension?
) : EmbeddedPacketExtension, ProtocolExtension {
    companion object {
        const val element = "card"
        const val namespace = "http://quavitro.com/protocol/card"
    }

    override fun getElementName(): String = element

    override fun getNamespace(): String = namespace

    /**
     * The order is image, video, actions, and absent ones are skipped, so the list may be empty.
     */
    override fun getExtensions(): MutableList<out ExtensionElement> =
        mutableListOf<ExtensionElement>().apply {
            image?.let { add(it) }
            video?.let { add(it) }
            actions?.let { add(it) }
        }

    fun toCard(): MessageKind.Card {

        // A null image and a null url both become an empty string, and the blank check below uses
        // that to decide whether a CardImage is built.
        val image = image?.url ?: ""
        val imageDescription = this.image?.description ?: ""
        val title = title ?: ""
        val description = text ?: ""
        val actions = mutableListOf<MessageAttachment.Action>()
        val cardActions = this.actions?.actions.orEmpty()
        // Actions of any other type are dropped, and the remaining ones keep the order in which
        // they appear in the actions extension.
        cardActions.forEach {
            when (it) {
                is SelectActionExtension -> {
                    val action = MessageAttachment.SelectAction(it.title)
                    actions.add(action)
                }
                is LinkActionExtension -> {
                    // A missing link url becomes an empty string rather than causing the action to
                    // be skipped.
                    val action = MessageAttachment.LinkAction(it.url.orEmpty(), it.title)
                    actions.add(action)
                }
            }
        }


        // A blank url such as "  " yields no image, and a description alone never creates one;
        // style and video are not carried into the UI model.
        return MessageKind.Card(
            image = if (image.isBlank()) null else MessageAttachment.CardImage(
                image,
                imageDescription
            ),
            title = title,
            text = description,
            actions = actions.toTypedArray()
        )
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace).rightAngleBracket()

        // A null field is left out entirely, but an empty string still produces an empty element,
        // e.g. <title></title>.
        title?.let {
            xml.openElement("title")
            xml.text(it)
            xml.closeElement("title")
        }

        text?.let {
            xml.openElement("text")
            xml.text(it)
            xml.closeElement("text")
        }

        style?.let {
            xml.openElement("style")
            xml.text(it)
            xml.closeElement("style")
        }

        image?.let {
            xml.append(it)
        }

        video?.let {
            xml.append(it)
        }

        actions?.let {
            xml.append(it)
        }
        xml.closeElement(this)


        return xml
    }


}
