/*
 * Maps domain data to UI values: statements become a year-grouped list, and dates become strings.
 */
package com.webank.ui.commun.accountdetail

import com.webank.domain.core.mapper.Statement
import com.webank.utils.datetime.WeBankDateFormatter
import java.util.ArrayList
import java.util.Locale
import org.threeten.bp.Month
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle

/**
 * Emits a YearHeader whenever an item's year differs from the previous one, so unsorted input
 * repeats headers; years 2024, 2024, 2023 give header, two statements, header, statement.
 */
internal fun List<Statement>.toStatementUiList(locale: Locale): ArrayList<StatementUI> {
    return arrayListOf<StatementUI>().also {
        var lastYear: Int? = null
        for (item in this) {
            val year = item.year
            if (lastYear == null || lastYear != year) {
                it.add(StatementUI.YearHeader(year))
                lastYear = year
            }

            // Month.of throws for values outside 1 to 12; the localized name is then capitalized.
            val monthName = Month.of(item.month)
                .getDisplayName(TextStyle.FULL, locale)
                .replaceFirstChar { char -> char.uppercaseChar() }

            it.add(
                StatementUI.Statement(
                    year = year,
                    id = item.id,
                    month = monthName,
                    urlRequestHash = item.urlRequestHash,
                ),
            )
        }
    }
}

/**
 * Delegates to the formatter's customDateExpiredCardFormatter.
 */
fun ZonedDateTime.formatDate(dateFormatter: WeBankDateFormatter): String =
    dateFormatter.customDateExpiredCardFormatter.format(this)
