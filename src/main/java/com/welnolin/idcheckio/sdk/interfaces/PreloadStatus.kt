/*
 * Progress of a preload: NOT_DONE, IN_PROGRESS or DONE.
 */
package com.welnolin.idcheckio.sdk.interfaces

enum class PreloadStatus { NOT_DONE, IN_PROGRESS, DONE }
