package com.welnolin.idcheckio.sdk.service.view.mvi

/** A part of the screen state that a reducer builds. */
interface State
