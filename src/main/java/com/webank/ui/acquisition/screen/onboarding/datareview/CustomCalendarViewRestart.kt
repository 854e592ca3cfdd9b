package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.Composable
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.threeten.bp.LocalDate

class CustomCalendarViewRestart(
    private val onDateChange: Function1<LocalDate, Unit>,
    private val date: LocalDate?,
) {
    @Composable
    operator fun invoke() {
        // Calls CustomCalendarView again with the arguments captured at creation. The incoming i
        CustomCalendarView(onDateChange, date)
    }
}
