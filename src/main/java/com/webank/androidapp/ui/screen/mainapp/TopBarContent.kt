/*
 * Renders the top bar from the shared title, visibility and screen states, and wires its two
 * buttons. An avatar tap logs an analytics event and then calls onNavigate. A live-chat tap opens
 * chat through the view model, but on API 33 and later only after the notification permission is
 * granted; otherwise it launches the permission request instead.
 */
package com.webank.androidapp.ui.screen.mainapp

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.webank.analytics.core.model.event.AccountEventTag

class TopBarContent(
    private val isVisible: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val screenState: State<MainAppScreenState>,
    private val viewModel: MainAppViewModel,
    private val onNavigate: () -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    @Composable
    operator fun invoke() {
        // The Context is captured during composition because the click lambda, which runs outside
        // composition, needs it for the permission check.
        val context = LocalContext.current
        val onProfileClick = {
            viewModel.trackEvent(AccountEventTag.HomePageProfileButton, null)
            onNavigate()
        }
        val onLiveChatClick = { viewModel.onLiveChatClicked() }
        // The title, initials and chat badge are read from State values here, so a change to any
        // of them recomposes this call.
        TopBar(
            visibilityState = isVisible,
            title = title.value,
            userNameInitial = screenState.value.userNameInitials,
            onAvatarClicked = onProfileClick,
            hasChatBadge = screenState.value.hasNewMessage,
            onLiveChatButtonClicked = {
                // On Android 13 and later the notification permission is asked for first
                if (Build.VERSION.SDK_INT >= 33) {
                    // Granted permission opens chat immediately. In any other case only the
                    // permission request is launched, so that tap does not open chat.
                    when (
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        PackageManager.PERMISSION_GRANTED -> onLiveChatClick()

                        else -> permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so chat opens
                    // without a check.
                    onLiveChatClick()
                }
            }
        )
    }
}
