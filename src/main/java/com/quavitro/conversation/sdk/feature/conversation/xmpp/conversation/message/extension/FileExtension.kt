/*
 * Models one shared file as a protocol element with filename, mime-type and url children, and it
 * can be parceled. toXML writes the three children, and FileExtensionProvider reads them back in
 * any order. toMessageKind chooses image or generic-file display from the MIME type and copies the
 * same three values into a UI attachment.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import android.os.Parcelable
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import kotlinx.parcelize.Parcelize
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

@Parcelize
internal class FileExtension(val filename: String, val mimeType: String, val url: String) : ProtocolExtension, Parcelable {

    /**
     * The no-argument form builds a file whose filename, MIME type and URL are all empty strings.
     */
    constructor() : this("", "", "")

    /**
     * The test is a case-sensitive prefix match: "image/png" yields MessageKind.Image, while
     * "application/pdf" or "Image/png" yields MessageKind.File.
     */
    fun toMessageKind(): MessageKind {
        // The URL arrives XML-escaped; "&amp;" and "&lt;" are turned back into plain characters
        return if (mimeType.startsWith("image/")) {
            MessageKind.Image(
                MessageAttachment.Image(
                    fileName = filename,
                    mimeType = mimeType,
                    url = url.replace("&amp;", "&").replace("&lt;", "<")
                )
            )
        } else {
            MessageKind.File(
                MessageAttachment.File(
                    fileName = filename,
                    mimeType = mimeType,
                    url = url.replace("&amp;", "&").replace("&lt;", "<")
                )
            )
        }
    }

    override fun getElementName(): String {
        return "file"
    }

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/file"
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The start tag is closed first so the children nest inside it. They are written as
        // filename, mime-type, url, but the provider does not depend on that order.
        xml.rightAngleBracket()
        xml.openElement("filename")
        xml.text(filename)
        xml.closeElement("filename")
        xml.openElement("mime-type")
        xml.text(mimeType)
        xml.closeElement("mime-type")
        xml.openElement("url")
        xml.text(url)
        xml.closeElement("url")
        xml.closeElement(this)

        return xml
    }
}
