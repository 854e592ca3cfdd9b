package com.webank.design_system.foundation

import androidx.compose.ui.unit.Dp

/**
 * 图标大小token
 *
 * @property icon24：基础图标的尺寸
 * @property icon36：弹窗关闭按钮图标尺寸
 * @property size8：可以想象成一个方块或椭圆，把带颜色的点就像一个画框一样包在里面，并确保这个点永远不会和[色彩token]的"choice"组件发生交叉。
 * @property size52：图文icon特殊尺寸
 */
data class BFBDimension(
    val icon24: Dp,
    val icon36: Dp,
    val size8: Dp,
    val size52: Dp,
    val dimension100: Dp,
)
