package com.webank.ui.acquisition.screen.onboarding.datareview

import android.widget.CalendarView
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoField

internal class CalendarDateListener(
    private val onDateSelected: (date: LocalDate) -> Unit,
) : CalendarView.OnDateChangeListener {
    /** @param month The month that was set (0-11), as in [java.util.Calendar]. */
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val current = LocalDate.now()
        // As month parsed is starting from zero, to make it consistent with java classes we need to add 1 to the month.
        val adjustedMonth = month + 1

        val yearAdjusted = if (current.monthValue != adjustedMonth) {
            current.with(ChronoField.MONTH_OF_YEAR, adjustedMonth.toLong())
        } else {
            current
        }.withYear(year)

        val dateSelected = if (yearAdjusted.dayOfMonth != dayOfMonth) {
            LocalDate.of(yearAdjusted.year, yearAdjusted.monthValue, dayOfMonth)
        } else {
            yearAdjusted
        }

        onDateSelected(dateSelected)
    }
}
