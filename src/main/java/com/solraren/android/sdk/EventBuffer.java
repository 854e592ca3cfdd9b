/*
 * Pairs a plain list with an insertion-ordered map. Both start empty and neither field can be
 * reassigned.
 */
package com.solraren.android.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class EventBuffer {
	
	@NotNull
	public final ArrayList items = new ArrayList<>();
	@NotNull
	public final LinkedHashMap byKey = new LinkedHashMap<>();
}
