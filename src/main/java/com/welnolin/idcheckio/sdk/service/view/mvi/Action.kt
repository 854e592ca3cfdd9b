package com.welnolin.idcheckio.sdk.service.view.mvi

/** An event dispatched to the view model. */
interface Action
