// Stand-in for a type that the document-check core fills in through JNI (the native library is not in the
// tree): the outcome of an edge detection; no constant of it is named.
package com.welnolin.android.reiki.utils;

public enum ResultEdgeEnum {
}
