/*
 * Supplies a selection callback that does nothing and matches the (index, value, all values)
 * signature, for previews.
 */
package com.webank.design_system.component.bottomsheet

/**
 * 预览模式使用的默认选中变化回调（空实现）。
 */
internal object PreviewOnSelectionChanged : (Int, String?, List<String>) -> Unit {

    override fun invoke(index: Int, value: String?, allSelectedValues: List<String>) {
        // 预览阶段不处理选中逻辑
    }
}
