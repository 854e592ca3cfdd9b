package com.webank.design_system.component.bottomsheet

/**
 * Data class equality and hashing use name, points and flag together.
 */
internal data class CountriesBottom(
    val name: String,
    val points: Int,
    val flag: String,
)
