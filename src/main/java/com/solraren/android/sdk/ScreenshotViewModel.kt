/*
 * Groups the screenshot processor, glass pane and layout, and exposes the processor's
 * capture-state consumer.
 */
package com.solraren.android.sdk

internal class ScreenshotViewModel(
    val processor: ScreenshotProcessor,
    val glassPane: GlassPane,
    val layout: ScreenshotLayout
) {
    val resultConsumer = processor.replayCaptureSettings
}
