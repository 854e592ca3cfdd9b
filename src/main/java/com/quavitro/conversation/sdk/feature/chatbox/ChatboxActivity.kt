/*
 * Hosts the chatbox screen: it inflates the layout, styles the toolbar from the shared chatbox
 * configuration and places a chat fragment in its container. It registers as a configuration
 * listener in onCreate so the toolbar is restyled on each change, and unregisters in onDestroy. A
 * coroutine collecting dismiss events from the shared event bus closes the screen. Attachments
 * delivered by the parent class are sent through the conversation controller using the fragment's
 * context.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.databinding.QuavitroSdkChatboxActivityBinding
import com.quavitro.conversation.sdk.feature.chatbox.attachment.AttachmentActivity
import com.quavitro.conversation.sdk.feature.chatbox.attachment.UploadFile
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.tracking.TrackedEvent
import com.quavitro.conversation.sdk.feature.tracking.track
import com.quavitro.conversation.sdk.utility.EventBus
import com.quavitro.conversation.sdk.utility.cancelJobs
import com.quavitro.conversation.sdk.utility.setFont
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance

internal class ChatboxActivity : AttachmentActivity(), ChatboxConfigurationListener {

	@VisibleForTesting
	lateinit var binding: QuavitroSdkChatboxActivityBinding

	@VisibleForTesting
	lateinit var chatboxFragment: ChatboxFragment

	override fun onAttachmentReady(uploadFile: UploadFile) {
		logForObject(Logger.Level.VERBOSE, "sendAttachment", null)
		with(chatboxFragment) {
			logForObject(Logger.Level.VERBOSE, "sendAttachment", null)
			// When the fragment is not attached its context is null, so nothing is sent and the
			// sending state stays unchanged.
			context?.let {
				QuaviTroSDK.conversationControllerImpl.sendAttachmentMessage(it, uploadFile)
				setAttachmentSending(true)
			}
		}
	}

	private fun setupToolbar() {
		val configuration = QuaviTroSDK.chatboxControllerImpl.configuration
		with(binding.quavitroSdkChatboxToolbar) {
			setSupportActionBar(this)
			supportActionBar?.setDisplayHomeAsUpEnabled(true)
			// A null or empty configured title both fall back to the bundled string resource, so
			// "" shows the default title.
			supportActionBar?.setTitle(
				configuration.toolbarTitle?.let { if (it.isEmpty()) null else it }
					?: this@ChatboxActivity.resources.getString(R.string.quavitro_conversation_title)
			)

			// Only direct TextView children of the toolbar are restyled; 0x000000 has zero alpha,
			// so their background becomes transparent.
			configuration.fontPath?.let { path ->
				for (i in 0 until childCount) {
					val view = getChildAt(i)
					if (view is TextView) {
						view.setBackgroundColor(0x000000)
						view.setFont(view.context.assets, path)
					}
				}
			}

			// The main color tints the toolbar's ImageButtons, such as the up arrow enabled above,
			// and the title and subtitle text.
			configuration.toolbarMainColor?.let {
				for (i in 0 until childCount) {
					val view = getChildAt(i)
					if (view is ImageButton) {
						view.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
					}
				}
				setTitleTextColor(it)
				setSubtitleTextColor(it)
			}

			configuration.toolbarBackgroundColor?.let {
				this.setBackgroundColor(it)
			}
		}
	}

	override fun onChatboxConfigurationChanged(
		configuration: ChatboxConfiguration
	) {
		// The argument is unused; setupToolbar rereads the configuration from the controller.
		setupToolbar()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		logForObject(Logger.Level.VERBOSE, "onCreate", null)

		binding = QuavitroSdkChatboxActivityBinding.inflate(layoutInflater)
		val view = binding.root
		setContentView(view)

		setupToolbar()

		// Must stay paired with the removal in onDestroy, or the controller keeps calling into a
		// destroyed activity.
		QuaviTroSDK.chatboxControllerImpl.configurationListeners.add(this)

		// A recreated activity keeps the fragment restored in its container rather than adding a second one
		chatboxFragment = supportFragmentManager.findFragmentById(R.id.quavitro_sdk_chatbox_fragment_container) as? ChatboxFragment ?: ChatboxFragment()
		// Only a newly constructed fragment is not yet added, so the transaction runs once per
		// fresh container.
		if (!chatboxFragment.isAdded) supportFragmentManager
			.beginTransaction()
			.run {
				add(R.id.quavitro_sdk_chatbox_fragment_container, chatboxFragment, null)
				commit()
			}

		val name = ChatboxActivity::class.java.name
		val job = QuaviTroSDK.eventBusScope {
			EventBus.sharedEvents.filterIsInstance<DismissChatboxEvent>().collect { close() }
		}
		// Keep the job under this class name so it can be cancelled in onDestroy
		if (EventBus.jobs[name] == null) {
			EventBus.jobs[name] = mutableListOf(job)
		} else {
			// Each onCreate appends a job, so the list can hold several for this class.
			EventBus.jobs[name]!!.add(job)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		logForObject(Logger.Level.VERBOSE, "onDestroy", null)

		QuaviTroSDK.chatboxControllerImpl.configurationListeners.remove(this)
		this.cancelJobs()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The home item is the up arrow enabled in setupToolbar; it closes the screen the same way
		// a dismiss event does.
		return if (item.itemId == android.R.id.home) {
			close()
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	private fun close() {
		logForObject(Logger.Level.VERBOSE, "close", null)
		// Both closing paths go through here, so each one records one tracking event before
		// finishing.
		track(TrackedEvent.Chatbox.ChatboxClosed)
		finish()
	}

	companion object

	internal class DismissChatboxEvent

}
