/*
 * Maps an event builder to a built event, stamping it with the stream's current session and screen
 * numbers and wrapping the result in an Optional.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class BuilderConfigurator implements Mapper {
	
	public final SessionEventStream stream;
	
	public BuilderConfigurator(final SessionEventStream stream) {
		super();
		this.stream = stream;
	}
	
	@Override
	@NonNull
	public final Object apply(@NonNull final Object sessionNumber) {
		final Event.EventBuilder eventBuilder = (Event.EventBuilder) sessionNumber;
		// The counters are copied before build() so the event built from this builder carries
		// them.
		eventBuilder.sessionNumber = stream.sessionNumber;
		eventBuilder.screenNumber = stream.screenNumber;
		// requireNonNull throws NullPointerException if build() returns null.
		return new Optional<>(Objects.requireNonNull(eventBuilder.build()), null);
	}
}
