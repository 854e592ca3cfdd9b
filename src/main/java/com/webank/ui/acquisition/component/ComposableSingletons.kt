/*
 * Holds fixed composable lambdas in nested objects, one object per consuming component, so each
 * component can pass the same lambda instance as a slot (icon, navigation, row content) instead of
 * building a new one on every recomposition. Each lambda reads drawable resources and BFBTheme
 * values only when it is invoked during composition.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor9
import com.webank.design_system.foundation.BFBTheme

object ComposableSingletons {
  object TaxResidenceCityCardKt {
    /**
     * Decorative chevron: a null contentDescription keeps it out of accessibility announcements.
     */
    val chevronDownLambda: @Composable () -> Unit = {
      Icon(
          painter = painterResource(id = R.drawable.ic_chevron_down),
          contentDescription = null,
          tint = paletteColor9,
      )
    }
  }

  object CloseableNationalityCardListKt {
    /**
     * The RowScope receiver means this lambda fits only slots that take row-scoped content.
     */
    val closeableNationalityCardListLambda: @Composable RowScope.() -> Unit = {
      Text(text = "ADDDD")
    }
  }

  object FlowTopBarsKt {
    /**
     * Box fills the width and centres the logo; its start padding and the icon's own start padding
     * add up to shift the logo right.
     */
    val logoLambda: @Composable () -> Unit = {
      Box(
          modifier = Modifier.fillMaxWidth().padding(start = BFBTheme.spacing.topBarStartPadding),
          contentAlignment = Alignment.Center,
      ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_logo_extended_full),
            contentDescription = null,
            modifier = Modifier.padding(start = BFBTheme.spacing.logoStartPadding),
            tint = BFBTheme.colors.iconTint,
        )
      }
    }
    val arrowBackLambda: @Composable () -> Unit = {
      Icon(
          painter = painterResource(id = R.drawable.ic_arrow_back),
          contentDescription = "",
          tint = BFBTheme.colors.iconTint,
      )
    }
  }
}
