/*
 * Camera autofocus state: FOCUSED, FOCUSING or NOT_FOCUSED.
 */
package com.welnolin.idcheckio.sdk.bean

enum class AutoFocusStatus { FOCUSED, FOCUSING, NOT_FOCUSED }
