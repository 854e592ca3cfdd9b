/*
 * Holds six prebuilt composable lambdas that render indicator samples. Four of them give
 * DotIndicator every combination of its isCurrent and inverted flags. The other two show
 * PageIndicator with count 4 and selectedIndex 0, once plain and once inverted. Each lambda is
 * created once, when the object is first accessed, so every caller shares the same instance across
 * compositions.
 */
package com.webank.common_ui_compose.design_system.display

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

// Sample content for the indicator composables, each centred in a padded box.
object ComposableSingletonsMultipleElementsIndicatorKt {
    /**
     * The integer passed to composableLambdaInstance is the key for this lambda's group, and each
     * of the six keys differs.
     */
    val indicatorLambda1 = composableLambdaInstance(
        -1842797427,
        false,
        @Composable {
            // Padding comes before wrapContentSize, so the theme spacing surrounds the indicator.
            // The indicator keeps its own measured size and is centred when given more room.
            Box(modifier = Modifier.padding(BFBTheme.spacing.padding).wrapContentSize(Alignment.Center)) {
                DotIndicator(
                    isCurrent = false,
                    inverted = false
                )
            }
        }
    )
    val indicatorLambda2 = composableLambdaInstance(
        305577176,
        false,
        @Composable {
            // Uses a fixed 16.dp instead of the theme spacing used by indicatorLambda1 and
            // indicatorLambda4.
            Box(modifier = Modifier.padding(16.dp).wrapContentSize(Alignment.Center)) {
                DotIndicator(
                    isCurrent = true,
                    inverted = false
                )
            }
        }
    )
    val indicatorLambda3 = composableLambdaInstance(
        -1773710439,
        false,
        @Composable {
            Box(modifier = Modifier.padding(16.dp).wrapContentSize(Alignment.Center)) {
                PageIndicator(
                    count = 4,
                    selectedIndex = 0,
                    inverted = false
                )
            }
        }
    )
    val indicatorLambda4 = composableLambdaInstance(
        1269410018,
        false,
        @Composable {
            Box(modifier = Modifier.padding(BFBTheme.spacing.padding).wrapContentSize(Alignment.Center)) {
                DotIndicator(
                    isCurrent = false,
                    inverted = true
                )
            }
        }
    )
    val indicatorLambda5 = composableLambdaInstance(
        -2136226259,
        false,
        @Composable {
            Box(modifier = Modifier.padding(16.dp).wrapContentSize(Alignment.Center)) {
                DotIndicator(
                    isCurrent = true,
                    inverted = true
                )
            }
        }
    )
    val indicatorLambda6 = composableLambdaInstance(
        -715256850,
        false,
        @Composable {
            Box(modifier = Modifier.padding(16.dp).wrapContentSize(Alignment.Center)) {
                // Same arguments as indicatorLambda3 except inverted, so the two render as a plain
                // and inverted pair.
                PageIndicator(count = 4, selectedIndex = 0, inverted = true)
            }
        }
    )
}
