/*
 * Extends Runnable without adding methods, so implementers supply only run().
 */
package com.solraren.android.sdk;

public interface RunnableTask extends Runnable {
}
