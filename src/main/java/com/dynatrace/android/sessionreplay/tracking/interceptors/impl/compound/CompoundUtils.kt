/*
 * Finds the animated vector drawable that a checkbox, radio button or switch is currently showing,
 * so a caller can wait for its animation; any other button, or a non-animated drawable, gives
 * null.
 */
@file:JvmName("CompoundUtilsKt")

package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.Switch

internal fun getAnimatedDrawable(button: CompoundButton, compoundButton: CompoundButton): AnimatedVectorDrawable? =
    when {
        (compoundButton is CheckBox || compoundButton is RadioButton) && compoundButton.buttonDrawable != null ->
            ((compoundButton.buttonDrawable as? StateListDrawable)?.current as? AnimatedVectorDrawable)

        // A switch is checked through its thumb's current drawable rather than a button drawable.
        compoundButton is Switch ->
            (compoundButton.thumbDrawable.current as? AnimatedVectorDrawable)

        else -> null
    }
