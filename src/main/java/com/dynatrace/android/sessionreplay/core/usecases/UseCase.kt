package com.dynatrace.android.sessionreplay.core.usecases

import java.io.Serializable

/**
 * [UseCase] is an interface used to isolate a core operation from the rest of the application.
 */
interface UseCase<P : Serializable?, R> {
    /**
     * Base type for use-case parameters; it is Serializable so it satisfies the P bound of
     * UseCase.
     */
    open class Params : Serializable

    /**
     * Shared singleton passed by use cases that take no parameters.
     */
    object EmptyParams : Params() {
        override fun toString() = "EmptyParams"
    }
}
