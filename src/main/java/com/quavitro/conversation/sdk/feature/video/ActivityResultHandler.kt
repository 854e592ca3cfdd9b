/*
 * Routes an activity result back to the video screens: type 0 re-runs VideoActivity's back-press
 * handling once overlay permission is granted, and any other type hands the result to
 * VideoLobbyActivity.
 */
package com.quavitro.conversation.sdk.feature.video

import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity

internal class ActivityResultHandler(private val activity: AppCompatActivity, private val type: Int): ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                // The result payload is ignored; overlay permission is re-read from Settings, and
                // the cast throws ClassCastException if the activity isn't a VideoActivity.
                if (Settings.canDrawOverlays(this.activity as VideoActivity)) {
                    (activity as VideoActivity).backPressedCallback.handleOnBackPressed()
                }
            }
            else -> {
                (activity as VideoLobbyActivity).handlePermissionsResult()
            }
        }
    }
}
