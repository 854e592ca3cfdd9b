/*
 * Kinds of SDK interaction: result, error or camera-list update.
 */
package com.welnolin.idcheckio.sdk.interfaces

enum class IdcheckioInteraction { RESULT, ERROR, UPDATE_CAMERA_LIST }
