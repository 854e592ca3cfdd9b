// Stand-in for a type that the document-check core fills in through JNI (the native library is not in the
// tree): a corner of an EdgeResult; no member of it is called.
package com.welnolin.android.reiki.utils;

public class Point {
}
