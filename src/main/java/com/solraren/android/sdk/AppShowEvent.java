/*
 * Defines the event for the app being shown. Its nested builder sets type 1, and build() passes
 * the builder to the constructor; logEvent() then prints a fixed public message.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

public final class AppShowEvent extends Event {
	
	@Override
	public final void logEvent() {
		final Logger logger = Event.logger;
		final Object[] array = new Object[0];
		logger.getClass();
		Logger.logPublic("App show", array);
	}
	
	public AppShowEvent(final EventBuilder eventBuilder) {
		super(eventBuilder);
	}
	
	public static final class AppShowBuilder extends EventBuilder {
		
		public AppShowBuilder() {
			super();
			// 1 is this event's type code; AppStartBuilder uses 0.
			type = 1;
		}
		
		@Override
		@NonNull
		public final Event build() {
			return new AppShowEvent(this);
		}
	}
}
