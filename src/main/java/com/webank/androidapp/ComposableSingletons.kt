/*
 * Builds three composable lambdas once, when the object loads, and keeps them as fields so callers
 * reuse the same instances instead of creating new ones. Each lambda fills all the space its
 * parent offers with a green, yellow or red rectangle. The fields share no state and can be read
 * in any order.
 */
package com.webank.androidapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

internal object ComposableSingletons {

    // Shared composable lambdas, each drawing a full-size box in one solid colour.
    internal object WeBankComposeAppKt {

        /**
         * The integer is this lambda's fixed key, distinct for each field, and false marks it as
         * untracked. fillMaxSize(1f) takes the full width and height the parent allows.
         */
        val firstBoxLambda = composableLambdaInstance(129776459, false) @Composable {
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(color = Color.Green, shape = RectangleShape)
            )
        }
        /**
         * Same layout as the green box, only the colour differs.
         */
        val secondBoxLambda = composableLambdaInstance(57760319, false) @Composable {
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(color = Color.Yellow, shape = RectangleShape)
            )
        }
        /**
         * Same layout again, drawn in red.
         */
        val thirdBoxLambda = composableLambdaInstance(280005584, false) @Composable {
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(color = Color.Red, shape = RectangleShape)
            )
        }
    }
}
