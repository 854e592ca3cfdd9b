/*
 * Linked-list state of head and tail nodes, where each node holds its element through a
 * WeakReference. The garbage collector may therefore clear an element while its node stays linked.
 * NonNullPredicate tests whether a value is non-null.
 */
package com.solraren.android.sdk;

import androidx.core.util.Predicate;

import java.lang.ref.WeakReference;

public final class WeakList<E> {
	
	public WeakList<E>.WeakNode<E> head;
	public WeakList<E>.WeakNode<E> tail;
	public final NonNullPredicate nullFilter = new NonNullPredicate();
	
	public static final class NonNullPredicate implements Predicate {
		
		@Override
		public final boolean test(final Object o) {
			return o != null;
		}
	}
	
	public final class WeakNode<T> {
		
		public final WeakReference<T> ref;
		public WeakList<E>.WeakNode<T> next;
		public WeakList<E>.WeakNode<T> prev;
		
		@SuppressWarnings("unchecked")
		public WeakNode(final Object referent) {
			super();
			// Unchecked cast: the referent is stored as T without any runtime type check.
			ref = new WeakReference<>((T) referent);
		}
	}
}
