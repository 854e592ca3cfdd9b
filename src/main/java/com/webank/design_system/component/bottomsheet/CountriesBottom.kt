package com.webank.design_system.component.bottomsheet

/**
 * Data class equality and hashing use name, points and flag together.
 * Data class equality compares all three fields, which the selection lookups rely on.
 */
data class CountriesBottom(
    val name: String,
    val points: Int,
    val flag: String,
)
