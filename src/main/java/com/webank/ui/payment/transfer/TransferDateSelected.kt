/*
 * Applies a date picked in the transfer form: while the view model holds a Success state, it
 * formats the picked epoch milliseconds as day/month/year, or uses DateUtils.format when nothing
 * was picked. It flags the transfer as scheduled unless the pick is today, closes the picker and
 * amount editing, then notifies the view model.
 */
package com.webank.ui.payment.transfer

import com.webank.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.update

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset

internal class TransferDateSelected(
    private val viewModel: FillTransferInformationViewModel
) : (Long?) -> Unit {
    override fun invoke(l: Long?) {
        (viewModel.uiState.value as? FillTransferInformationState.Success)
            ?.let { state: FillTransferInformationState.Success ->
                val date = l?.let { millis: Long ->
                    runCatching {
                        // If formatting fails, the date becomes an empty string instead of
                        // throwing.
                        SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date(millis))
                    }.getOrDefault("")
                } ?: DateUtils.format("dd/MM/yyyy")
                // A null pick counts as today, so isScheduled stays false.
                val isToday = l == null || isTransferDateToday(l)
                viewModel.uiState.update {
                    state.copy(
                        isAmountFieldEditing = false,
                        showDatePicker = false,
                        date = date,
                        isScheduled = !isToday,
                    )
                }
                viewModel.onAmountFieldEditingChanged(false)
            }
    }

    private fun isTransferDateToday(timeTransfer: Long?): Boolean {
        val dateNow = TimeUnit.SECONDS.toMillis(
            LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT)
                .toEpochSecond(ZoneOffset.UTC)
        )
        // Only an exact match with today's midnight UTC in milliseconds counts as today; any other
        // value, even later on the same day, is treated as scheduled.
        return timeTransfer == dateNow
    }
}
