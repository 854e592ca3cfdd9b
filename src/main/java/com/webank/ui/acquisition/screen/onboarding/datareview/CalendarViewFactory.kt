/*
 * Creates a CalendarView themed with the CustomCalendar style through a ContextThemeWrapper, then
 * sets the day and week-day text appearances from two more style resources.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import com.bforbank.android.R
import kotlin.jvm.functions.Function1

class CalendarViewFactory : Function1<Context, CalendarView> {
    private val calendarStyle: Int = R.style.CustomCalendar
    private val dayStyle: Int = R.style.CustomDay
    private val weekStyle: Int = R.style.CustomWeek

    override fun invoke(context: Context): CalendarView {
        // The calendar style has to go in through the context wrapper here, because the two
        // setters after it cover only text appearances.
        val view = CalendarView(ContextThemeWrapper(context, calendarStyle))
        view.setDateTextAppearance(dayStyle)
        view.setWeekDayTextAppearance(weekStyle)
        return view
    }
}
