/*
 * Composes the body of a single-choice sheet inside a ColumnScope: an optional SearchBar, then an
 * area holding the option cards, then the impl content if one is given. filteredOptions and
 * secondaryOptions are each mapped to SelectionCardViewData whose labels are string resources read
 * through context. Each mapped list is rebuilt only when its source is flagged as changed or
 * nothing is stored yet. The current selectedIndexState value is copied into one Ref.IntRef that
 * both SingleSelectionSelect and SingleSelectionList receive. The selection states, viewModel and
 * editType go only to SingleSelectionSelect, which is then passed into SingleSelectionList.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.CornerSizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.screen.common.LocalizedOption
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

/**
 * queryState, queryFlags and placeholder are read only in the showSearchBar branch. options goes
 * to that branch and to SingleSelectionSelect, while the cards shown come from
 * filteredOptionsState.
 */
class SingleSelectionSheetContent(
    private val queryState: MutableState<String>,
    private val queryFlags: Int,
    private val placeholder: String,
    private val impl: ComposableLambdaImpl?,
    private val options: List<LocalizedOption>,
    private val filteredOptionsState: MutableState<List<LocalizedOption>>,
    private val selectedOptionState: MutableState<List<String>>,
    private val selectedIndexState: MutableState<Int>,
    private val secondaryOptions: List<LocalizedOption>,
    private val context: Context,
    private val viewModel: DataReviewViewModel,
    private val editType: EditBottomSheetScreen
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Gates the SearchBar branch in invoke; filterFunction is passed only there, as the second
     * argument of SingleSelectionQueryChange.
     */
    private val showSearchBar = false
    private val filterFunction: Function2<String, LocalizedOption, Boolean>? = null
    /**
     * Read only for the SearchBar flag argument: 2097152 is 2^21, so (2^21 shr 9) and 112 and
     * (2^21 shr 3) and 57344 are both 0, which leaves the argument at 6.
     */
    private val changedFlags = 2097152
    private val defaultFlags = 6

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        i: Int
    ) {
        val flags = i
        // When the masked bits of i equal 16 and composer.i() is true, composer.F() runs and the
        // method returns, so no state is read and no cards are built on that call.
        if (flags and 81 == 16 && composer.i()) {
            composer.F()
            return
        }
        composer.w(-483455358)
        val modifier = Modifier.Companion
        val measurePolicy = ColumnKt.a(
            Arrangement.d, Alignment.Companion.n, composer
        )
        composer.w(-1323940314)
        val compositeKeyHash = composer.H()
        val localMap = composer.o()
        val nodeFactory = ComposeUiNode.Companion.b
        val content = LayoutKt.b(modifier)
        if (!(composer.j() is Applier<*>)) ComposablesKt.b()
        composer.C()
        if (composer.f()) composer.E(nodeFactory)
        else composer.p()
        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
        if (composer.f() || composer.x() != compositeKeyHash) {
            android.support.v4.media.a_2.u(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.j)
        }
        android.support.v4.media.a_2.w(0, content, SkippableUpdater(composer), composer, 2058660585)
        val columnScopeInstance = ColumnScopeInstance.a
        composer.w(-1677573024)
        if (showSearchBar) {
            val searchBarModifier = PaddingKt.j(
                modifier,
                0.0f,
                BFBTheme.h(composer).n,
                0.0f,
                0.0f,
                13
            )
            // The handler gets filteredOptionsState, selectedOptionState and selectedIndexState,
            // the same states the card list reads further down.
            val onQueryChange = SingleSelectionQueryChange(
                queryState,
                filterFunction,
                options,
                filteredOptionsState,
                selectedOptionState,
                selectedIndexState
            )
            SearchBar(queryState, queryFlags, searchBarModifier, null,
                placeholder, false, false, null, null, null, null, null, 0,
                false, onQueryChange,
                null, 0.0f, 0, null, composer, (changedFlags shr 9 and 112) or 6 or (changedFlags shr 3 and 57344), 0, 507880)
        }
        composer.K()
        val weightedModifier = columnScopeInstance.a(modifier, 1.0f, true)
        composer.w(733328855)
        val boxMeasurePolicy = BoxKt.c(Alignment.Companion.b, false, composer)
        composer.w(-1323940314)
        val boxKeyHash = composer.H()
        val boxLocalMap = composer.o()
        val boxContent = LayoutKt.b(weightedModifier)
        if (!(composer.j() is Applier<*>)) ComposablesKt.b()
        composer.C()
        if (composer.f()) composer.E(nodeFactory)
        else composer.p()
        Updater.b(composer, boxMeasurePolicy, ComposeUiNode.Companion.g)
        Updater.b(composer, boxLocalMap, ComposeUiNode.Companion.f)
        if (composer.f() || composer.x() != boxKeyHash) {
            android.support.v4.media.a_2.u(boxKeyHash, composer, boxKeyHash, ComposeUiNode.Companion.j)
        }
        android.support.v4.media.a_2.w(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
        val boxScope = BoxScopeInstance.a
        // Each modifier below wraps the previous one: padding, background, border, then
        // listBackground, which is the one handed to LazyDslKt.a. The first background takes its
        // corner size from BFBTheme.a(composer).e, and the later two take theirs from .d.
        val padding =
            PaddingKt.j(modifier, 0.0f, BFBTheme.h(composer).k, 0.0f, 0.0f, 13
        )
        val backgroundColor = BFBTheme.c(composer).w()
        val cornerSize = CornerSizeKt.b(BFBTheme.a(composer).e)
        val background =
            BackgroundKt.b(padding, backgroundColor, RoundedCornerShape(
                    cornerSize,
                    cornerSize,
                    cornerSize,
                    cornerSize
                )
            )
        // Reading these state values during composition makes Compose run this body again when
        // either of them changes, which is how the cache checks below get new inputs.
        val filteredOptions = filteredOptionsState.value
        val selectedIndex = selectedIndexState.value
        composer.w(1694054615)
        // A fresh IntRef is made on each call and set from the stored index. SingleSelectionSelect
        // and SingleSelectionList get the same object, so a write to element by one is seen by the
        // other.
        val ref = Ref.IntRef()
        composer.w(1157296644)
        val indexChanged = composer.L(selectedIndex)
        var rememberedIndex = composer.x()
        // rememberedIndex is replaced by selectedIndex only when indexChanged is true or the value
        // read back is Composer.Empty; otherwise the value stored earlier is kept.
        if (indexChanged || rememberedIndex == Composer.Empty) {
            rememberedIndex = selectedIndex
            composer.q(rememberedIndex)
        }
        composer.K()
        ref.element = (rememberedIndex as Number).toInt()
        composer.w(1157296644)
        val optionsChanged = composer.L(filteredOptions)
        var rememberedCards = composer.x()
        // The cards follow the same rule. Three filtered options map to three
        // SelectionCardViewData in the same order, each label read from localizedValueResourceId
        // through context.resources, and the mapped list is reused until optionsChanged is true.
        if (optionsChanged || rememberedCards == Composer.Empty) {
            rememberedCards =
                filteredOptions.map {
                    localizedOption ->
                    SelectionCardViewData(
                        label = context
                            .resources
                            .getString(localizedOption.localizedValueResourceId)
                    )
                }
            composer.q(rememberedCards)
        }
        composer.K()
        val cards = rememberedCards as List<SelectionCardViewData>
        composer.w(1157296644)
        val secondaryChanged = composer.L(secondaryOptions)
        var rememberedSecondaryCards = composer.x()
        // secondaryOptions is a constructor list whose cards follow the same stored-or-rebuilt
        // rule; they go to SingleSelectionList beside the filtered cards.
        if (secondaryChanged || rememberedSecondaryCards == Composer.Empty) {
            rememberedSecondaryCards =
                secondaryOptions.map {
                    localizedOption ->
                    SelectionCardViewData(
                        label = context
                            .resources
                            .getString(localizedOption.localizedValueResourceId))
                }
            composer.q(rememberedSecondaryCards)
        }
        composer.K()
        val secondaryCards = rememberedSecondaryCards as List<SelectionCardViewData>
        val border = BorderKt.b(background, BFBTheme.b(composer).a,
            BFBTheme.c(composer).t(),
            CornerSizeKt.b(BFBTheme.a(composer).d).let { RoundedCornerShape(it, it, it, it) }
        )
        val listBackground = BackgroundKt.b(border, BFBTheme.c(composer).w(),
            CornerSizeKt.b(BFBTheme.a(composer).d).let { RoundedCornerShape(it, it, it, it) }
        )
        // onSelect receives the full options list, while SingleSelectionList below receives
        // filteredOptions.
        val onSelect = SingleSelectionSelect(ref, selectedIndexState, selectedOptionState, options, viewModel, editType)
        LazyDslKt.a(
            listBackground, null, null, false, null, null, null, false,
            SingleSelectionList(cards, ref, secondaryCards, onSelect, filteredOptions),
            composer, 0, 254
        )
        composer.K()
        composer.K()
        composer.r()
        composer.K()
        composer.K()
        composer.w(-435313599)
        // When impl is null nothing more is composed here. Otherwise it gets defaultFlags and 14,
        // which is 6, because 6 uses only bits inside 14.
        impl?.invoke(
            composer,
            (defaultFlags and 14)
        )
        androidx.compose.animation.a_2.D(composer)
    }
}
