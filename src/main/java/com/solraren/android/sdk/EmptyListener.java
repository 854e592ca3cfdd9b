/*
 * Implements Session.Listener with an onChanged that does nothing.
 */
package com.solraren.android.sdk;

public final class EmptyListener implements Session.Listener {
	
	public EmptyListener() {
		super();
	}
	
	@Override
	public final void onChanged() {
	}
}
