/*
 * Base for items that carry a mutable timestamp and that subclasses turn into an EventEnvelope.
 */
package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;

public abstract class TimedItem {
	
	public long timestamp;
	
	@NotNull
	public abstract EventEnvelope createEvent();
}
