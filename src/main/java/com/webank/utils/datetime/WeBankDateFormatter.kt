/*
 * Turns dates and date-times into display strings, using formatters injected by qualifier. Each
 * public method picks one injected formatter and applies it, and the rest are exposed as
 * properties for callers to use directly. The nullable-date helpers return an empty string instead
 * of failing when no date is given.
 */
package com.webank.utils.datetime

import com.webank.utils.di.CustomDateExpiredCardFormatter
import com.webank.utils.di.CustomDateTimeCancelledCardFormatter
import com.webank.utils.di.CustomFullDateFormatter
import com.webank.utils.di.CustomMonthWithYearDateFormatter
import com.webank.utils.di.DateWithoutYear
import com.webank.utils.di.FullDateTime
import com.webank.utils.di.MediumDate
import com.webank.utils.di.MediumDateTime
import com.webank.utils.di.ShortDate
import com.webank.utils.di.ShortTime
import com.webank.utils.di.TransactionDateTime
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Only parameters marked val are kept as properties, and each qualifier decides which provided
 * formatter lands in which slot.
 */
class WeBankDateFormatter @Inject constructor(
    @ShortTime shortTimeFormatter: DateTimeFormatter,
    @ShortDate shortDateFormatter: DateTimeFormatter,
    @MediumDate mediumDateFormatter: DateTimeFormatter,
    @MediumDateTime mediumDateTimeFormatter: DateTimeFormatter,
    @DateWithoutYear val dateWithoutYearFormatter: DateTimeFormatter,
    @TransactionDateTime val transactionDateTimeFormatter: DateTimeFormatter,
    @FullDateTime val fullDateTimeFormatter: DateTimeFormatter,
    @CustomDateTimeCancelledCardFormatter val customDateTimeCancelledCardFormatter: DateTimeFormatter,
    @CustomDateExpiredCardFormatter val customDateExpiredCardFormatter: DateTimeFormatter,
    @CustomMonthWithYearDateFormatter val customMonthWithYearDateFormatter: DateTimeFormatter,
    @CustomFullDateFormatter val customFullDateFormatter: DateTimeFormatter
) {
    /**
     * Parses an ISO zoned date-time string, shifts it to the same instant in the device zone, then
     * formats it with the expired-card formatter, so 10:00+02:00 shows as 08:00 on a UTC device; a
     * malformed string throws DateTimeParseException.
     */
    fun formatLocalDateTime(dateTime: String): String =
        customDateExpiredCardFormatter.format(
            ZonedDateTime.parse(dateTime)
                .withZoneSameInstant(ZoneId.systemDefault())
        )
    /**
     * A null date skips formatting and yields "" through orEmpty; the month-with-year helper below
     * follows the same rule.
     */
    fun formatFullDate(date: LocalDate?) = date?.format(customFullDateFormatter).orEmpty()
    fun formatMonthWithYear(date: LocalDate?) = date?.format(customMonthWithYearDateFormatter).orEmpty()
}
