/*
 * Shows a card listing tutorial steps that are revealed one at a time, then lets the user start
 * the process. onViewCreated adds a faded StepView for each entry of stepsList and sets up the
 * title and start button. onResume posts animationTask on a main-looper Handler. Each run scrolls
 * to the next step, fades it in, advances stepToAnimate and reposts itself until every step is
 * shown, and then the button is enabled and recolored. onPause drops the pending task, and
 * stepToAnimate keeps the progress across pause and resume.
 */
package com.welnolin.idcheckio.sdk.service.view.tutorial.steps

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.StepType
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.view.step.StepView
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.ThemedFragment
import com.welnolin.idcheckio.sdk.service.view.tutorial.common.TwoPagesTutorialInteractor
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import com.welnolin.idcheckio.sdk.utils.extension.packedDrawable
import com.welnolin.idcheckio.sdk.utils.extension.setColorToGradientBackground
import com.welnolin.idcheckio.sdk.utils.extension.setDrawableColor

abstract class StepsTutorialFragment : ThemedFragment() {

    /** interface for [StepsTutorialFragment] */
    var tutorialInteraction: TwoPagesTutorialInteractor? = null

    /**
     * Must be set before onViewCreated, which builds one step view per entry. Its size also bounds
     * how many reveal rounds scrollToNextAndAnimate runs.
     */
    open lateinit var stepsList: ArrayList<StepType>

    /**
     * Created in onViewCreated, so onResume and onPause rely on that having run first. Posting to
     * the main looper keeps animationTask on the UI thread.
     */
    private lateinit var mainHandler: Handler
    private var stepToAnimate: Int = 0

    /**
     * Gap in milliseconds between the starts of two reveals. With three steps, reveals start at 0,
     * 4 and 8 seconds, and the run at 12 seconds enables the button.
     */
    private val timeBetweenStep = 4000L
    private val animationTask: Runnable = Runnable {
        scrollToNextAndAnimate()
    }
    /**
     * The fade starts after animationDelay, which is also the scroll length, so a reveal ends 1500
     * ms after it starts, inside timeBetweenStep.
     */
    private val animationDuration = 1000L
    private val animationDelay = 500L

    /**
     * Return the [Int] string id used as title.
     */
    @StringRes
    abstract fun getTitleStringId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.idcheckio_sdk_card_step_list, container, false)

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(animationTask)
    }

    override fun onResume() {
        super.onResume()

        // Resume all the StepView animations
        val container = requireView().findViewById<LinearLayout>(R.id.idcheckio_sdk_steps_container)
        // Only the steps below stepToAnimate have been revealed, so only their StepView animations
        // are restarted.
        for (i in 0 until stepToAnimate) {
            (container.getChildAt(i) as? StepView)
                ?.startAnimation()
        }
        // post Animate next item in scroll view
        mainHandler.post(animationTask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handler for animation
        mainHandler = Handler(Looper.getMainLooper())

        // Set all images to the card step view
        val container = view.findViewById<LinearLayout>(R.id.idcheckio_sdk_steps_container)
        stepsList.forEachIndexed { i, step ->
            addStepToContainer(step, container, i + 1)
        }

        // Set texts, and click listener
        view.findViewById<TextView>(R.id.idcheckio_sdk_tv_card_title)?.setText(getTitleStringId())
        val cardButton = view.findViewById<Button>(R.id.idcheckio_sdk_btn_card)
        // The button starts with a state list built on the primary color. The plain primary color,
        // with a contrasting text and icon color, is applied only after all steps are revealed.
        cardButton.setColorToGradientBackground(ViewUtils.getButtonColorStateList(requireContext(), theme.primaryColor))
        // Set start button icon
        cardButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesCompat.getDrawable(view.resources, R.drawable.idcheckio_sdk_icon_camera, null),
            null,
            null,
            null
        )
        cardButton.packedDrawable(0)
        cardButton.setOnClickListener {
            // Null-safe: without an interactor, the click still raises the message that hides the
            // tutorial video.
            tutorialInteraction?.startProcess()
            Idcheckio.msgHandler.raiseMsg(EnumMsg.HIDE_VIDEO_IN_TUTORIAL, null)
        }
    }

    private fun addStepToContainer(stepType: StepType, container: LinearLayout?, position: Int) {
        container ?: return

        val stepView = StepView(container.context)
        stepView.setType(position, stepType, theme.primaryColor, theme.foregroundColor)
        // Starts almost transparent; scrollToNextAndAnimate fades it to full opacity when its turn
        // comes.
        stepView.alpha = 0.1f

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomMargin = container.context.resources.getDimension(R.dimen.margin_large).toInt()

        container.addView(stepView, layoutParams)
    }

    private fun isStepVisible(scrollView: ScrollView, view: View): Boolean {
        val scrollBounds = Rect()
        scrollView.getLocalVisibleRect(scrollBounds)
        return scrollView.getChildVisibleRect(view, scrollBounds, Point())
    }

    private fun scrollToNextAndAnimate() {
        val scrollView = requireView().findViewById<ScrollView>(R.id.idcheckio_sdk_sv_steps)
        val container = requireView().findViewById<LinearLayout>(R.id.idcheckio_sdk_steps_container)
        // Reads the child at index stepToAnimate as that step's view, so the container is expected
        // to hold only the views added in stepsList order.
        if (stepToAnimate < stepsList.size) {
            // Animate next child
            val childView = container.getChildAt(stepToAnimate)

            // Computes element height containing bottom margin
            val itemHeight = when (isStepVisible(scrollView, childView)) {
                // When the step is partly visible, scroll only by its hidden part: a 300 px step
                // with 120 px on screen gives 180 px, with no margin added.
                true -> {
                    val r = Rect()
                    childView.getGlobalVisibleRect(r)
                    childView.height - r.height()
                }
                else -> {
                    // When the step is fully off screen, scroll by its whole height plus the
                    // margin from addStepToContainer, for example 300 + 24 = 324 px.
                    childView.height + ((childView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                }
            }

            ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.scrollY + itemHeight)
                .setDuration(animationDelay)
                .start()

            childView.animate()
                .alpha(1.0f)
                .setDuration(animationDuration)
                .setStartDelay(animationDelay)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        (childView as StepView).startAnimation()
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                .start()

            // Advanced before reposting, so the next run reveals the following step and onResume
            // also restarts this one.
            stepToAnimate++

            mainHandler.postDelayed(animationTask, timeBetweenStep)
        } else {
            // All steps are revealed, so nothing is reposted and the chain ends. The button is
            // enabled and takes the primary color with a contrasting text and icon color.
            view?.findViewById<Button>(R.id.idcheckio_sdk_btn_card)?.also {
                it.isEnabled = true
                it.setColorToGradientBackground(theme.primaryColor)
                val color = ImageUtils.getContrastColor(theme.primaryColor)
                it.setTextColor(color)
                it.setDrawableColor(color)
            }
        }
    }
}
