/*
 * Shows one image attachment full screen: onCreate makes a bare ImageView the whole content, then
 * has Glide load the url of the MessageAttachment.Image read from the intent.
 */
package com.quavitro.conversation.sdk.feature.chatbox.attachment

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.bumptech.glide.Glide
import com.quavitro.conversation.ui.models.MessageAttachment

/**
 * Shows a received image attachment full screen.
 */
internal class ImageAttachmentViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        setContentView(imageView)
        // A missing or differently typed extra yields null and leaves the view empty.
        IntentCompat.getParcelableExtra(intent, "ImageAttachmentViewerActivity.ATTACHMENT_EXTRA", MessageAttachment.Image::class.java)
            ?.let { Glide.with(this).load(it.url).into(imageView) }
    }
}
