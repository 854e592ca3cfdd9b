/*
 * Asks Play's ReviewManager for review info and passes the result to ReviewFlowListener, which
 * starts the review flow.
 */
package com.webank.common_ui_compose.inappreview

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.play.core.review.ReviewManagerFactory

@Composable
fun showInAppReview(localContext: Context) {
    val manager = remember {
        // Uses the application context, or the given context if that is null.
        val appContext = localContext.applicationContext ?: localContext
        ReviewManagerFactory.create(appContext)
    }
    manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager, localContext))
}
