package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt

import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.TaxResidence

import kotlin.jvm.internal.Lambda

/**
 * Sheet body for the country picker: an animated dismiss area shown while `visible`, then a
 * continue button that reports the current selection.
 */
internal class CountryPickerSheetContentLambda3(
    val visible: Boolean,
    val changed: Int,
    val onSelectionChanged: (List<TaxResidence>) -> Unit,
    val selectedCountries: SnapshotStateList<TaxResidence>,
    val onClose: () -> Unit,
    val onDismiss: () -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        // Both checks are needed: the body is skipped only when the masked bits of p1 equal 2 and
        // the composer also agrees.
        if (p1 and 0xB == 2 && composer.i()) {
            composer.F()
            return
        }
        val composerOperation = ComposerKt.a
        val insetsModifier = WindowInsetsPadding_androidKt.a(WindowInsetsPadding_androidKt.b(Modifier))
        val wrappedModifier = SizeKt.w(insetsModifier, Alignment.Companion.h, 2)
        val modifierCopy =
            PaddingKt.j(wrappedModifier, 0.0f, BFBTheme.spacing(composer).sheetPadding, 0.0f, 0.0f, 13)
        val z = visible
        composer.w(-483455358)
        val measurePolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer)
        composer.w(-1323940314)
        val compoundKeyHash = composer.H()
        val localMap = composer.o()
        val constructor = ComposeUiNode.Companion.b
        val materializer = LayoutKt.b(modifierCopy)
        if (composer.j() !is Applier<*>) {
            ComposablesKt.b()
        }
        composer.C()
        if (composer.f()) {
            composer.E(constructor)
        } else {
            composer.p()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
        val setCompoundKeyHash = ComposeUiNode.Companion.j
        if (composer.f() || composer.x() != compoundKeyHash) {
            composer.q(compoundKeyHash)
            composer.c(compoundKeyHash, setCompoundKeyHash)
        }
        materializer.invoke(SkippableUpdater(composer), composer, 0)
        composer.w(2058660585)
        // The bottom padding of sheetPadding keeps the animated content apart from the button
        // below it. It enters and leaves with two combined transitions.
        AnimatedVisibilityKt.d(
            ColumnScopeInstance,
            z,
            PaddingKt.j(Modifier, 0.0f, 0.0f, 0.0f, BFBTheme.spacing(composer).sheetPadding, 7),
            EnterExitTransitionKt.e(null, 0.0f, 3).b(EnterExitTransitionKt.d(null, 15)),
            EnterExitTransitionKt.f(null, 3).b(EnterExitTransitionKt.k(null, 15)),
            null,
            ComposableLambdaKt.b(
                composer,
                -1048841056,
                CountryPickerSheetContentLambda3Lambda1Lambda1(changed, onDismiss),
            ),
            composer,
            0x186c06 or ((changed shr 15) and 0x70),
            16,
        )
        val s2 = StringResources_androidKt.b(R.string.common_continue, composer)
        // Remembered click handler, recreated when one of its captured values changes
        composer.w(1618982084)
        // `or` is used rather than `||` so all three L calls run on every pass. Short-circuiting
        // would skip recording later arguments once an earlier one reported a change.
        val changedAny =
            composer.L(onSelectionChanged) or composer.L(selectedCountries) or composer.L(onClose)
        var onClick = composer.x()
        if (changedAny || onClick == Composer.Companion.b) {
            // The new handler is stored with q, so later passes reuse it until one of the three
            // captured values changes.
            onClick = CountryPickerSheetContentLambda3Lambda1Lambda2Lambda1(onSelectionChanged, selectedCountries, onClose)
            composer.q(onClick)
        }
        composer.K()
        PrimaryButton(
            0.0f,
            0,
            0,
            2045,
            0L,
            0L,
            0L,
            composer,
            null,
            null,
            null,
            null,
            null,
            s2,
            onClick as () -> Unit,
            false,
        )
        // These four calls close what was opened above, in reverse order. Removing or reordering
        // one leaves the groups unbalanced.
        composer.K()
        composer.r()
        composer.K()
        composer.K()
        return Unit
    }

}
