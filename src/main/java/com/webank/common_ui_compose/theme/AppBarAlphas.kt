/*
 * Declares an empty AppBarAlphas object that holds no values yet.
 */
package com.webank.common_ui_compose.theme

@Suppress("unused")
object AppBarAlphas
