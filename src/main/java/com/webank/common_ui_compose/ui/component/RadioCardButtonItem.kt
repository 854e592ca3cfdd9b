/*
 * Holds a radio card's label and an optional expandable field, null by default.
 */
package com.webank.common_ui_compose.ui.component

data class RadioCardButtonItem(val label: String,
                               val expandableField: ExpandableRadioCardButtonItem? = null)
