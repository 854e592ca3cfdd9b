/*
 * Defines a fast swipe event with a direction code, x and y velocities, and text describing the
 * last view. A nested builder stamps type 10. Logging turns the direction code into a word and
 * formats the view text through ViewInfoFormatter. The velocities are kept on the event but are
 * not logged.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

public final class SwipeFastEvent extends Event {

    public final int direction;
    public final int velocityX;
    public final int velocityY;
    @NonNull
    public final String lastViewInfo;

    public static final class Builder extends Event.EventBuilder {

        public int direction;
        public int velocityX;
        public int velocityY;

        @NonNull
        public String lastViewInfo;

        public Builder() {
            type = 10;
        }

        @Override
        @NonNull
        public final Event build() {
            return new SwipeFastEvent(this);
        }
    }

    public SwipeFastEvent(Builder builder) {
        super(builder);
        this.lastViewInfo = builder.lastViewInfo;
        this.direction = builder.direction;
        this.velocityX = builder.velocityX;
        this.velocityY = builder.velocityY;
    }

    @Override
    public final void logEvent() {
        String directionName;
        Event.logger.getClass();
        Object[] objArr = new Object[2];
        int i = this.direction;
        // Codes 1 to 4 map to Up, Down, Left and Right. Any other value, such as 0 or 5, is logged
        // as Complex.
        if (i == 1) {
            directionName = "Up";
        } else if (i == 2) {
            directionName = "Down";
        } else if (i == 3) {
            directionName = "Left";
        } else {
            directionName = i != 4 ? "Complex" : "Right";
        }
        objArr[0] = directionName;
        objArr[1] = ViewInfoFormatter.format(this.lastViewInfo);
        Logger.logPublic("Swipe %s Fast - Target: {Last view info: %s}", objArr);
    }
}
