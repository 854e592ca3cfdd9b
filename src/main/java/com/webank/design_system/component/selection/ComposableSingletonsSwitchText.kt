/*
 * Holds three ComposableLambda instances with distinct keys but identical bodies, each drawing the
 * ic_shield drawable as an Icon padded horizontally by BFBTheme.spacing.medium. All three are
 * built once when the object initializes and read as static fields, so callers reuse each instance
 * rather than allocating a new lambda.
 */
package com.webank.design_system.component.selection

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

internal object ComposableSingletonsSwitchText {
  @JvmField
  val `lambda-1`: ComposableLambda = composableLambdaInstance(
    -2052269129,
    false,
    @Composable {
      // contentDescription is null, so accessibility services treat the icon as decorative and
      // announce nothing for it.
      Icon(
        painter = painterResource(id = R.drawable.ic_shield),
        contentDescription = null,
        modifier = Modifier.padding(horizontal = BFBTheme.spacing.medium)
      )
    }
  )

  @JvmField
  val `lambda-2`: ComposableLambda = composableLambdaInstance(
    -1454666664,
    false,
    @Composable {
      Icon(
        painter = painterResource(id = R.drawable.ic_shield),
        contentDescription = null,
        modifier = Modifier.padding(horizontal = BFBTheme.spacing.medium)
      )
    }
  )

  @JvmField
  val `lambda-3`: ComposableLambda = composableLambdaInstance(
    1052033402,
    false,
    @Composable {
      Icon(
        painter = painterResource(id = R.drawable.ic_shield),
        contentDescription = null,
        modifier = Modifier.padding(horizontal = BFBTheme.spacing.medium)
      )
    }
  )
}
