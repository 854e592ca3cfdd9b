package com.solraren.android.sdk

import android.graphics.Bitmap

/**
 * Scaled copies of a captured bitmap, kept for reuse; count is how many of them are in use.
 */
internal class RecyclableBitmapScale(val scaledBitmaps: Array<ScaledBitmap>, val count: Int) {
    class ScaledBitmap(val bitmap: Bitmap)
}
