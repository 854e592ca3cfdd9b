/*
 * Passes all list iterator reads and moves to the wrapped iterator, without changes.
 */
package com.solraren.android.sdk

internal class UnmodifiableListIterator<out E>(private val delegate: ListIterator<E>) : ListIterator<E> by delegate
