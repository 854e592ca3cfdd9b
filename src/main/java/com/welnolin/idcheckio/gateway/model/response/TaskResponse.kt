/*
 * Pairs a required task uid with an optional status and handled uid.
 */
package com.welnolin.idcheckio.gateway.model.response

data class TaskResponse(
    val handledUid: String?,
    val status: TaskStatus?,
    val uid: String
)
