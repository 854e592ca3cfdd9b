/*
 * Wraps the bottom bar preview in BFBTheme, with false as its first argument and the shared
 * bottomBarPreviewContent as its body, inside a restartable Compose group keyed by a fixed number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.webank.design_system.foundation.BFBTheme
import kotlin.jvm.internal.Lambda

internal class MainAppScreenKtBottomBarPreview1(val changed: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // OR-ing in 1 sets the lowest bit of changed before it passes through updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        val composer = p1.startRestartGroup(-1795904221)
        // The theme call is skipped only when no flags remain and the composer says skipping is
        // allowed.
        if (flags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BFBTheme(false, `ComposableSingletons$MainAppScreenKt`.bottomBarPreviewContent, composer, 48, 1)
        }
        // Re-registers this block so the group can restart on recomposition
        composer.endRestartGroup()?.updateScope(MainAppScreenKtBottomBarPreview1(flags))
    }
}
