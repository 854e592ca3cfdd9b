/*
 * Base activity for a session screen: it injects the SDK configuration, reads the folder UID,
 * optional external token and customization from the launching intent's "bundle" extra, exposes
 * them through IIpsData, and applies the customization's theme colors to the layout, status bar
 * and animations. A back-key release is held until the user answers a confirm-abort dialog, and
 * confirming reports IPS_KO with CANCELLED_BY_USER through Idcheckio.msgHandler before finishing.
 * While resumed, a local "ACTION_FINISH" broadcast also closes the screen. The IIpsData properties
 * are backed by lateinit fields, so onCreate must have run before any of them is read.
 */
package com.welnolin.idcheckio.ips.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welnolin.idcheckio.ips.utils.SdkConfig
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.IpsCustomization
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.createAndShowConfirmAbortDialog
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import com.airbnb.lottie.model.LottieCompositionCache
import com.welnolin.lottie.parser.ColorParser
import javax.inject.Inject

abstract class IpsActivityInternal : AppCompatActivity(), IIpsData {

    /**
     * Filled by Idcheckio.sdkAppComponent.inject in onCreate; here it is read only when building
     * the confirm-abort dialog color.
     */
    @Inject
    lateinit var sdkConfig: SdkConfig

    /**
     * Set in onCreate; reading folderUid before that throws UninitializedPropertyAccessException.
     */
    private lateinit var internalFolderUid: String

    private var internalExternalToken: String? = null

    private lateinit var internalIpsCustomization: IpsCustomization

    override val folderUid: String
        get() = internalFolderUid

    override val externalToken: String?
        get() = internalExternalToken

    override val ipsCustomization: IpsCustomization
        get() = internalIpsCustomization

    /**
     * The error message is raised before finish() so that whatever handles msgHandler messages
     * learns the cause of the close.
     */
    private fun cancelSessionAndFinish() {
        Idcheckio.msgHandler.raiseMsg(
            EnumMsg.IPS_KO, IdcheckioError.CANCELLED_BY_USER.toErrorMsg("IPS session cancelled by user.")
        )
        finish()
    }

    /**
     * Forwards the held back-key release to default handling, and ends the session as cancelled
     * if that handling did not consume it.
     */
    private fun onConfirmAbortValidated(event: KeyEvent) {
        if (!super.dispatchKeyEvent(event)) {
            cancelSessionAndFinish()
        }

    }

    /**
     * The dialog is tinted with the configured primary color; the empty second callback means that
     * dismissing it leaves the session running and drops the held event.
     */
    private fun showConfirmAbort(event: KeyEvent) {
        createAndShowConfirmAbortDialog(
            this,
            ResourcesUtilsKt.getCompatColor(this, sdkConfig.dayNightTheme.primaryColor),
            { onConfirmAbortValidated(event) },
            {}
        )
    }

    /**
     * Only the back key's release is intercepted; its press and every other key go straight to
     * default handling. Returning true marks the release as consumed while the dialog decides.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when {
            (KeyEvent.KEYCODE_BACK == event.keyCode) && (event.action == KeyEvent.ACTION_UP) -> {
                showConfirmAbort(event)
                true
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * Back requests that reach this method end the session at once, with no dialog.
     */
    override fun onBackPressed() {
        cancelSessionAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Leave full screen and translucent system bars
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        // Injection and the SDK restart check run before super.onCreate, so subclasses see
        // sdkConfig already set.
        Idcheckio.checkAndInitDagger(this)

        if (Idcheckio.checkDagger()) {
            Idcheckio.sdkAppComponent.inject(this@IpsActivityInternal)
        } else {
            Idcheckio.msgHandler.raiseMsg(
                EnumMsg.IPS_KO,
                IdcheckioError.CONTEXT_LOST.toErrorMsg("The context have been lost, sdk must be init again.")
            )
            finish()
        }

        if (Idcheckio.initStatus == InitStatus.WAITING_FOR_RESTART) {
            Idcheckio.startOrRestartSdkApi(true)
        }

        // A missing "bundle" extra or missing "folderUid" throws IllegalArgumentException; a
        // missing token stays null and missing customization falls back to IpsCustomization().
        val bundle = intent.getBundleExtra("bundle")
        internalFolderUid = bundle?.getString("folderUid")
            ?: throw IllegalArgumentException(
                "The Folder UID must be given. Use the createIntent method to pass it."
            )
        internalExternalToken = bundle?.getString("externalToken")
        internalIpsCustomization = bundle?.getParcelable("ipsCustomization") ?: IpsCustomization()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pvid)

        // Apply foreground color and change status bar icon according to it
        val foregroundColor = ResourcesUtilsKt.getCompatColor(this, ipsCustomization.theme.foregroundColor)
        findViewById<ConstraintLayout>(R.id.idcheckio_sdk_pvid_container).setBackgroundColor(foregroundColor)
        window.statusBarColor = foregroundColor
        // A light foreground color sets isAppearanceLightStatusBars to true, giving dark status
        // bar icons that stay readable.
        WindowInsetsControllerCompat(window, findViewById(android.R.id.content))
            .isAppearanceLightStatusBars = ImageUtils.isColorLight(foregroundColor)

        // Apply primaryColor on SVG animations
        val primaryColor = ViewUtils.getColorForId(
            ipsCustomization.theme.primaryColor,
            theme,
            resources
        )
        val defaultSvgColor = ResourcesUtilsKt.getCompatColor(this, R.color.idcheckio_sdk_default_svg_color)
        // Clearing the cache makes animations loaded after this point get parsed again instead of
        // being reused from earlier loads.
        LottieCompositionCache.getInstance().clear()
        ColorParser.c.let {
            it.a = defaultSvgColor
            it.b = primaryColor
        }
    }

    /**
     * Ends the activity on an "ACTION_FINISH" intent; other actions are ignored.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "ACTION_FINISH") {
                LoggingService.writeLog("IpsActivity", "ACTION_FINISH received.", EnumLogLevel.DEBUG)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The receiver is paired with onResume, so a finish broadcast sent while the screen is
        // paused is not received.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("ACTION_FINISH"))
    }

}
