/*
 * Supplies a close callback that does nothing, for use in previews.
 */
package com.webank.design_system.component.bottomsheet

/**
 * 预览模式使用的默认关闭回调（空实现）。
 */
internal object PreviewOnDismiss : () -> Unit {

    override fun invoke() {
        // 预览阶段不处理关闭逻辑
    }
}
