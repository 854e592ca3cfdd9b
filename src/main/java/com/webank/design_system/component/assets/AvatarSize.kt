package com.webank.design_system.component.assets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Avatar sizes, with the side of the avatar. */
enum class AvatarTextSize(val size: Dp) { SMALL(32.dp), LARGE(48.dp) }

/** Avatar icon sizes, with the side of the avatar. */
enum class AvatarIconSize(val dp: Dp) { SMALL(32.dp), LARGE(48.dp) }
