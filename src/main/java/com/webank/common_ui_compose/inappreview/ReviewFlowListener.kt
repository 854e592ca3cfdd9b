/*
 * Gets the result of a Play review-info request and, if it succeeded with a non-null ReviewInfo,
 * starts the in-app review flow.
 */
package com.webank.common_ui_compose.inappreview

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(private val reviewManager: ReviewManager, private val localContext: Context) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            reviewInfo?.let {
                // The cast needs an Activity context; any other Context throws ClassCastException
                // here.
                reviewManager.launchReviewFlow(localContext as Activity, it)
            }
        }
    }
}
