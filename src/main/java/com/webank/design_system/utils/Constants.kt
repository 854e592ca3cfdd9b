package com.webank.design_system.utils

import androidx.compose.ui.unit.dp

// Fixed sizes that components and screens read outside a theme (elevations, icon and divider sizes).
val elevation = 4.dp
val elevationDark = 8.dp
val appBarElevation = 4.dp
val cardElevation = 4.dp
val cardElevationSmall = 2.dp
val dividerHeight = 1.dp
val iconSize = 24.dp
val iconSizeSmall = 16.dp
val iconSizeLarge = 32.dp
val iconContainerSize = 40.dp
val badgeIconSize = 12.dp
val iconTextActionWidth = 72.dp
val roundedCornerRadius = 16.dp
val screenTopPadding = 16.dp
