/*
 * Sets up a CalendarView: the given LocalDate, read as midnight UTC, becomes the view's date in
 * epoch milliseconds. A CalendarDateListener wrapping onDateChange is then attached to report
 * later picks.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import android.widget.CalendarView
import java.util.concurrent.TimeUnit
import kotlin.Unit
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

class CalendarDateUpdate(
    private val date: LocalDate?,
    private val onDateChange: Function1<LocalDate, Unit>
) : Function1<CalendarView, Unit> {
    override fun invoke(it: CalendarView) {
        val instant: Long
        if (date != null) {
            instant =
                LocalDateTime.of(date, LocalTime.MIDNIGHT).toEpochSecond(ZoneOffset.UTC)
        } else {
            // A null date falls back to 0, the Unix epoch.
            instant = 0
        }
        it.date = TimeUnit.SECONDS.toMillis(instant)
        it.setOnDateChangeListener(CalendarDateListener(onDateChange))
    }
}
