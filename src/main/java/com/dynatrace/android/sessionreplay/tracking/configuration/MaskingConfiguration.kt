/*
 * Declares which views to mask or unmask, by view id or by View class.
 */
package com.dynatrace.android.sessionreplay.tracking.configuration

import android.view.View

interface MaskingConfiguration {
    val unmaskedViewIds: Set<Int>
    val maskedViewClasses: Set<Class<out View>>
    val maskedViewIds: Set<Int>
}
