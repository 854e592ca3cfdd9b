package com.webank.common_ui_compose.ui.component.ibanTextField

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows an IBAN in groups of four characters ("FR76 3000 6000"); the text itself keeps no spaces.
 */
class IbanMaskVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val masked = text.text.chunked(4).joinToString(" ")
        val offsetMapping = object : OffsetMapping {
            // One space stands before every full group that has a character after it.
            override fun originalToTransformed(offset: Int): Int = if (offset == 0) 0 else offset + (offset - 1) / 4

            override fun transformedToOriginal(offset: Int): Int = offset - offset / 5
        }
        return TransformedText(AnnotatedString(masked), offsetMapping)
    }
}
