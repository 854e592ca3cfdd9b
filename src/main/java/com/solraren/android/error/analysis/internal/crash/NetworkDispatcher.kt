/*
 * Each instance creates its own HttpConnection when it is constructed and keeps a logger tagged
 * with the class name.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.http.HttpConnection

public class NetworkDispatcher {

    /**
     * Declared var, so code inside this class can replace the connection after construction.
     */
    private var httpConnection = HttpConnection()

    private val log = Logger("NetworkDispatcher")

    private companion object
}
