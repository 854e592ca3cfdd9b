package com.solraren.android.sdk

import android.graphics.Bitmap

import com.solraren.android.common.sessionreplay.ViewLight

import java.util.LinkedList

import kotlin.math.min

internal class BitmapSelector : BitmapProcessor {
    override fun onLightViewsUpdated(
        event: ViewLightProcessor.LightUpdateEvent,
        bitmaps: LinkedList<ViewLight>
    ) {
        // nothing to do for now
    }

    override fun selectScaledBitmap(
        viewBitmap: Bitmap,
        light: ViewLight,
        recyclableBitmapScale: RecyclableBitmapScale
    ): Bitmap {
        // Unmasked views keep their own bitmap unscaled.
        return if (light.isMasked) {
            // Masked views are drawn from one of the scaled copies, chosen by whether they hold an image
            val index = if (light.image == null) 4 else 2
            // min clamps to the last scaled copy when fewer exist, e.g. a count of 3 turns index 4
            // into 2.
            recyclableBitmapScale.scaledBitmaps[min(index, recyclableBitmapScale.count - 1)].bitmap
        } else {
            viewBitmap
        }
    }
}
