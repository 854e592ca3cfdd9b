/*
 * String parsers for ISO dates and offset date-times; input that does not parse throws
 * DateTimeParseException.
 */
package com.webank.utils.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

fun String.parseLocalDate(): LocalDate = LocalDate.parse(this, DateTimeFormatter.ISO_DATE)

fun String.parseOffsetDateTime(): OffsetDateTime {
    // If the last character is not 'Z', every 'Z' is stripped before parsing; a trailing 'Z' is
    // kept because ISO_OFFSET_DATE_TIME reads it as UTC. An empty string throws
    // NoSuchElementException from last().
    return if (this.last() != 'Z') {
        OffsetDateTime.parse(this.replace("Z", ""), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    } else {
        OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
