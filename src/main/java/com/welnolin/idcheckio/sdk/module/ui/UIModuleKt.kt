/*
 * Declares a log tag constant that only code in this file can see.
 */
package com.welnolin.idcheckio.sdk.module.ui

private const val TAG = "UIModule"
