/*
 * Holds lambdas that draw the fixed leading and trailing icons of account rows. Storing them once
 * in an object means each use refers to the same instance. Each lambda delegates to a composable:
 * ExternalLeadingIcon, InternalLeadingIcon, or one of the two private chevron functions below,
 * which tint a drawable with the theme's icon color.
 */
package com.webank.ui.payment.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.webank.design_system.foundation.BFBTheme

/**
 * Composable lambdas without captured state, shared by the account components.
 */
internal object ComposableSingletons {

    @JvmField
    val externalLeadingIcon: @Composable () -> Unit = {
        ExternalLeadingIcon()
    }

    /**
     * Draws the same icon as externalLeadingIcon, through its own lambda instance.
     */
    @JvmField
    val secondExternalLeadingIcon: @Composable () -> Unit = {
        ExternalLeadingIcon()
    }

    @JvmField
    val internalLeadingIcon: @Composable () -> Unit = {
        InternalLeadingIcon()
    }

    /**
     * Draws the same icon as internalLeadingIcon, through its own lambda instance.
     */
    @JvmField
    val secondInternalLeadingIcon: @Composable () -> Unit = {
        InternalLeadingIcon()
    }

    @JvmField
    val chevronRightIcon: @Composable () -> Unit = {
        ICON_CHEVRON_RIGHT()
    }

    @JvmField
    val chevronDownIcon: @Composable () -> Unit = {
        ICON_CHEVRON_DOWN()
    }

    /**
     * An empty lambda for a slot that should show nothing.
     */
    @JvmField
    val noTrailingView: @Composable () -> Unit = { }
}

/**
 * ICON_CHEVRON_RIGHT — trailing view flèche droite.
 */
@Composable
private fun ICON_CHEVRON_RIGHT() {
    // With contentDescription null, accessibility services skip the icon. The tint is read from
    // the theme during composition.
    Icon(
        painter = painterResource(id = com.bforbank.android.R.drawable.ic_chevron_right),
        contentDescription = null,
        tint = BFBTheme.colors.iconTint(),
    )
}

/**
 * ICON_CHEVRON_DOWN — trailing view flèche vers le bas.
 */
@Composable
private fun ICON_CHEVRON_DOWN() {
    Icon(
        painter = painterResource(id = com.bforbank.android.R.drawable.ic_chevron_down),
        contentDescription = null,
        tint = BFBTheme.colors.iconTint(),
    )
}
