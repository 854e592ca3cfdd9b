/*
 * Shows text as if it were being typed, adding one character every 80 ms. Each addText call queues
 * a TextAdder, and the first one starts at once if nothing is typing. When an adder runs out of
 * text it calls the shared doneRunnable, which starts the next queued adder or clears typing.
 * cancelTyping empties the queue and flags the current adder so that its next scheduled step does
 * nothing.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedList

class TypewriterView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    companion object {
        private const val TRANSPARENT_COLOR = 0
    }

    /**
     * The repeater now typing, which is the one cancelTyping flags.
     */
    private var currentRepeater: Repeater? = null
    /**
     * True from the first queued text until the queue drains; it keeps addText from starting a
     * second repeater while one is already running.
     */
    private var typing = false
    private val queue = LinkedList<Repeater>()
    private val doneRunnable = Runnable {
        val repeater = queue.poll()
        if (repeater != null) {
            currentRepeater = repeater
            repeater.run()
        } else {
            typing = false
        }
    }

    init {
        setBackgroundColor(TRANSPARENT_COLOR)
        setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    }

    /**
     * Text already typed stays on screen. The flagged repeater stops at its next step without
     * calling doneRunnable, and because typing is cleared, the next addText starts afresh.
     */
    fun cancelTyping() {
        queue.clear()
        currentRepeater?.run {
            cancelled = true
            typing = false
        }
    }

    fun addText(text: String) {
        queue.add(TextAdder(text, doneRunnable))

        if (!typing) {
            typing = true
            val repeater = queue.poll()
            if (repeater == null) {
                typing = false
            } else {
                currentRepeater = repeater
                repeater.run()
            }
        }
    }

    abstract class Repeater(val doneRunnable: Runnable) : Runnable {
        protected val handler = Handler(Looper.getMainLooper())
        var cancelled = false
    }

    inner class TypeRunnable(text: String, doneRunnable: Runnable) : Repeater(doneRunnable) {
        override fun run() {
            if (!cancelled) {

            }
        }
    }

    inner class TextAdder(text: String, doneRunnable: Runnable) : Repeater(doneRunnable) {
        private var pendingText: CharSequence = text

        override fun run() {
            if (!cancelled) {
                if (pendingText.isEmpty()) {
                    doneRunnable.run()
                    cancelled = false
                    return
                }

                val nextChar = pendingText[0]
                pendingText = pendingText.subSequence(1, pendingText.length)
                // Here text is the view's current text, not the constructor argument, so each step
                // appends one character. For "hi" the view gains h, then i 80 ms later, and the
                // third step calls doneRunnable.
                setText(text.toString() + nextChar)
                handler.postDelayed(this, 80)
            }
        }
    }

    inner class TextRemover(text: String, doneRunnable: Runnable) : Repeater(doneRunnable) {
        private lateinit var pendingText: CharSequence

        override fun run() {
            if (!cancelled) {
                if (pendingText.isEmpty()) {
                    doneRunnable.run()
                    cancelled = false
                    return
                }

                val lastChar = pendingText[pendingText.length - 1]
                pendingText = pendingText.subSequence(0, pendingText.length - 1)
                setText(pendingText)
                handler.postDelayed(this, 80)
            }
        }
    }
}
