package com.webank.design_system.component.assets

/** Avatar sizes. */
enum class AvatarTextSize { SMALL, LARGE }

/** Avatar icon sizes. */
enum class AvatarIconSize { SMALL, LARGE }
