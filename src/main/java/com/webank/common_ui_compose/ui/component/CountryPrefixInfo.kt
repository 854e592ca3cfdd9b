/*
 * Holds two immutable strings, code and prefix, with data-class equality and copy.
 */
package com.webank.common_ui_compose.ui.component

data class CountryPrefixInfo(val code: String, val prefix: String)
