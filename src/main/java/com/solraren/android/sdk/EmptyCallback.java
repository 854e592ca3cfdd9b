/*
 * Implements Session.Callback with an onChanged that does nothing.
 */
package com.solraren.android.sdk;

public final class EmptyCallback implements Session.Callback {
	
	public EmptyCallback() {
		super();
	}
	
	@Override
	public final void onChanged() {
	}
}
