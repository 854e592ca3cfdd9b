/*
 * Splits at each lowercase-to-uppercase boundary and capitalises each word, so "myValue" becomes
 * "My Value".
 */
package com.webank.design_system.utils

fun String.camelCaseToSpaceCase(): String =
    this.split("(?<=[a-z])(?=[A-Z])".toRegex())
        .joinToString(" ") { word ->
            word.lowercase().replaceFirstChar { it.uppercase() }
        }
