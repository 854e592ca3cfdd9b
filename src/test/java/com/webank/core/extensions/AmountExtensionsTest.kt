package com.webank.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The amount typed in a transfer or a savings deposit passes this filter before it is kept.
class AmountExtensionsTest {

    @Test
    fun keepsAmountsOfSevenDigitsAndTwoDecimals() {
        assertEquals("1234567,89", "1234567,89".getFormattedValidAmount())
        assertEquals("12.5", "12.5".getFormattedValidAmount())
    }

    @Test
    fun refusesTooManyDigitsOrDecimalsAndATrailingSeparator() {
        assertNull("12345678".getFormattedValidAmount())
        assertNull("1,234".getFormattedValidAmount())
        assertNull("12.".getFormattedValidAmount())
    }

    @Test
    fun dropsLeadingZerosOfWholeAmountsOnly() {
        assertEquals("5", "05".getFormattedValidAmount())
        assertEquals("0,5", "0,5".getFormattedValidAmount())
    }
}
