/*
 * Runnable subtype that adds no methods; implementers supply only run.
 */
package com.solraren.android.sdk;

public interface RunnableTask2 extends Runnable {}
