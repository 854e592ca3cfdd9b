/*
 * Exposes Compose's None and Underline decorations through this object, importing Compose's class
 * under an alias so the two names don't clash.
 */
package com.webank.design_system.dictionary

import androidx.compose.ui.text.style.TextDecoration as ComposeTextDecoration

object TextDecoration {
    val none = ComposeTextDecoration.None
    val underline = ComposeTextDecoration.Underline
}
