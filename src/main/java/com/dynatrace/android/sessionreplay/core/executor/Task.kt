/*
 * Holds a task type's name with optional serializable parameters in a serializable object.
 */
package com.dynatrace.android.sessionreplay.core.executor

import java.io.Serializable

class Task constructor(type: TaskType, val params: Serializable?) : Serializable {
    val taskType: String = type.name

    override fun toString(): String {
        return "Task(taskType='$taskType', params=$params)"
    }
}
