/*
 * Records the document type on the shared event log as its enum constant name.
 */
package com.welnolin.idcheckio.sdk.service.event

import com.welnolin.idcheckio.sdk.bean.DocumentType

internal class EventLogServiceDocumentType(private val documentType: DocumentType): () -> Unit {
    override fun invoke() {
        EventLogService.eventLog.documentType = documentType.name
    }
}
