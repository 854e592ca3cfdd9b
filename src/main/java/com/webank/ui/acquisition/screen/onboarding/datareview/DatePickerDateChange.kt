/*
 * Stores a picked birth date and sets isEditable to false only when that date falls after today
 * minus 18 years.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import kotlin.Unit
import org.threeten.bp.LocalDate

class DatePickerDateChange(
    private val birthDateState: MutableState<LocalDate?>,
    private val viewModel: DataReviewViewModel
) : Function1<LocalDate, Unit> {
    override fun invoke(newDate: LocalDate) {
        birthDateState.value = newDate
        val localDate = birthDateState.value
        // A date exactly on the cutoff is not after it, so it counts as old enough and leaves
        // isEditable true.
        val isTooYoung = localDate?.isAfter(LocalDate.now().minusYears(18L)) ?: false
        viewModel
            .isEditable
            .value = !isTooYoung
    }
}
