package com.dynatrace.android.sessionreplay.tracking.configuration

import android.view.View

internal interface MaskingConfiguration {
    val unmaskedViewIds: Set<Int>
    val maskedViewClasses: Set<Class<out View>>
    val maskedViewIds: Set<Int>
}
