/*
 * Draws a year heading row in the statement lazy list from a StatementUI value.
 */
package com.webank.ui.commun.accountdetail.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.commun.accountdetail.StatementUI

class StatementHeaderItem(private val header: StatementUI): @Composable (LazyItemScope) -> Unit{

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The unchecked cast throws ClassCastException for any StatementUI that is not a
        // YearHeader, so this item must only be built for year headers; the year is shown through
        // toString.
        Text(
            text = (header as StatementUI.YearHeader).year.toString(),
            modifier = Modifier.padding(
                vertical = BFBTheme.spacing.large
            ),
            color = BFBTheme.colors.secondary,
            style = BFBTheme.typography.subtitle,
        )    }
}
