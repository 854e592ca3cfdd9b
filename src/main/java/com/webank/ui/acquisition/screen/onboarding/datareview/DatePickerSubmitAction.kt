/*
 * Submits the birth date held in dateState. A date after today minus 18 years only clears
 * isEditable, while any other value sets isEditable and copies the date and its formatted text
 * into the view model. Both paths then track DATE_OF_BIRTH and call onConfirm.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import com.webank.utils.DateUtils
import kotlin.Unit
import org.threeten.bp.LocalDate

class DatePickerSubmitAction(
    private val viewModel: DataReviewViewModel,
    private val dateState: MutableState<LocalDate?>,
    private val onConfirm: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        val birthdate = dateState.value
        // A null birthdate counts as not too young, so the else branch stores null and an empty
        // text.
        val isTooYoung = birthdate?.isAfter(LocalDate.now().minusYears(18L)) ?: false

        // A birthdate one day past the cutoff is refused, while one falling exactly on the cutoff
        // is not after it and passes.
        if (isTooYoung) {
            viewModel
                .isEditable
                .value = false
        } else {
            viewModel
                .isEditable
                .value = true
            /* Store the current birthdate. */
            viewModel
                .birthDate
                .value = birthdate
            viewModel
                .birthDateText
                .value = birthdate?.let { DateUtils.format(DateUtils.formatter, it) } ?: ""

        }
        viewModel.trackEditField(ReviewField.DATE_OF_BIRTH)
        onConfirm.invoke()
    }
}
