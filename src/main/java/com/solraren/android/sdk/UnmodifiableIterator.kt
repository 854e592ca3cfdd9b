/*
 * Passes hasNext and next to the wrapped iterator and exposes no removal.
 */
package com.solraren.android.sdk

internal class UnmodifiableIterator<out E>(private val delegate: Iterator<E>) : Iterator<E> by delegate
