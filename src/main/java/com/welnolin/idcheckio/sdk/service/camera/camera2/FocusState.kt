/*
 * Camera2 focus progress: asked for, started, then reached.
 */
package com.welnolin.idcheckio.sdk.service.camera.camera2

enum class FocusState { FOCUS_ASKED, FOCUS_STARTED, FOCUS }
