package com.webank.utils

import com.webank.utils.extensions.parseLocalDate
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates as the screens show them (dd/MM/yyyy), from the API's ISO dates or from today.
 */
object DateUtils {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    fun format(formatter: DateTimeFormatter, date: LocalDate): String = formatter.format(date)

    /** Now, in the given pattern. */
    fun format(pattern: String): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))

    fun formatDate(date: LocalDate?): String? = date?.let { format(formatter, it) }

    /** An ISO date (yyyy-MM-dd) shown as dd/MM/yyyy; a text that is no ISO date stays as it is. */
    fun formatDate(date: String): String = runCatching { format(formatter, date.parseLocalDate()) }.getOrDefault(date)
}
