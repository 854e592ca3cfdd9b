/*
 * Holds a fixed internal list of two domain name strings.
 */
package com.solraren.android.common.utils

internal object ExtensionsKt {
    val trackingDomains = listOf("solraren.net", "csqtrk.net")
}
