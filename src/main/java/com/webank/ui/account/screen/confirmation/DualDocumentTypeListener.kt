/*
 * Sends one document type to two listeners in turn, so a single selection can update two
 * consumers.
 */
package com.webank.ui.account.screen.confirmation

import com.webank.core.model.DocumentType

internal class DualDocumentTypeListener(
    private val firstListener: (DocumentType) -> Unit,
    private val secondListener: (DocumentType) -> Unit,
) : (DocumentType) -> Unit {

    override operator fun invoke(type: DocumentType) {
        // The first listener always sees the type before the second one runs.
        firstListener.invoke(type)
        secondListener.invoke(type)
    }

}
