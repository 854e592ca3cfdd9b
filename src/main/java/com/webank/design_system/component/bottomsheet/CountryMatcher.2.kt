/*
 * Matches a query case-insensitively as a substring of a country's name or non-null prefix.
 */
package com.webank.design_system.component.bottomsheet

import com.webank.design_system.component.display.Country

/**
 * An empty query matches every country, since any string contains the empty string.
 */
private val CountryMatcher = {
    query: String,
    item: Country
    ->
    item.name.lowercase().contains(query.lowercase()) ||
            item.prefix?.lowercase()?.contains(query.lowercase()) == true
}
