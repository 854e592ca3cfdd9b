package com.solraren.android.sdk

import android.graphics.Bitmap

import com.solraren.android.common.sessionreplay.ViewLight

import java.util.LinkedList

/**
 * Chooses the bitmap a captured view is drawn from, and hears of each update of the light views.
 */
internal interface BitmapProcessor {
    fun onLightViewsUpdated(event: ViewLightProcessor.LightUpdateEvent, bitmaps: LinkedList<ViewLight>)

    fun selectScaledBitmap(viewBitmap: Bitmap, light: ViewLight, recyclableBitmapScale: RecyclableBitmapScale): Bitmap
}
