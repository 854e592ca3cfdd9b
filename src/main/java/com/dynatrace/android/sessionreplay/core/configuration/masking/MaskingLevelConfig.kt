/*
 * Defines preset masking levels as sets of View classes whose instances are masked, plus view id
 * sets. Safest masks text, choice, image and web views, while Safe masks only editable text.
 * Custom starts from the Safest classes and lets callers fill its masked and unmasked id sets.
 * Classes from optional libraries are added inside a guard, so a missing dependency leaves the
 * core classes in place.
 */
package com.dynatrace.android.sessionreplay.core.configuration.masking

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfiguration
import com.google.android.material.textfield.TextInputLayout

/**
 * maskedViewClasses is final, so subclasses cannot change the class set. Its getter returns the
 * constructor's LinkedHashSet itself, which keeps insertion order.
 */
abstract class MaskingLevelConfig(private val maskingClasses: LinkedHashSet<Class<out View>>) : MaskingConfiguration {

    override val maskedViewIds: Set<Int>
        get() = setOf()

    final override val maskedViewClasses: Set<Class<out View>>
        get() = maskingClasses

    override val unmaskedViewIds: Set<Int>
        get() = setOf()

    /**
     * Safest and Safe are singletons, so each builds its class set once, when the object is first
     * accessed.
     */
    object Safest : MaskingLevelConfig(createDefaultClasses())

    object Safe : MaskingLevelConfig(createSafeClasses())

    /**
     * Each Custom instance has its own mutable id sets. The getters return those same sets, so ids
     * added after construction are seen by every reader.
     */
    class Custom : MaskingLevelConfig(createDefaultClasses()) {
        val maskedIds = mutableSetOf<Int>()
        val unmaskedIds = mutableSetOf<Int>()

        override val maskedViewIds: Set<Int>
            get() = maskedIds
        override val unmaskedViewIds: Set<Int>
            get() = unmaskedIds
    }
    companion object {
        private fun createDefaultClasses(): LinkedHashSet<Class<out View>> {
            val classes = linkedSetOf<Class<out View>>(
                EditText::class.java,
                RadioGroup::class.java,
                CompoundButton::class.java,
                TextView::class.java,
                ImageView::class.java,
                WebView::class.java
            )
            // If TextInputLayout cannot be loaded, control jumps to the catch before ComposeView
            // is tried, so neither optional class is added. The six core classes remain in the
            // set.
            try {
                classes.add(TextInputLayout::class.java)
                classes.add(ComposeView::class.java)
            } catch (e: Throwable) {
                DTLogger.logInfo("Class not found with error: ${e.localizedMessage}")
            }
            return classes
        }

        private fun createSafeClasses(): LinkedHashSet<Class<out View>> {
            val classes = linkedSetOf<Class<out View>>(
                EditText::class.java
            )
            // Same guard as the default set. On failure only EditText remains, and ComposeView is
            // skipped whenever TextInputLayout fails.
            try {
                classes.add(TextInputLayout::class.java)
                classes.add(ComposeView::class.java)
            } catch (e: Throwable) {
                DTLogger.logInfo("Class not found with error: ${e.localizedMessage}")
            }
            return classes
        }
    }
}
