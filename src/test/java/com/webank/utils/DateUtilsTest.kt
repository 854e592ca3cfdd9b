package com.webank.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate

/** Dates the API sends (ISO) are shown as dd/MM/yyyy; what is no ISO date is shown as it came. */
class DateUtilsTest {
    @Test
    fun isoDatesShowAsDayMonthYear() {
        assertEquals("07/07/2023", DateUtils.formatDate("2023-07-07"))
        assertEquals("05/01/2024", DateUtils.formatDate(LocalDate.of(2024, 1, 5)))
        assertNull(DateUtils.formatDate(null as LocalDate?))
        assertEquals("", DateUtils.formatDate(""))
        assertEquals("07/11/2023", DateUtils.formatDate("07/11/2023"))
    }
}
