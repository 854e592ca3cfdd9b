/*
 * Computes a view's analytics path once, at construction, after validating the view itself when it
 * has a nonzero id, or otherwise its parent view.
 */
package com.solraren.android.sdk

import android.view.View

internal class ViewAnalyticsPath(view: View) : PathDescriptorSource {
    override val analyticsPath: String

    companion object {
        private val pathDescriptor = AnalyticsPathGenerator(PathDescriptorConfig())
    }

    init {
        if (view.id != 0) {
            view.validateWith("null")
        } else {
            (view.parent as? View)?.validateWith(null)
        }
        analyticsPath = pathDescriptor.generateAnalyticsPath(view)
    }
}
