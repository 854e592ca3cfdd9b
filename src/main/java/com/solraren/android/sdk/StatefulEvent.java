/*
 * Event handler that passes the path generator, logger and glass pane to BaseEventHandler, and
 * keeps the screen state and the events builders factory as public fields.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.features.logging.Logger;

public final class StatefulEvent extends BaseEventHandler {
	public final EventsBuildersFactory sink;
	public final ScreenState screenState;

	public StatefulEvent(final ScreenState screenState,
                         PathGenerator pathGenerator,
                         Logger logger,
                         GlassPane glassPane,
                         EventsBuildersFactory sink) {
        super(pathGenerator, logger, glassPane);
        this.screenState = screenState;
        this.sink = sink;
    }
}
