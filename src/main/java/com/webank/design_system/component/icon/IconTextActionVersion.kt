/*
 * Defines the colours, background and icon slot of an icon-text action for each
 * IconTextActionState, in a sealed hierarchy of Positive and Negative versions, each with Primary
 * and Secondary variants. Every variant reads its mutable state when a composable method runs.
 * contentColor tints the icon or spinner, buildModifier supplies the background, and stateColor
 * gives the text colour. iconContent uses contentColor, so one state value drives every colour.
 * Because state is a plain var, an assignment is only seen by the next composition that calls
 * these methods.
 */
package com.webank.design_system.component.icon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.iconSize

/**
 * Base type whose abstract composables are filled in per variant, while iconContent is shared by
 * all of them.
 */
sealed class IconTextActionVersion(initialState: IconTextActionState){

    /**
     * Each subclass level overrides this property with its own backing field, so reads go to the
     * most derived override.
     */
    open var state: IconTextActionState = initialState
    /**
     * Keeps the constructor value even after state is reassigned.
     */
    val initialState: IconTextActionState = initialState

    @Composable
    abstract fun contentColor(): Color


    /**
     * Renders the leading icon for the current state, taking its colour from the variant's
     * contentColor.
     */
    @Composable
    fun iconContent(@DrawableRes icon: Int){

        // Icon content
        if(state == IconTextActionState.LOADING){
            CircularProgressIndicator(
                modifier = Modifier.size(iconSize),
                color = contentColor(),
                strokeWidth = BFBTheme.dimens.progressStrokeWidth
            )
        } else {
            // A null contentDescription makes the icon decorative for accessibility services.
            Icon(painter = painterResource(id = icon), contentDescription = null, tint = contentColor())
        }

    }

    /**
     * Primary variants return a filled circular background; Secondary variants return the bare
     * Modifier.
     */
    @Composable
    abstract fun buildModifier(): Modifier

    /**
     * Text colour for the action's label; the Positive and Negative versions fix it as final so
     * their variants cannot change it.
     */
    @Composable
    abstract fun stateColor(): Color




        /************************************************** Positive Version ************************************************/
        sealed class Positive(initialState: IconTextActionState) : IconTextActionVersion(initialState) {

            override var state: IconTextActionState = initialState

            @Composable
            final override fun stateColor(): Color {
                return when(state){
                    // Only DISABLED changes the colour, by lowering alpha. ENABLED, ACTIVATED and
                    // LOADING share the plain positive text colour.
                    IconTextActionState.DISABLED -> BFBTheme.colors.positiveText.copy(alpha = BFBTheme.alpha.disabled)
                    else -> BFBTheme.colors.positiveText
                }
            }

            /**
             * Filled variant: content in onPrimary sits on a primary-coloured circle.
             */
            class Primary(state: IconTextActionState) : Positive(state){
                override var state: IconTextActionState = state

                @Composable
                override fun contentColor(): Color {
                    return when(state){
                        IconTextActionState.ENABLED -> BFBTheme.colors.onPrimary
                        IconTextActionState.ACTIVATED -> BFBTheme.colors.onPrimary
                        IconTextActionState.DISABLED -> BFBTheme.colors.onPrimary.copy(alpha = BFBTheme.alpha.disabled)
                        // The LOADING colour applies to the spinner, because iconContent shows no
                        // icon in that state.
                        IconTextActionState.LOADING -> BFBTheme.colors.loadingContent
                    }
                }

                @Composable
                override fun buildModifier(): Modifier {
                    // The clip must come before background, because the clip shapes the later
                    // rectangle fill into a circle; reversing the order would draw a square.
                    return Modifier
                        .clip(CircleShape)
                        .background(
                            color = when (state) {
                                IconTextActionState.ENABLED -> BFBTheme.colors.primary
                                IconTextActionState.ACTIVATED -> BFBTheme.colors.primaryActivated
                                IconTextActionState.DISABLED -> BFBTheme.colors.primary.copy(alpha = BFBTheme.alpha.disabled)
                                // LOADING keeps the ENABLED background, so only the content
                                // changes while loading.
                                IconTextActionState.LOADING -> BFBTheme.colors.primary
                            },
                            shape = RectangleShape
                        )

                }
            }

            /**
             * Outline-free variant: primary-tinted content with no background of its own.
             */
            class Secondary(state: IconTextActionState) : Positive(state){
                override var state: IconTextActionState = state

                @Composable
                override fun contentColor(): Color {
                    return when(state){
                        IconTextActionState.ENABLED -> BFBTheme.colors.primary
                        IconTextActionState.ACTIVATED -> BFBTheme.colors.primaryActivated
                        IconTextActionState.DISABLED -> BFBTheme.colors.primary.copy(alpha = BFBTheme.alpha.disabled)
                        IconTextActionState.LOADING -> BFBTheme.colors.loadingContent
                    }
                }

                @Composable
                override fun buildModifier(): Modifier {
                    return Modifier
                }
            }
        }

        /************************************************** Negative Version ************************************************/
        sealed class Negative(initialState: IconTextActionState) : IconTextActionVersion(initialState) {
            override var state: IconTextActionState = initialState

            @Composable
            final override fun stateColor(): Color {
                return when(state){
                    IconTextActionState.DISABLED -> BFBTheme.colors.negativeText.copy(alpha = BFBTheme.alpha.disabled)
                    else -> BFBTheme.colors.negativeText
                }
            }

            /**
             * The only variant whose state defaults to ENABLED when omitted.
             */
            class Primary(state: IconTextActionState = IconTextActionState.ENABLED) : Negative(state){
                override var state: IconTextActionState = state

                @Composable
                override fun contentColor(): Color {
                    return when(state){
                        // This inverts Positive.Primary: primary content on an onPrimary circle,
                        // except that ACTIVATED switches the content to onPrimary.
                        IconTextActionState.ENABLED -> BFBTheme.colors.primary
                        IconTextActionState.ACTIVATED -> BFBTheme.colors.onPrimary
                        IconTextActionState.DISABLED -> BFBTheme.colors.primary.copy(alpha = BFBTheme.alpha.disabled)
                        IconTextActionState.LOADING -> BFBTheme.colors.loadingContent
                    }
                }

                @Composable
                override fun buildModifier(): Modifier {
                    // Same clip-then-background order as Positive.Primary, with onPrimary tones
                    // for the fill.
                    return Modifier
                        .clip(CircleShape)
                        .background(
                            color = when (state) {
                                IconTextActionState.ENABLED -> BFBTheme.colors.onPrimary
                                IconTextActionState.ACTIVATED -> BFBTheme.colors.onPrimaryActivated
                                IconTextActionState.DISABLED -> BFBTheme.colors.onPrimary.copy(alpha = BFBTheme.alpha.disabled)
                                IconTextActionState.LOADING -> BFBTheme.colors.onPrimary
                            },
                            shape = RectangleShape
                        )
                }
            }

            /**
             * Uses onPrimary content with no background, the reverse of Positive.Secondary's
             * colours.
             */
            class Secondary(state: IconTextActionState) : Negative(state){
                override var state: IconTextActionState = state

                @Composable
                override fun contentColor(): Color {
                    return when(state){
                        IconTextActionState.ENABLED -> BFBTheme.colors.onPrimary
                        IconTextActionState.ACTIVATED -> BFBTheme.colors.onPrimaryActivated
                        IconTextActionState.DISABLED -> BFBTheme.colors.onPrimary.copy(alpha = BFBTheme.alpha.disabled)
                        IconTextActionState.LOADING -> BFBTheme.colors.loadingContent
                    }
                }

                @Composable
                override fun buildModifier(): Modifier {
                    // No background, so whatever lies behind the action shows through.
                    return Modifier
                }
            }
        }

    }
