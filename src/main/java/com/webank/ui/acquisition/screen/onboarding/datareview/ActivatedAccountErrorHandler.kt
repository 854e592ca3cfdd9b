/*
 * Logs a non-null error with the view model's logger, tagged with that view model, and silently
 * ignores a null error.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.core.extensions.logTagOf

class ActivatedAccountErrorHandler(
    private val viewModel: DataReviewViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.let { error ->
            viewModel.appLogger.logError(logTagOf(viewModel), error)
        }
    }
}
