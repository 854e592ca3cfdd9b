/*
 * Holds one shared composable lambda that draws an empty spacer sized to the bottom navigation bar
 * inset, built once as an object field.
 */
package com.webank.ui.acquisition.screen.profile.communication

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsProfileCommunicationScreenKt {
    @JvmField
    val insetsSpacerLambda: @Composable () -> Unit = {
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}
