package com.webank.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

// The amount typed in a transfer or a savings deposit passes this filter at each key before it is kept.
class AmountExtensionsTest {

    /** Types [keys] one by one as AmountField does: a refused key leaves the amount as it was. */
    private fun type(keys: String) = keys.fold("") { amount, key -> (amount + key).replace(',', '.').getFormattedValidAmount() ?: amount }

    @Test
    fun typesAmountsOfSevenDigitsAndTwoDecimalsKeyByKey() {
        assertEquals("318.45", type("318.45"))
        assertEquals("1900", type("1900"))
        assertEquals("250.00", type("250,00"))
        assertEquals("1234567.89", type("1234567,89"))
    }

    @Test
    fun dropsKeysPastSevenDigitsOrTwoDecimalsAndALoneSeparator() {
        assertEquals("1234567", type("12345678"))
        assertEquals("1.23", type("1,234"))
        assertEquals("5", type(".5"))
    }

    @Test
    fun dropsLeadingZerosOfWholeAmountsOnly() {
        assertEquals("5", type("005"))
        assertEquals("0.5", type("0,5"))
    }
}
