/*
 * Opens the chatbox for the captured activity on tap, and does nothing while the controller's
 * chatboxController is null.
 */
package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import android.app.Activity
import android.view.View

internal class ChatboxOpenClickListener(
    private val controller: DefaultFloatingButtonControllerImpl,
    private val activity: Activity
) : View.OnClickListener {

    override fun onClick(view: View) {
        controller.chatboxController?.presentChatbox(activity)
    }
}
