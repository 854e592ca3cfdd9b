/*
 * Lazily creates and keeps the shared tracking objects: the observer holder, UI state, validators
 * and the screenshot handler that is wired from them. Each lazy value uses Kotlin's default
 * synchronized mode, so it is built once even when several threads touch it first.
 * maskingConfigurationProvider must be assigned before maskingValidator is first read, whether
 * directly or through screenshotHandler; otherwise the non-null assertion throws. A single
 * OcclusionHandler instance is passed to both screenshot rules, the masking handler and the
 * screenshot handler.
 */
package com.dynatrace.android.sessionreplay.tracking

import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.helpers.MaskingHandler
import com.dynatrace.android.sessionreplay.tracking.helpers.OcclusionHandler
import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.listeners.UIState
import com.dynatrace.android.sessionreplay.tracking.observer.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.SecuredViewValidator
import com.dynatrace.android.sessionreplay.tracking.validator.screenshot.ScreenshotValidator
import com.dynatrace.android.sessionreplay.tracking.validator.screenshot.rules.ScreenshotParentViewRule
import com.dynatrace.android.sessionreplay.tracking.validator.screenshot.rules.ScreenshotViewRule

internal object Injection {
    val observerHolder: ObserverHolder by lazy { ObserverHolder().apply { observer = null } }
    val uiState: UIState by lazy { UIState() }
    val securedViewValidator: SecuredViewValidator by lazy { SecuredViewValidator() }
    var maskingConfigurationProvider: MaskingConfigurationProvider? = null
    /**
     * Captures the provider set at first access; assigning maskingConfigurationProvider later does
     * not change the validator that was already built.
     */
    val maskingValidator: MaskingValidator by lazy {
        MaskingValidator(maskingConfigurationProvider!!, securedViewValidator)
    }
    private val occlusionHandler: OcclusionHandler by lazy { OcclusionHandler() }
    /**
     * Both rules receive the same maskingValidator and occlusionHandler; they go into allOf, and
     * the validator's second list is empty.
     */
    val screenshotHandler: ScreenshotHandler by lazy {
        ScreenshotHandler(
            screenshotValidator = ScreenshotValidator(
                allOf = listOf(
                    ScreenshotViewRule(maskingValidator, occlusionHandler),
                    ScreenshotParentViewRule(maskingValidator, occlusionHandler)
                ),
                emptyList()
            ),
            maskingHandler = MaskingHandler(maskingValidator, occlusionHandler),
            occlusionHandler = occlusionHandler
        )
    }
}
