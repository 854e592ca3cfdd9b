/*
 * Creates threads for each runnable, all sharing one fixed name and running at maximum priority.
 */
package com.solraren.android.sdk

import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(private val threadName: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread =
        Thread(r).apply {
            priority = Thread.MAX_PRIORITY
            name = threadName
        }
}
