/*
 * Stand-in for the XS2A bank-transfer wizard (not served here): only the members the identity SDK
 * and the wizard files in the tree use.
 */
package com.daltelor.xs2awizard.wrappers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.daltelor.xs2awizard.components.XS2AWizardCallbackListener
import com.daltelor.xs2awizard.components.XS2AWizardLanguage
import com.daltelor.xs2awizard.components.XS2AWizardStep
import com.daltelor.xs2awizard.components.theme.XS2ATheme
import java.util.WeakHashMap

private val callbacks = WeakHashMap<FragmentManager, XS2AWizardCallbackListener>()

/** Routes the outcome of the wizards in this fragment manager to the listener. */
fun FragmentManager.setXs2aCallbacks(owner: LifecycleOwner, listener: XS2AWizardCallbackListener) {
    callbacks[this] = listener
}

/**
 * The wizard for one session key: a plain screen that lets the user complete the transfer or
 * abort it. A session without a key can only be aborted.
 */
class XS2AWizardFragment(
    private val sessionKey: String,
    private val backendUrl: String?,
    private val theme: XS2ATheme,
    private val fontResId: Int?,
    private val language: XS2AWizardLanguage,
    private val enableScroll: Boolean,
    private val enableBackButton: Boolean,
    private val enableAutomaticRetry: Boolean,
) : Fragment() {

    private val listener get() = callbacks[parentFragmentManager]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        XS2ATheme.CURRENT = theme
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(theme.backgroundColor.value.toArgb())
            addView(TextView(context).apply { text = "Bank transfer" })
            addView(Button(context).apply {
                text = "Complete transfer"
                isEnabled = sessionKey.isNotEmpty()
                setOnClickListener {
                    listener?.onStep(XS2AWizardStep.CONFIRMATION)
                    listener?.onFinish(sessionKey)
                }
            })
            addView(Button(context).apply {
                text = "Cancel"
                setOnClickListener { listener?.onAbort() }
            })
        }
    }
}
