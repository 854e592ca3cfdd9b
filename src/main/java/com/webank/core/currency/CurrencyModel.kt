/*
 * Currency data for formatting: decimals, symbol, shortName, name and a parity defaulting to 1.0.
 */
package com.webank.core.currency

data class CurrencyModel(
    val decimals: Int,
    val symbol: String,
    val shortName: String,
    val name: String,
    val parity: Double = 1.0,
)
