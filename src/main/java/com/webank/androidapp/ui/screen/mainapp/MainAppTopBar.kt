/*
 * Shows the main app's top bar only while the caller's visibility state is true. The bar has a
 * centred title, the user's initials as a tappable avatar on the left and one chat action on the
 * right. The caller owns the state and both callbacks; this function only reads them and forwards
 * taps.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.component.assets.AvatarText
import com.webank.design_system.component.assets.AvatarTextSize
import com.webank.design_system.foundation.BFBTheme

@Composable
fun TopBar(
    visibilityState: MutableState<Boolean>,
    title: String,
    userNameInitial: String,
    onAvatarClicked: () -> Unit,
    hasChatBadge: Boolean,
    onLiveChatButtonClicked: () -> Unit
) {
    // Reading the state's value during composition makes a change to it recompose this function,
    // which adds or removes the bar; when false, nothing is emitted.
    if (visibilityState.value) {
        // The list always holds this one action, and its icon switches to the badged drawable
        // whenever hasChatBadge is true.
        val actions =
            listOf(
                TopBarAction(
                    if (hasChatBadge) R.drawable.ic_chat_with_badge else R.drawable.ic_chat,
                    { onLiveChatButtonClicked() }
                )
            )
        // The avatar goes in as leadingContent; composed lets the interaction source be remembered
        // inside the modifier, and indication = null drops the ripple on tap.
        TopBarWithConfig(
            TopBarConfig(
                title = title,
                style = TopBarStyle.CENTRED_TITLE,
                leadingContent = {
                    AvatarText(
                        initials = userNameInitial,
                        backgroundColor = BFBTheme.colors.avatarBackground,
                        textColor = BFBTheme.colors.avatarContent,
                        avatarTextSize = AvatarTextSize.SMALL,
                        modifier =
                            Modifier.padding(start = BFBTheme.spacing.topBarStartPadding).composed {
                                // Clickable without ripple indication
                                clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = onAvatarClicked,
                                )
                            },
                    )
                },
                actions = actions
            )
        )
    }
}
