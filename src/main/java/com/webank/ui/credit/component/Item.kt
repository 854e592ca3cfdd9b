/*
 * Pairs an image URL with its text as a plain immutable value.
 */
package com.webank.ui.credit.component

data class Item(
    val imageUrl: String,
    val text: String
)
