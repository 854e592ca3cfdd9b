/*
 * Logs any non-null throwable as an error under the view model's log tag; a null argument does
 * nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.core.extensions.logTagOf

class RetrieveNationalitiesListErrorHandler(private val viewModel: DataReviewViewModel) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.also { viewModel.appLogger.logError(logTagOf(viewModel), it) }
    }
}
