/*
 * Holds four composable lazy-list item bodies as values of a singleton object, so each lambda is
 * built once and then shared instead of being recreated. Each one ignores its LazyItemScope
 * receiver and draws one element: a subtitle section, the synthesis title, a padded primary
 * button, or a fixed-size spacer.
 */
package com.webank.ui.credit.screen.personalloansynthesis

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.credit.component.showSynthesisTitle

internal object ComposableSingletonsPersonalLoanSynthesisDetailsKt {

    val itemLambda1: @Composable() (LazyItemScope.() -> Unit) =
        {
            PersonalLoanSynthesisSubtitleSection()
        }

    val itemLambda2: @Composable() (LazyItemScope.() -> Unit) =
        {
            showSynthesisTitle()
        }

    val itemLambda3: @Composable() (LazyItemScope.() -> Unit) =
        {
            val title = stringResource(id = R.string.credit_personal_loans_synthesis_button_title)
            PrimaryButton(
                modifier = Modifier.padding(horizontal = BFBTheme.dimens.standardSpacing),
                text = title,
                onClick = {},
            )
        }

    val itemLambda4: @Composable() (LazyItemScope.() -> Unit) =
        {
            Spacer(modifier = Modifier.size(size = BFBTheme.dimens.standardSpacing))
        }
}
