/*
 * Holds ready-made composable lambdas; each one is built once, when its enclosing object is first
 * accessed, and callers get that same instance every time. The VerticalStepperKt group provides
 * three lazy-list items and three text blocks with fixed French copy. Each lazy-list item draws
 * one VerticalStepperKey with a fixed step number and icon-state pair. The three preview groups
 * each wrap one preview function as a ComposableLambda. No state is shared between instances, and
 * none depends on another being created first.
 */
package com.webank.design_system.component.stepper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.progressBar.ElementState
import com.webank.design_system.foundation.BFBTheme

// Shared composable lambda instances used by the stepper composables and their previews.
@Suppress("ClassName")
object ComposableSingletons {
    /**
     * Sample step items and text content for the vertical stepper: the first three take a
     * LazyItemScope they ignore, and the last three take no parameter.
     */
    @Suppress("ClassNaming")
    object VerticalStepperKt {
        /**
         * Each key passed to composableLambdaInstance is a fixed integer that differs from every
         * other key in this object, and tracked is false on every instance.
         */
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            key = 476878848,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                VerticalStepperKey(
                    stepNumber = 1,
                    stepData = StepData(
                        currentIconState = ElementState.Active,
                        nextIconState = ElementState.Completed
                    )
                )
                // Step 1 pairs an Active current icon with a Completed next icon. Unlike lambda-2
                // and lambda-3, it has no padded Column, so the key and the 8 dp spacer go
                // straight into the item's layout.
                Spacer(modifier = Modifier.size(8.dp))
            }
        )
        /**
         * Step 2 reverses step 1's states, Completed then Active. It sits inside a Column padded 8
         * dp on all sides, with children stacked from the top and aligned to the start edge.
         */
        val `lambda-2`: ComposableLambda = composableLambdaInstance(
            key = 1705588087,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalStepperKey(
                        stepNumber = 2,
                        stepData = StepData(
                            currentIconState = ElementState.Completed,
                            nextIconState = ElementState.Active
                        )
                    )
                    // The spacer sits inside the padded Column, so the gap below the key is 8 dp
                    // of spacer plus 8 dp of padding, 16 dp in all.
                    Spacer(modifier = Modifier.size(8.dp))
                }
            }
        )
        /**
         * Step 3 uses an Inactive current icon and an Active next icon, with the same padded
         * Column layout and 16 dp bottom gap as step 2.
         */
        val `lambda-3`: ComposableLambda = composableLambdaInstance(
            key = 1954866488,
            tracked = false,
            block = @Composable { _: LazyItemScope ->
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalStepperKey(
                        stepNumber = 3,
                        stepData = StepData(
                            currentIconState = ElementState.Inactive,
                            nextIconState = ElementState.Active
                        )
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
            }
        )
        /**
         * The remaining three lambdas take no parameters and render fixed text only, with no step
         * key or spacer.
         */
        val `lambda-4`: ComposableLambda = composableLambdaInstance(
            key = 2056425976,
            tracked = false,
            block = @Composable {
                // A single line in the default Text style, with no Column around it.
                Text(
                    text = "Carte commandée"
                )
            }
        )
        val `lambda-5`: ComposableLambda = composableLambdaInstance(
            key = 48045976,
            tracked = false,
            block = @Composable {
                // Stacks a status line above a date line, both in the default style.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Carte expédiée"
                    )
                    Text(
                        text = "Le 10/04/2022"
                    )
                }
            }
        )
        val `lambda-6`: ComposableLambda = composableLambdaInstance(
            key = 1483663855,
            tracked = false,
            block = @Composable {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only this heading sets a style, BFBTheme.typography.title, which is read
                    // from the theme when the lambda runs; every other Text in this object uses
                    // the default style.
                    Text(
                        text = "En attente d’activation",
                        style = BFBTheme.typography.title
                    )
                    // No maxLines is set, so this long instruction wraps onto as many lines as the
                    // Column's width requires.
                    Text(
                        text = "Une fois votre carte reçue, activez-la en effectuant un retrait dans un distributeur ou un paiement chez un commerçant avec votre code secret. Toujours en attente de votre carte?"
                    )
                }
            }
        )
    }

    /**
     * Wraps VerticalStepperKeyPreview in a ComposableLambda with its own fixed key; the two
     * objects below do the same for the segment and item previews.
     */
    @Suppress("ClassNaming")
    object ComwebankdesignsystemcomponentstepperDefaultGroupVerticalStepperKeyPreviewKt {
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            key = -3764027,
            tracked = false,
            block = @Composable { VerticalStepperKeyPreview() }
        )
    }

    @Suppress("ClassNaming")
    object ComwebankdesignsystemcomponentstepperDefaultGroupVerticalProgressBarSegmentPreviewKt {
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            key = -196236059,
            tracked = false,
            block = @Composable { VerticalProgressBarSegmentPreview() }
        )
    }

    /**
     * Like the two preview wrappers above, this holds a single lambda that only calls
     * VerticalStepperItemPreview and passes it nothing.
     */
    @Suppress("ClassNaming")
    object ComwebankdesignsystemcomponentstepperDefaultGroupVerticalStepperItemPreviewKt {
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            key = -399588393,
            tracked = false,
            block = @Composable { VerticalStepperItemPreview() }
        )
    }
}
