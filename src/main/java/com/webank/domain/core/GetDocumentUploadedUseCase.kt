/*
 * Only holds an injected DocumentUploadedIdRepository and defines no operations of its own.
 */
package com.webank.domain.core

import com.webank.data.store.DocumentUploadedIdRepository

import javax.inject.Inject

class GetDocumentUploadedUseCase @Inject constructor(
    val repository: DocumentUploadedIdRepository
)
