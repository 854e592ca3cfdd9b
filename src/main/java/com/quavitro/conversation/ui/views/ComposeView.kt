/*
 * Implements a message compose bar: an edit field plus send, translate, image and file buttons,
 * inflated through a view binding. Attaching to a window wires a text watcher, a focus listener
 * and the click handlers, and each text edit runs reloadComposeViewState, which toggles the send
 * button and hint through a ConstraintSet and forwards the card-masked text to
 * textChangedListener. Text handed to listeners passes through the card-number regex replacement
 * first. Instance state is saved as one Bundle holding the superclass state, the children's states
 * and four button flags, in place of the default per-id child dispatch.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.bforbank.android.R
import com.quavitro.conversation.sdk.databinding.QuavitroConvuiComposeViewBinding

@Keep
class ComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Keep
    interface SendButtonClickListener {
        /**
         * Receives the value of the text getter, so it is already masked and trimmed.
         */
        fun onSendButtonClicked(text: String)
    }

    @Keep
    interface TranslateButtonClickListener {
        fun onTranslateButtonClicked(text: String)
    }

    @Keep
    interface TextChangedListener {
        /**
         * Called after every edit, including clearText and setText, with masked but untrimmed
         * text: typing "  hi " delivers "  hi ", while the text getter returns "hi".
         */
        fun onTextChanged(text: String)
    }

    @Keep
    interface TextFocusChangedListener {
        fun onTextFocusChanged(hasFocus : Boolean)
    }

    @Keep
    interface ImageButtonClickListener {
        fun onImageButtonClicked()
    }

    @Keep
    interface FileButtonClickListener {
        fun onFileButtonClicked()
    }

    @Keep
    var textChangedListener: TextChangedListener? = null

    @Keep
    var textFocusChangedListener: TextFocusChangedListener? = null

    @Keep
    var sendButtonClickListener: SendButtonClickListener? = null

    @Keep
    var translateButtonClickListener: TranslateButtonClickListener? = null

    @Keep
    var imageButtonClickListener: ImageButtonClickListener? = null

    @Keep
    var fileButtonClickListener: FileButtonClickListener? = null

    @Keep
    fun clearText() {
        // Goes through the text watcher like any edit, so the send button is hidden and
        // textChangedListener receives an empty string.
        binding.quavitroConvuiComposeEdit.text.clear()
    }

    private fun onSendClick() {
        // Without a listener the click does nothing and the typed text stays in the field.
        val listener = sendButtonClickListener ?: return
        listener.onSendButtonClicked(text)
        // Clearing happens only after the listener has read the text.
        clearText()
    }

    private fun onTranslateClick() {
        translateButtonClickListener?.onTranslateButtonClicked(text)
    }

    private fun onImageClick() {
        imageButtonClickListener?.onImageButtonClicked()
    }

    private fun onFileClick() {
        fileButtonClickListener?.onFileButtonClicked()
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state goes into the shared container; the children are saved inside
        // the Bundle from onSaveInstanceState, so two ComposeView instances whose children share
        // ids cannot overwrite each other's state.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * The SparseArray is keyed by child view id, as filled by saveChildViewStates.
     */
    private fun restoreChildViewStates(viewGroup: ViewGroup, childViewStates: SparseArray<Parcelable?>) {
        val children = viewGroup.children
        for (child in children) {
            child.restoreHierarchyState(childViewStates)
        }
    }

    /**
     * Each child writes its whole subtree into this private array instead of the container passed
     * to dispatchSaveInstanceState.
     */
    private fun saveChildViewStates(viewGroup: ViewGroup): SparseArray<Parcelable?> {
        val childViewStates = SparseArray<Parcelable?>()
        val children = viewGroup.children
        for (child in children) {
            child.saveHierarchyState(childViewStates)
        }
        return childViewStates
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                reloadComposeViewState()
                textChangedListener?.onTextChanged(
                    CREDIT_CARD_NUMBER_REGEXP.replace(editable?.toString().orEmpty(), CREDIT_CARD_NUMBER_REPLACEMENT)
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        // Removing the previous watcher keeps repeated attach and detach cycles from stacking
        // several watchers on the same field.
        composeTextWatcher?.let { binding.quavitroConvuiComposeEdit.removeTextChangedListener(it) }
        composeTextWatcher = watcher
        binding.quavitroConvuiComposeEdit.addTextChangedListener(watcher)
        binding.quavitroConvuiComposeEdit.setOnFocusChangeListener { _, hasFocus ->
            textFocusChangedListener?.onTextFocusChanged(hasFocus)
        }
        binding.quavitroConvuiSendButton.setOnClickListener { onSendClick() }
        binding.quavitroConvuiTranslateButton.setOnClickListener { onTranslateClick() }
        binding.quavitroConvuiImageButton.setOnClickListener { onImageClick() }
        binding.quavitroConvuiFileButton.setOnClickListener { onFileClick() }
        // Runs without animation so the initial layout is not animated. With an empty field and
        // hadText still false it returns early and changes nothing.
        reloadComposeViewState(false)
    }

    override fun onDetachedFromWindow() {
        // Ends any transition still running on the compose zone, so its listener does not change
        // button visibility after detach.
        TransitionManager.endTransitions(binding.quavitroConvuiComposeZone)
        textChangedListener = null
        textFocusChangedListener = null
        sendButtonClickListener = null
        super.onDetachedFromWindow()
    }

    /**
     * Starts false to match an empty field; reloadComposeViewState only does work when this flips.
     */
    private var hadText: Boolean = false

    private var composeTextWatcher: TextWatcher? = null

    /**
     * The latest transition started by reloadComposeViewState; a non-null value means a transition
     * may still be running.
     */
    private var currentTransition: AutoTransition? = null

    // Shows the send button (and the translate button, when activated) only while there is text
    private fun reloadComposeViewState(animation: Boolean = true) {
        // Uses the trimmed text, so whitespace alone counts as empty: typing "   " leaves the send
        // button hidden and the hint shown.
        val currentText = text.isNotEmpty()

        if (currentText != hadText) {
            hadText = currentText
        } else {
            return
        }

        // Cloning captures the current constraints and visibilities of the zone's children, and
        // only the send button entry is changed before applyTo.
        val set = ConstraintSet()
        set.clone(binding.quavitroConvuiComposeZone)

        if (currentText) {
            binding.quavitroConvuiComposeEdit.setHint("")
            set.getConstraint(R.id.quavitro_convui_send_button).propertySet.visibility = View.VISIBLE
        } else {
            binding.quavitroConvuiComposeEdit.setHint(R.string.quavitro_conversation_compose_hint)
            set.getConstraint(R.id.quavitro_convui_send_button).propertySet.visibility = View.GONE
        }

        if (animation) {
            // Ends the previous transition before a new one begins, so fast typing and deleting do
            // not leave two transitions overlapping on the same root.
            currentTransition?.let {
                TransitionManager.endTransitions(binding.quavitroConvuiComposeZone)
            }

            currentTransition = AutoTransition()
            currentTransition?.apply {
                setDuration(ANIM_DURATION_MS)
            }

            // The translate button is shown when the transition starts and hidden when it ends, so
            // it appears with the send button and stays until the animation finishes.
            if (isTranslationActivated) {
                currentTransition?.addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        if (!currentText) binding.quavitroConvuiTranslateButton.visibility = View.GONE
                    }

                    override fun onTransitionResume(transition: Transition) {}

                    override fun onTransitionPause(transition: Transition) {}

                    override fun onTransitionCancel(transition: Transition) {}

                    override fun onTransitionStart(transition: Transition) {
                        if (currentText) binding.quavitroConvuiTranslateButton.visibility = View.VISIBLE
                    }
                })
            } else {
                binding.quavitroConvuiTranslateButton.visibility = View.GONE
            }

            // beginDelayedTransition must come before set.applyTo so that the constraint change
            // made there is the one that gets animated.
            TransitionManager.beginDelayedTransition(binding.quavitroConvuiComposeZone, currentTransition)
        } else {
            // In this branch the translate button follows isTranslationActivated alone.
            binding.quavitroConvuiTranslateButton.visibility =
                if (isTranslationActivated) View.VISIBLE else View.GONE
        }

        set.applyTo(binding.quavitroConvuiComposeZone)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            state.let {
                val sparseState = it.getSparseParcelableArray<Parcelable>(SPARSE_STATE)
                // Runs before the flags are set and before the superclass state is restored.
                if (sparseState != null) restoreChildViewStates(this, sparseState)

                // Missing keys fall back to false, unlike the property defaults of true: a Bundle
                // without IS_IMAGE_BUTTON_VISIBLE hides the image button.
                isTranslationActivated = it.getBoolean(IS_TRANSLATION_ACTIVATED, false)
                isImageButtonVisible = it.getBoolean(IS_IMAGE_BUTTON_VISIBLE, false)
                isFileButtonVisible = it.getBoolean(IS_FILE_BUTTON_VISIBLE, false)
                isSendButtonEnabled = it.getBoolean(IS_SEND_BUTTON_ENABLED, false)

                // The superclass gets its own saved state back, not the wrapping Bundle.
                super.onRestoreInstanceState(it.getParcelable(SUPER_STATE))
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()

        state.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        state.putSparseParcelableArray(SPARSE_STATE, saveChildViewStates(this))

        state.putBoolean(IS_TRANSLATION_ACTIVATED, isTranslationActivated)
        state.putBoolean(IS_IMAGE_BUTTON_VISIBLE, isImageButtonVisible)
        state.putBoolean(IS_FILE_BUTTON_VISIBLE, isFileButtonVisible)
        state.putBoolean(IS_SEND_BUTTON_ENABLED, isSendButtonEnabled)

        return state
    }

    @Keep
    fun setSelection(index: Int) {
        // The index must lie within the field's current text length, or EditText throws
        // IndexOutOfBoundsException.
        binding.quavitroConvuiComposeEdit.setSelection(index)
    }

    @Keep
    var isTranslationActivated: Boolean = false
        set(value) {
            field = value
            // Changes visibility at once, with no transition and no check of the current text.
            binding.quavitroConvuiTranslateButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    @Keep
    var isImageButtonVisible: Boolean = true
        set(value) {
            field = value
            binding.quavitroConvuiImageButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    @Keep
    var isFileButtonVisible: Boolean = true
        set(value) {
            field = value
            binding.quavitroConvuiFileButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    @Keep
    var isSendButtonEnabled: Boolean = true
        set(value) {
            field = value
            // The send button drawable built by setSendButtonColor shows its disabled layer while
            // this is false.
            binding.quavitroConvuiSendButton.isEnabled = value
        }

    @Keep
    fun setSendButtonColor(@ColorInt color: Int) {
        // mutate() gives this drawable its own state, so recoloring it does not change other users
        // of the same resource; the cast throws if the resource is missing or is not a layer list.
        val defaultBackground =
            ContextCompat.getDrawable(context, R.drawable.quavitro_convui_compose_send_button_default)?.mutate() as LayerDrawable
        val defaultGradientDrawable =
            defaultBackground.findDrawableByLayerId(R.id.quavitro_convui_compose_send_button_default_background) as GradientDrawable
        defaultGradientDrawable.setColor(color)

        // Keeps the RGB and sets alpha to 128 of 255: 0xFF2196F3 becomes 0x802196F3.
        val disabledColor = ColorUtils.setAlphaComponent(color, HALF_ALPHA)
        val disabledBackground =
            ContextCompat.getDrawable(context, R.drawable.quavitro_convui_compose_send_button_disabled)?.mutate() as LayerDrawable
        val disabledGradientDrawable =
            disabledBackground.findDrawableByLayerId(R.id.quavitro_convui_compose_send_button_disabled_background) as GradientDrawable
        disabledGradientDrawable.setColor(disabledColor)

        val stateListDrawable = StateListDrawable().apply {
            // A StateListDrawable uses the first matching entry, so the disabled state must come
            // before the empty set, which matches every state.
            addState(intArrayOf(-android.R.attr.state_enabled), disabledBackground)
            addState(intArrayOf(), defaultBackground)
        }

        binding.quavitroConvuiSendButton.setImageDrawable(stateListDrawable)
    }

    @Keep
    fun setText(text: CharSequence) {
        // Fires the text watcher, so the send button updates and textChangedListener is called
        // just as for typed input.
        binding.quavitroConvuiComposeEdit.setText(text)
    }

    // Masks credit card numbers before the text leaves the view
    @get:Keep
    val text: String
        get() {
            // Each match of the regex is replaced by the same fixed mask, and trimming runs after
            // masking.
            return CREDIT_CARD_NUMBER_REGEXP.replace(
                binding.quavitroConvuiComposeEdit.text.toString(),
                CREDIT_CARD_NUMBER_REPLACEMENT
            ).trim()
        }

    @Keep
    fun setTypeFace(typeface: Typeface?) {
        binding.quavitroConvuiComposeEdit.typeface = typeface
    }

    @Keep
    fun hasTextFocus(): Boolean {
        return binding.quavitroConvuiComposeEdit.hasFocus()
    }

    /**
     * Declared after the properties whose setters use it; their initial values are stored without
     * running the setters, so nothing reads binding before this line runs.
     */
    private val binding = QuavitroConvuiComposeViewBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        private val CREDIT_CARD_NUMBER_REGEXP =
            Regex("\\b(3[47]\\d{2}([ -]?)(?!(\\d)\\3{5}|123456|234567|345678)\\d{6}\\2(?!(\\d)\\4{4})\\d{5}|((4\\d|5[1-5]|65)\\d{2}|6011)([ -]?)(?!(\\d)\\8{3}|1234|3456|5678)\\d{4}\\7(?!(\\d)\\9{3})\\d{4}\\7\\d{4})\\b")
        // Replaces any matched number whatever its length or separators.
        private const val CREDIT_CARD_NUMBER_REPLACEMENT = "xxxx-xxxx-xxxx-xxxx"
        private const val TAG = "ComposeView"
        private const val ANIM_DURATION_MS = 150L
        // Alpha for the disabled send button background, about half of 255.
        private const val HALF_ALPHA = 128

        // Keys are prefixed with the TAG value to keep them apart from other entries in the
        // Bundle.
        private const val SPARSE_STATE = "$TAG.SPARSE_STATE"
        private const val IS_TRANSLATION_ACTIVATED = "$TAG.IS_TRANSLATION_ACTIVATED"
        private const val IS_IMAGE_BUTTON_VISIBLE = "$TAG.IS_IMAGE_BUTTON_VISIBLE"
        private const val IS_FILE_BUTTON_VISIBLE = "$TAG.IS_FILE_BUTTON_VISIBLE"
        private const val IS_SEND_BUTTON_ENABLED = "$TAG.IS_SEND_BUTTON_ENABLED"
        private const val SUPER_STATE = "$TAG.SUPER_STATE"
    }
}
