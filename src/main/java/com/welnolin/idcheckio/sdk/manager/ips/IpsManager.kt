/*
 * Launches an IPS session screen and passes its result to the caller's callback. startIps checks
 * that the SDK is activated, injects the repositories, stores the folder uid and callback, and
 * subscribes to IPS messages. It then starts a portrait or landscape activity. When an IPS message
 * arrives, onMsg unsubscribes and resets external credentials. On success or failure it refreshes
 * the one-time token, reports the end to the repository in the background and calls the callback.
 * onMsg relies on state set by startIps, so it must only run after startIps.
 */
package com.welnolin.idcheckio.sdk.manager.ips

import android.content.Context

import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.IpsRepository
import com.welnolin.idcheckio.gateway.repository.TokenRepository
import com.welnolin.idcheckio.ips.common.createIntentForIpsActivityLandscape
import com.welnolin.idcheckio.ips.common.createIntentForIpsActivityPortrait
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.IpsCustomization
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.interfaces.result.ips.IpsResultCallback
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.ViewUtils

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as a message listener so the SDK message handler can deliver IPS messages to onMsg. Each
 * startIps call overwrites the stored folder uid, token and callback, so only one session's state
 * is kept at a time.
 */
class IpsManager: IAbstractMsgSender {
    private val logTag = this::class.java.simpleName

    @Inject lateinit var ipsRepository: IpsRepository
    @Inject lateinit var tokenRepository: TokenRepository

    /**
     * Read by notifyEnd; reading it before startIps has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var folderUid: String
    private var externalToken: String? = null
    /**
     * A strong reference below keeps the caller's callback alive for the session.
     */
    private lateinit var resultCallback: WeakReference<IpsResultCallback>
    private var resultCallbackHolder: IpsResultCallback? = null

    ///////////////////////////////////////////////////////////////////////
    private fun notifyEnd(success: Boolean, errorMsg: ErrorMsg?) {
        // The launch is not awaited, so the callback may run before the repository has been told
        // that the session ended.
        GlobalScope.launch(Dispatchers.Default) {
            ipsRepository.notifyEnd(folderUid, success, errorMsg)
        }
    }

    private fun onIpsFailure(errorMsg: ErrorMsg) {
        // On failure the keycloak token may be absent, and then the current one-time token is left
        // unchanged.
        val updateToken = tokenRepository.keycloakToken

        if (updateToken != null) {
            TokenAuthInterceptor.updateOneTimeToken(updateToken.accessToken)
        }

        notifyEnd(false, errorMsg)

        // The callback is also held strongly, so it is not collected while the session runs.
        requireNotNull(resultCallback.get(), {"The callback is null! Abnormal."}).onIpsSessionFailure(errorMsg)
    }

    private fun onIpsSuccess() {
        // On success the token is required: if it is null, the non-null assertion throws before
        // notifyEnd or the callback runs.
        val updateToken = tokenRepository.keycloakToken!!
        TokenAuthInterceptor.updateOneTimeToken(updateToken.accessToken)

        notifyEnd(true, null)

        // requireNotNull throws IllegalArgumentException with this message if the weak reference
        // has been cleared.
        requireNotNull(resultCallback.get(), {"The callback is null! Abnormal."}).onIpsSessionSuccess()
    }

    ///////////////////////////////////////////////////////////////////////
    private fun stopIps() {
        // Removes this listener from every message in the IPS group, undoing the registration made
        // in startIps.
        Idcheckio.msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.IPS))
        Idcheckio.resetExternalCredentials()
    }

    ///////////////////////////////////////////////////////////////////////
    override fun onMsg(msg: EnumMsg, data: Any?) {
        LoggingService.writeLog(logTag, "onMsg($msg)", EnumLogLevel.DEBUG)

        // Unsubscribing and resetting credentials happen before dispatch, so even an unhandled
        // message ends the session.
        stopIps()

        when(msg) {
            EnumMsg.IPS_OK -> onIpsSuccess()
            // Failure messages are expected to carry an ErrorMsg; any other payload makes this
            // cast throw ClassCastException.
            EnumMsg.IPS_KO -> onIpsFailure(data as ErrorMsg)
            else -> LoggingService.writeLog(logTag, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
        }
        // The session has ended: this SDK-wide manager no longer keeps the callback alive.
        resultCallbackHolder = null
    }

    ///////////////////////////////////////////////////////////////////////
    fun startIps(context: Context, folderUid: String, externalToken: String?, resultCallback: IpsResultCallback, ipsCustomization: IpsCustomization?) {
        // Both SUCCESS and WAITING_FOR_RESTART allow a session. Any other status reports
        // NOT_ACTIVATED through the callback without registering a listener or starting an
        // activity.
        if (Idcheckio.initStatus != InitStatus.SUCCESS && Idcheckio.initStatus != InitStatus.WAITING_FOR_RESTART) {
            resultCallback.onIpsSessionFailure(IdcheckioError.NOT_ACTIVATED.toErrorMsg("The idcheckiosdk is not activated. Look at Idcheckio.activate(...)"))
            return
        }

        // Injection must come before registration, because the success and failure handlers in
        // onMsg use both repositories.
        Idcheckio.sdkAppComponent.inject(this)

        this.folderUid = folderUid
        this.externalToken = externalToken
        this.resultCallback = WeakReference(resultCallback)
        this.resultCallbackHolder = resultCallback

        // Registers before the activity starts, so an IPS message sent by that activity reaches
        // onMsg.
        Idcheckio.msgHandler.registerListenerForMsgType(this, MsgType.IPS)

        // Without a forced orientation, follow the current screen orientation
        val intent = when (ipsCustomization?.orientation) {
            // A forced orientation always passes false as the second argument.
            Orientation.PORTRAIT -> createIntentForIpsActivityPortrait(context, false, folderUid, externalToken, ipsCustomization)
            Orientation.LANDSCAPE -> createIntentForIpsActivityLandscape(context, false, folderUid, externalToken, ipsCustomization)
            else -> when (ViewUtils.getScreenOrientation(context)) {
                ViewUtils.ScreenOrientation.PORTRAIT -> createIntentForIpsActivityPortrait(context, false, folderUid, externalToken, ipsCustomization)
                // Reverse orientations pass true. For example, with no customization and a device
                // in reverse landscape, the landscape intent is built with true.
                ViewUtils.ScreenOrientation.REVERSE_PORTRAIT -> createIntentForIpsActivityPortrait(context, true, folderUid, externalToken, ipsCustomization)
                ViewUtils.ScreenOrientation.LANDSCAPE -> createIntentForIpsActivityLandscape(context, false, folderUid, externalToken, ipsCustomization)
                ViewUtils.ScreenOrientation.REVERSE_LANDSCAPE -> createIntentForIpsActivityLandscape(context, true, folderUid, externalToken, ipsCustomization)
            }
        }

        // The session's outcome comes back later through onMsg, not from this call.
        context.startActivity(intent)
    }
}
