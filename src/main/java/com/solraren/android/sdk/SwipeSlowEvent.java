/*
 * Defines the event for a slow swipe. Its builder, tagged type 9, carries a view description, a
 * direction code and raw coordinates, which the constructor copies into final fields. logEvent
 * turns the direction code into a word and logs it with the formatted view info.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

public final class SwipeSlowEvent extends Event {
	
	@NonNull
	public final String lastViewInfo;
	public final int direction;
	public final int rawX;
	public final int rawY;
	
	public SwipeSlowEvent(final SwipeSlowBuilder ref) {
		super(ref);
		lastViewInfo = ref.viewInfo;
		direction = ref.direction;
		rawX = ref.rawX;
		rawY = ref.rawY;
	}
	
	@Override
	public final void logEvent() {
		final Logger logger = Event.logger;
		final int direction = this.direction;
		// The codes map as 1 Up, 2 Down, 3 Left, 4 Right; any other code, such as 0 or 5, stays
		// "Complex".
		String s = "Complex";
		if (direction != 1) {
			if (direction != 2) {
				if (direction != 3) {
					if (direction == 4) {
						s = "Right";
					}
				}
				else {
					s = "Left";
				}
			}
			else {
				s = "Down";
			}
		}
		else {
			s = "Up";
		}
		final String format = ViewInfoFormatter.format(lastViewInfo);
		// The direction word fills the first placeholder and the formatted view info the second.
		final Object[] array = {null, format};
		array[0] = s;
		logger.getClass();
		Logger.logPublic("Swipe %s Slow - Target: {Last view info: %s}", array);
	}
	
	public static final class SwipeSlowBuilder extends EventBuilder {
		
		@NonNull
		public String viewInfo;
		public int direction;
		public int rawX;
		public int rawY;
		
		public SwipeSlowBuilder() {
			super();
			// 9 is this event's type code.
			type = 9;
		}
		
		@Override
		@NonNull
		public final Event build() {
			return new SwipeSlowEvent(this);
		}
	}
}
