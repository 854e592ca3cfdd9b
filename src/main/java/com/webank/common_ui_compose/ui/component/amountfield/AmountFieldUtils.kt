package com.webank.common_ui_compose.ui.component.amountfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

/**
 * Keeps offsets inside the original text as they are and moves any other offset to the end of the text.
 */
fun getAmountFieldOffsetMapping(text: AnnotatedString): OffsetMapping = object : OffsetMapping {
    // Offsets inside the original text stay unchanged; negative ones and those at or past its end
    // map to its length, e.g. "12.5" with offset 7 gives 4.
    override fun originalToTransformed(offset: Int): Int {
        return when {
            text.isEmpty() || offset < 0 || offset >= text.text.length -> text.text.length
            else -> offset
        }
    }
    // Applies the same clamp to the original text's length.
    override fun transformedToOriginal(offset: Int): Int {
        return when {
            text.isEmpty() || offset < 0 || offset >= text.text.length -> text.text.length
            else -> offset
        }
    }
}
