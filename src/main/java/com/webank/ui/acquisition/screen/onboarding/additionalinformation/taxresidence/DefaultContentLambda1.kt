package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt

import com.bforbank.android.R
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.TaxResidence

import kotlin.jvm.internal.Lambda

/**
 * Tax residence screen: a scrolling column with the title, body, list and add button, followed by
 * the animated limit error and the continue button.
 */
internal class DefaultContentLambda1(
    val scrollState: ScrollState,
    val isAddSectionVisible: Boolean,
    val changed: Int,
    val isContinueEnabled: Boolean,
    val onContinue: () -> Unit,
    val selectedCountries: List<TaxResidence>,
    val onEdit: (TaxResidence) -> Unit,
    val onOpenPicker: () -> Unit,
    val onRemove: (TaxResidence) -> Unit,
    val onClick: () -> Unit,
    val onAddTaxResidence: () -> Unit,
    val onLimitReached: (Boolean) -> Unit,
    val onDismiss: () -> Unit,
    val changed2: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        if (p1 and 0xB == 2 && composer.i()) {
            composer.F()
            return
        }
        val composerOperation = ComposerKt.a
        val alignment = Alignment.Companion.o
        val z = isAddSectionVisible
        val s = isContinueEnabled
        val function0 = onContinue
        val string = selectedCountries
        val function1 = onEdit
        val string2 = onOpenPicker
        val function12 = onRemove
        // Outer column
        composer.w(-483455358)
        val top = Arrangement.d
        val measurePolicy = ColumnKt.a(top, alignment, composer)
        composer.w(-1323940314)
        val compoundKeyHash = composer.H()
        val localMap = composer.o()
        val constructor = ComposeUiNode.Companion.b
        val materializer = LayoutKt.b(Modifier)
        if (composer.j() !is Applier<*>) {
            ComposablesKt.b()
        }
        composer.C()
        if (composer.f()) {
            composer.E(constructor)
        } else {
            composer.p()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.g
        Updater.b(composer, measurePolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.Companion.f
        Updater.b(composer, localMap, setCompositionLocals)
        val setCompoundKeyHash = ComposeUiNode.Companion.j
        if (composer.f() || composer.x() != compoundKeyHash) {
            composer.q(compoundKeyHash)
            composer.c(compoundKeyHash, setCompoundKeyHash)
        }
        materializer.invoke(SkippableUpdater(composer), composer, 0)
        composer.w(2058660585)
        val column = ColumnScopeInstance
        // Scrollable inner column filling the remaining height
        val scrollModifier = ScrollKt.c(column.a(Modifier, 1.0f, true), scrollState)
        composer.w(-483455358)
        val innerMeasurePolicy = ColumnKt.a(top, alignment, composer)
        composer.w(-1323940314)
        val innerCompoundKeyHash = composer.H()
        val innerLocalMap = composer.o()
        val innerMaterializer = LayoutKt.b(scrollModifier)
        if (composer.j() !is Applier<*>) {
            ComposablesKt.b()
        }
        composer.C()
        if (composer.f()) {
            composer.E(constructor)
        } else {
            composer.p()
        }
        Updater.b(composer, innerMeasurePolicy, setMeasurePolicy)
        Updater.b(composer, innerLocalMap, setCompositionLocals)
        if (composer.f() || composer.x() != innerCompoundKeyHash) {
            composer.q(innerCompoundKeyHash)
            composer.c(innerCompoundKeyHash, setCompoundKeyHash)
        }
        innerMaterializer.invoke(SkippableUpdater(composer), composer, 0)
        composer.w(2058660585)
        val s2 = StringResources_androidKt.b(R.string.additional_information_tax_residence_screen_title, composer)
        val textStyle = BFBTheme.typography(composer).titleStyle
        TextKt.b(
            s2,
            null,
            BFBTheme.colors(composer).titleTextColor(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            65530,
        )
        val modifierCopy = PaddingKt.j(Modifier, 0.0f, BFBTheme.spacing(composer).bodyTopPadding, 0.0f, 0.0f, 13)
        val s3 = StringResources_androidKt.b(R.string.additional_information_tax_residence_screen_body, composer)
        val textStyle2 = BFBTheme.typography(composer).bodyStyle
        TextKt.b(
            s3,
            modifierCopy,
            BFBTheme.colors(composer).bodyTextColor(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle2,
            composer,
            0,
            0,
            65528,
        )
        val modifierCopy2 = PaddingKt.j(Modifier, 0.0f, BFBTheme.spacing(composer).listTopPadding, 0.0f, 0.0f, 13)
        val changedFlags = changed
        // The same shift by 18 feeds the flags of both TaxResidenceList and the continue button.
        val shiftedFlags = changedFlags shr 18
        TaxResidenceList(
            modifierCopy2,
            string,
            function1,
            string2,
            function12,
            composer,
            ((changedFlags shr 9) and 0x380) or 0x40 or (shiftedFlags and 0x1c00) or (0xe000 and changedFlags),
            0,
        )
        val modifierCopy3 =
            WindowInsetsPadding_androidKt.a(
                WindowInsetsPadding_androidKt.b(
                    PaddingKt.j(Modifier, 0.0f, BFBTheme.spacing(composer).buttonTopPadding, 0.0f, 0.0f, 13),
                ),
            )
        val s4 = StringResources_androidKt.b(R.string.additional_information_tax_residence_screen_add_tax_residence, composer)
        val icon: Int? = R.drawable.ic_plus
        // The handler captures the list passed in on this pass, so the limit check counts that
        // list. It does not see later edits.
        val addOnClick =
            DefaultContentLambda1Lambda1Lambda1Lambda1(onClick, string, onAddTaxResidence, onLimitReached)
        GhostButton(
            modifierCopy3,
            s4,
            null,
            icon,
            null,
            null,
            null,
            false,
            0.0f,
            0.0f,
            addOnClick,
            composer,
            0,
            0,
            1012,
        )
        // The inner scrolling column is closed here, before AnimatedVisibility runs. This keeps
        // the error and the continue button in the outer column, below the scroll area rather than
        // inside it.
        composer.K()
        composer.r()
        composer.K()
        composer.K()
        // The error is shown only while isAddSectionVisible is true. Its content receives changed2
        // and onDismiss, not the flags of this lambda.
        AnimatedVisibilityKt.d(
            column,
            z,
            null,
            null,
            null,
            null,
            ComposableLambdaKt.b(composer, -2009602990, DefaultContentLambda1Lambda1Lambda2(changed2, onDismiss)),
            composer,
            0x180006 or (changedFlags and 0x70),
            30,
        )
        // Enabled state comes only from isContinueEnabled.
        PrimaryButton(
            0.0f,
            6,
            ((changedFlags shr 6) and 0xe) or (shiftedFlags and 0x70),
            1020,
            0L,
            0L,
            0L,
            composer,
            SizeKt.w(Modifier, Alignment.Companion.h, 2),
            null,
            null,
            null,
            null,
            StringResources_androidKt.b(R.string.common_continue, composer),
            function0,
            s,
        )
        // Closes the outer column in the same reverse order as the inner one. An unbalanced close
        // here corrupts the groups of whatever is composed after this content.
        composer.K()
        composer.r()
        composer.K()
        composer.K()
        return Unit
    }

}
