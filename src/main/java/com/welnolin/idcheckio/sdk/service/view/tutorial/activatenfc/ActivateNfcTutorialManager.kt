package com.welnolin.idcheckio.sdk.service.view.tutorial.activatenfc

import android.content.Intent
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure
import com.welnolin.idcheckio.sdk.utils.extension.isNfcEnabled

/**
 * Starts NFC parameters screen to activate it, and
 * centralizes jobs to behave correctly after that.
 *
 * @param lifecycle The observable containing activity lifecycle.
 * @param viewPager The view pager containing tutorial pages.
 * @param successOrFailure Callbacks at success or failure in obtaining the grant.
 */
class ActivateNfcTutorialManager(
        private val lifecycle: Lifecycle,
        private val viewPager: ViewPager2,
        private val successOrFailure: SuccessOrFailure
) : ActivateNfcTutorialInteractor, LifecycleObserver {

    private val context = viewPager.context
    private var nfcEnabledCallback: SuccessOrFailure? = null

    private var isNfcWaitingForResume: Boolean = false

    /**
     * Starts the NFC parameters screen, to let the user manually activates NFC.
     */
    override fun accessSystemNfcParameters() {
        // Adding an observer to an already resumed lifecycle delivers ON_RESUME at once. onResume
        // discards that first event, so the next one marks the return from the settings screen.
        lifecycle.addObserver(this)
        // Held only for one settings visit and cleared after reporting, so each visit calls
        // success or failure exactly once.
        nfcEnabledCallback = successOrFailure
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * Goes to page 2 of the tutorial.
     */
    override fun gotoNfcActivatePage2() {
        viewPager.setCurrentItem(ActivateNfcTutorialAdapter.Page.SECOND.index, true)
    }

    /**
     * Treats when the activity whose this fragment is attached to is resumed.
     * We have used that method to track case when it happens after having manually activated the nfc.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (!isNfcWaitingForResume) {
            // Skip the first one (seems to be triggered once when registering the lifecycle observer).
            // And set the flag as "waiting for the manual end".
            isNfcWaitingForResume = true
            return
        }
        // Reset and unregister before reporting, so a later accessSystemNfcParameters call starts
        // again from the skipped first resume.
        isNfcWaitingForResume = false
        lifecycle.removeObserver(this)
        nfcEnabledCallback?.also {
            // The result depends only on whether NFC is on when the user comes back, not on what
            // was done in settings.
            if (context.isNfcEnabled()) {
                it.onSuccess()
            } else
                it.onFailure()
        } ?: throw IllegalArgumentException("The NFC callback is null! Abnormal.")
        nfcEnabledCallback = null
    }
}
