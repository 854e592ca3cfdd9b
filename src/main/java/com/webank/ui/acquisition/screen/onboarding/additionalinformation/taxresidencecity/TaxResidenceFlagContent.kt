/*
 * Shows the flag of a tax residence's country as an icon, used as the leading icon of each city
 * field. Its size comes from the theme's section spacing value, not from a dedicated icon size.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.TaxResidence

@Composable
fun TaxResidenceFlagContent(residence: TaxResidence) {
    FlagIcon(
        flag = residence.country.flag,
        modifier = Modifier.size(BFBTheme.spacing.sectionSpacing),
    )
}
