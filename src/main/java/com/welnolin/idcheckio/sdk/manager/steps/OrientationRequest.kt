package com.welnolin.idcheckio.sdk.manager.steps

/** Orientation a step asks the screen to take. */
enum class OrientationRequest { DONT_CHANGE, FORCE_FROM_PARAMETER, FORCE_PORTRAIT }
