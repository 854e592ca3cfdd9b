/*
 * Maps the documents DTO to the domain Documents model, keeping the order of the PDF list.
 */
package com.webank.data.credit.mapper

import com.webank.data.credit.model.DocumentsDto
import com.webank.repo.credit.model.Documents
import com.webank.repo.credit.model.PDF

fun DocumentsDto.toDocuments(): Documents {
    return Documents(
        title,
        description,
        pdfList.map {
            // Arguments are positional, so their order must match the PDF constructor.
            PDF(it.id, it.title, it.icon, it.name, it.tag)
        }
    )
}
