package com.solraren.android.sdk

/**
 * The light views of a capture; a LightUpdateEvent is handed to a BitmapProcessor when they were updated.
 */
internal class ViewLightProcessor {
    class LightUpdateEvent
}
