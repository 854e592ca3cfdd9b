/*
 * Holds a country's name, its flag and a prefix that may be absent.
 */
package com.webank.design_system.component.display

data class Country(
    val name: String,
    val flag: String,
    val prefix: String?
)
