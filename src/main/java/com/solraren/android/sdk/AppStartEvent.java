/*
 * Defines the event for the app starting. Its nested builder sets type 0, and build() passes the
 * builder to the constructor; logEvent() then prints a fixed public message.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

public final class AppStartEvent extends Event {
	
	@Override
	public final void logEvent() {
		final Logger logger = Event.logger;
		final Object[] array = new Object[0];
		logger.getClass();
		Logger.logPublic("App start", array);
	}
	
	public AppStartEvent(final EventBuilder eventBuilder) {
		super(eventBuilder);
	}
	
	public static final class AppStartBuilder extends EventBuilder {
		
		public AppStartBuilder() {
			super();
			// 0 is this event's type code; AppShowBuilder uses 1.
			type = 0;
		}
		
		@Override
		@NonNull
		public final Event build() {
			return new AppStartEvent(this);
		}
	}
}
