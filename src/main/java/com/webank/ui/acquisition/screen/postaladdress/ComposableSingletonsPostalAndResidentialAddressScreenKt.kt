/*
 * Holds shared, stateless composable lambdas for the postal and residential address screen, each
 * built once with composableLambdaInstance and reused across recompositions. Two draw nothing, one
 * supplies the search bar placeholder text, and one renders a bordered no-results message.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal object ComposableSingletonsPostalAndResidentialAddressScreenKt {
  /**
   * The lambda accepts an action but ignores it and emits no UI.
   */
  val emptyActionContent =
    composableLambdaInstance(
      -734884578,
      false,
    ) @Composable { it: Function0<Unit> ->
    }
  val emptyModifierContent =
    composableLambdaInstance(
      866949621,
      false,
    ) @Composable { it: Modifier ->
    }
  /**
   * The placeholder text comes from a localized string resource.
   */
  val searchBarPlaceholder =
    composableLambdaInstance(
      1841788216,
      false,
    ) @Composable {
      Text(
        stringResource(R.string.additional_information_postal_address_screen_searchbar_placeholder),
      )
    }
  /**
   * The AnimatedVisibilityScope receiver goes unused here.
   */
  val noResultsContent =
    composableLambdaInstance(
      3313347,
      false,
    ) @Composable { it: AnimatedVisibilityScope ->
      val text = stringResource(R.string.residential_address_screen_no_results)
      val textStyle = BFBTheme.typography.body
      val color = BFBTheme.colors.primaryText
      // Order matters: the first padding (0 horizontal, large vertical) spaces the box outside its
      // border, and the second pads the text inside it. The test tag lets UI tests find the box.
      val modifier =
        Modifier
          .padding(0.dp, BFBTheme.dimens.large)
          .border(
            BorderStroke(BFBTheme.dimens.small, BFBTheme.colors.border),
            RoundedCornerShape(BFBTheme.dimens.radius),
          )
          .padding(BFBTheme.dimens.large)
          .testTag("AutoCompleteBox")
          .fillMaxWidth()
      Text(text, modifier, color, style = textStyle)
    }
}
