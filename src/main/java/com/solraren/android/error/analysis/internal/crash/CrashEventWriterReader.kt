/*
 * Declares an inner CrashFile class, bound to an outer instance, and a private companion.
 */
package com.solraren.android.error.analysis.internal.crash

public class CrashEventWriterReader {

    public inner class CrashFile

    private companion object
}
