/*
 * Holds one composable lambda drawing the contact section header. The localized string is
 * upper-cased with the device's default locale, so case mapping follows the device language, then
 * styled with the theme's section-header typography and color.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme
import java.util.Locale

internal object `ComposableSingletons$IconTextKt` {
  @JvmField
  val `lambda-1`: @Composable () -> Unit = {
    Text(text = stringResource(
        R.string.data_review_screen_section_contact).uppercase(Locale.getDefault()),
        style = BFBTheme.typography.sectionHeader,
        color = BFBTheme.colors.sectionHeaderText)
  }
}
