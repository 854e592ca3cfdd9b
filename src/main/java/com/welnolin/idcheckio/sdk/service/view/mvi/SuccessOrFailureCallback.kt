/*
 * Names a callback type that takes one Boolean and returns nothing.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

internal typealias SuccessOrFailureCallback = (Boolean) -> Unit
