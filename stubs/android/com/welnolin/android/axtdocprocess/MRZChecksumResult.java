// Stand-in for a type that the document-check core fills in through JNI (the native library is not in the
// tree): Document holds a list of these; no member of it is called.
package com.welnolin.android.axtdocprocess;

public class MRZChecksumResult {
}
