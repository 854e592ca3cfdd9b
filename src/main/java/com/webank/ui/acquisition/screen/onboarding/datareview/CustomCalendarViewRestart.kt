package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.threeten.bp.LocalDate

class CustomCalendarViewRestart(
    private val onDateChange: Function1<LocalDate, Unit>,
    private val date: LocalDate?,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Calls CustomCalendarView again with the arguments captured at creation. The incoming i
        // is ignored, and the lowest bit of changedFlags is always set.
        CustomCalendarView(onDateChange, date, composer, RecomposeScopeImplKt.a(changedFlags or 1))
    }
}
