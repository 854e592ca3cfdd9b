package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.fragments

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dynatrace.android.sessionreplay.tracking.interceptors.FragmentInterceptor
import com.dynatrace.android.sessionreplay.tracking.utils.InterceptionCache

/**
 * Reports a fragment's view and class simple name once its enter transition ends, or straight away
 * when there is none.
 */
internal class FragmentInterceptorImpl(
    private val onFragmentTracked: (View, String) -> Unit
) : FragmentInterceptor<View> {

    /**
     * Filled by prepareView; a fragment with no stored view is never reported.
     */
    private val viewCache = InterceptionCache<Any, View>()

    override fun createAnimator(fragment: Any, enter: Boolean, nextAnim: Int, context: Context): Animator? {
        // A zero nextAnim means no animation resource, and exit transitions never trigger
        // tracking.
        return if (nextAnim != 0 && enter) {
            var animator: Animator? = null

            try {
                animator = AnimatorInflater.loadAnimator(context, nextAnim)
            } catch (ignore: RuntimeException) {
                // loadAnimator can throw a variety of RuntimeExceptions.
            }

            animator?.let {
                // The returned animator carries the listener, so tracking waits for the enter
                // animation to end.
                it.addListener(OnFragmentAnimatorEndListener({ tracked -> trackFragment(tracked, true) }, fragment))
                return@let it
            } ?: run {
                // The animator is null, so the enter animation callback won't fire.
                // The fragment should be tracked without waiting for the animation to finish.
                trackFragment(fragment, true)
                null
            }
        }
        // The enter animation callback won't fire, so track the fragment as soon as possible.
        else if (enter) {
            trackFragment(fragment, true)
            null
        }
        // There's nothing to do for the exit animation.
        else {
            null
        }
    }

    override fun prepareView(view: View, fragment: Any) {
        viewCache.store(fragment, view)
    }

    override fun createAnimation(fragment: Any, enter: Boolean, nextAnim: Int, context: Context): Animation? {
        return if (
            nextAnim != 0
            && enter
            && ANDROID_RESOURCE_TYPE_NAME_ANIM == context.resources.getResourceTypeName(nextAnim)
        ) {
            var animation: Animation? = null

            try {
                animation = AnimationUtils.loadAnimation(context, nextAnim)
            } catch (ignore: RuntimeException) {
                // loadAnimation can throw a variety of RuntimeExceptions.
            }

            animation?.apply {
                setAnimationListener(OnFragmentAnimationEndListener({ tracked -> trackFragment(tracked, true) }, fragment))
            }
        } else null
    }

    /**
     * retryWithLayoutListener allows a single deferred attempt; the retry passes false so
     * listeners never pile up.
     */
    private fun trackFragment(fragment: Any, retryWithLayoutListener: Boolean) {
        viewCache.lookup(fragment)?.let { view ->
            // Don't capture fragments until after they've been measured.
            if (view.width > 0 && view.height > 0) {
                onFragmentTracked(view, fragment::class.java.simpleName)
            } else if (retryWithLayoutListener) {
                // Wait until the view has a measured size, then try once more.
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener stays registered through layouts where either measured
                        // dimension is still zero.
                        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // No further retry, so no new listener is registered.
                            trackFragment(fragment, false)
                        }
                    }
                })
            }
        }
    }

    companion object {
        private const val ANDROID_RESOURCE_TYPE_NAME_ANIM = "anim"
    }
}
