/*
 * Keeps the data provider as a private property and builds a logger tagged with the class name.
 * The reader, dispatcher and screen-view helper are plain constructor parameters, so they are not
 * kept as properties once construction finishes.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.error.analysis.internal.util.ScreenViewUtil
import com.solraren.android.error.analysis.internal.util.SdkDataProvider

public class CrashEventReporter(
    @Suppress("unused")
    private val sdkDataProvider: SdkDataProvider,
    reader: CrashEventWriterReader,
    dispatcher: NetworkDispatcher,
    screenViewUtil: ScreenViewUtil,
) {

    private val log = Logger("CrashEventReporter")

    private companion object
}
