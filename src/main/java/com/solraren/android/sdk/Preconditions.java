/*
 * Throws IllegalStateException with the given message when the condition is false, and returns
 * otherwise.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

public final class Preconditions {
	
	public static void check(@NonNull final String s, final boolean b) {
		if (b) {
			return;
		}
		throw new IllegalStateException(s);
	}
}
