/*
 * Holds the repositories and a Context, all set by field injection; reading any of them before
 * injection throws UninitializedPropertyAccessException.
 */
package com.welnolin.idcheckio.gateway.repository

import android.content.Context
import javax.inject.Inject

class RepositoryManager {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var documentRepository: DocumentRepository

    @Inject
    lateinit var taskRepository: TaskRepository

    @Inject
    lateinit var livenessRepository: LivenessRepository

    @Inject
    lateinit var fileRepository: FileRepository
}
