/*
 * Small extensions for Android views, constraint layout params and bitmaps used across the SDK
 * screens. Some only set fields or start framework work on the receiver, such as visibility,
 * parent constraints, transitions or click listeners, while the bitmap helper returns a new
 * rotated copy.
 */
package com.welnolin.idcheckio.sdk.utils.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager

import com.welnolin.idcheckio.ips.common.BaseFragment
import com.welnolin.idcheckio.ips.common.BaseViewModel
import com.welnolin.idcheckio.sdk.service.view.mvi.Action
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Reading this on a when statement turns it into an expression, so the compiler requires every
 * branch of a sealed type; the receiver is returned unchanged.
 */
val <T> T.exhaustive: T get() = this

/**
 * Visible wins over the flag; when hidden, GONE frees the layout space while INVISIBLE keeps it.
 */
fun View.setVisibility(isVisible: Boolean, goneIfInvisible: Boolean = true) {
    visibility = when {
        isVisible -> View.VISIBLE
        goneIfInvisible -> View.GONE
        else -> View.INVISIBLE
    }
}

// Déclenche l'action du fragment lors d'un clic sur la vue
fun <S : State, A: Action, B : BaseViewModel<S, A>> View.dispatch(baseFragment: BaseFragment<S, A, B>, action: A) = this.setOnClickListener { baseFragment.dispatch(action) }

/**
 * Only animates changes made to this group after the call, so it must run before the views are
 * modified.
 */
fun ViewGroup.applyTransition(context: Context, transitionId: Int) = TransitionManager.beginDelayedTransition(
    this,
    TransitionInflater.from(context).inflateTransition(transitionId)
)

/**
 * Each true flag pins that edge to the parent; false flags leave any existing constraint on that
 * edge untouched instead of clearing it.
 */
fun ConstraintLayout.LayoutParams.parent(
    start: Boolean = false,
    top: Boolean = false,
    end: Boolean = false,
    bottom: Boolean = false
) {
    if (top) {
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    }

    if (bottom) {
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }

    if (start) {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    }

    if (end) {
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    }
}

fun ConstraintLayout.LayoutParams.allParents(
) {
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
}

/**
 * The matrix rotates the whole image and createBitmap sizes the result to the rotated bounds, so
 * at 90 degrees a 400x300 bitmap comes back 300x400; filtering smooths non-right angles.
 */
fun Bitmap.generateRotatedBitmap(degrees: Float = 90.0F) : Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}
