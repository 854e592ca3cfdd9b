/*
 * Adapts one held object to a long list of callback interfaces, so that a single class can be
 * passed wherever any of them is expected. Each override casts target to the class its interface
 * needs. It then either forwards the call to a method on that object or runs a short piece of
 * logic against its fields. Overrides that serve more than one use, such as activity results,
 * dialog answers, comparators, critical sections and future resolvers, pick their branch from
 * type. Both fields are fixed at construction and the class keeps no other state, so the builder
 * must pair each instance with the interface and type value its target fits.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.FragmentTransaction
import com.bforbank.android.R
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.internal.features.clientmode.ui.settings.SettingsActivity
import com.solraren.android.internal.features.config.models.JsonConfig
import com.solraren.android.sdk.d
import com.solraren.android.sdk.m1
import com.solraren.android.sdk.o1
import com.solraren.android.sdk.qf
import com.solraren.android.sdk.t9
import com.solraren.android.sdk.z8
import com.daltelor.xs2awizard.components.XS2AWizardCallbackListener
import com.daltelor.xs2awizard.wrappers.FragmentResultOwnerExtensionKt
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.webank.androidapp.utils.ConsentManagerImpl
import com.webank.androidapp.utils.`ConsentManagerImpl$observeConsentChanged$1`
import com.webank.ui.acquisition.utils.IDVerificationStatusCode
import de.valvidex.core.IDnowOrchestrator
import de.valvidex.core.IDnowResult
import de.valvidex.core.IDnowSDK
import de.valvidex.core.data.rest.IDnowQesApprovalPhrase
import de.valvidex.core.ui.component.IDnowLottieCheckBox
import de.valvidex.core.ui.consent.IDnowPrivacyActivity
import de.valvidex.core.ui.emirates.IDnowEmiratesNfcActivity
import de.valvidex.core.ui.h
import de.valvidex.core.ui.main.d1
import de.valvidex.core.ui.main.e1
import de.valvidex.core.ui.main.f1
import de.valvidex.core.ui.main.g
import de.valvidex.core.ui.main.h1
import de.valvidex.core.ui.main.t1
import de.valvidex.core.ui.main.x0
import de.valvidex.core.ui.qes.IDnowQesNameConfirmingActivity
import de.valvidex.core.ui.qes.IDnowQesTermsActivity
import de.valvidex.core.util.IDnowCommonUtils
import de.valvidex.core.util.m
import de.valvidex.core.util.s
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import java.util.Objects
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.jivesoftware.smack.c2s.ModularXmppClientToServerConnection
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.jivesoftware.smack.util.EqualsUtil
import org.jivesoftware.smack.util.Predicate
import org.jivesoftware.smack.util.Supplier
import org.jivesoftware.smackx.disco.packet.DiscoverInfo
import org.jivesoftware.smackx.jingle.JingleSession
import org.jivesoftware.smackx.ox.OpenPgpManager
import org.jivesoftware.smackx.ox.element.PublicKeysListElement
import org.jivesoftware.smackx.pep.PepEventListener
import org.jxmpp.jid.EntityBareJid

/**
 * One callback object for many listener interfaces; [type] selects the behaviour that runs
 * and [target] is the object it acts on.
 */
public class a_2(target: Any, type: Int) :
    CallbackToFutureAdapter.Resolver<Any?>, Function<CameraX, ProcessCameraProvider>,
    InputConnectionCompat.OnCommitContentListener, m1.a_2, FragmentResultListener,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>, DidomiCallable,
    IDnowSDK.IDnowResultListener, g.a_2, IDnowLottieCheckBox.b_2, EventListener.Factory,
    Supplier<Any?, Exception>, EqualsUtil.EqualsComperator<Any?>, PepEventListener<ExtensionElement>,
    Predicate<Any?>, ActivityResultCallback<Any?> {
    /**
     * Selects the branch in overrides that serve several uses; any value without an explicit
     * branch falls through to that override's else case.
     */
    @JvmField
    val type: Int

    /**
     * Every override casts this with an unchecked as, so a target of the wrong class throws
     * ClassCastException at the first line of the call rather than being ignored.
     */
    @JvmField
    val target: Any

    init {
        this.type = type
        this.target = target
    }

    /**
     * Picks one project configuration from the loaded root configuration, hands it wrapped in z8
     * to the consumer c, then lets qf write into a preference editor built from the same
     * configuration.
     */
    override fun a() {
        val configManager = target as t9
        val configState: o1 = configManager.f
        // Without a loaded root configuration the method returns at once, with no consumer call
        // and no preference write.
        if (configState.b != null) {
            val key = PreferencesKey.CLIENT_MODE_GOD_MODE
            // The flag defaults to false, so a missing preference selects configuration a and logs
            // the production message.
            val isGodMode: Boolean = configManager.h.a(key, false)
            val logger = Logger("ConfigurationProjectChooser")
            val rootConfig: JsonConfig.RootConfig = configState.b
            val projectConfigurations = rootConfig.b
            val projectConfiguration = if (isGodMode) {
                logger.a("God mode configuration being used")
                projectConfigurations.b
            } else {
                logger.a("Production project configuration being used")
                projectConfigurations.a
            }
            // requireNonNull throws NullPointerException when the chosen configuration is absent,
            // before the consumer or the preferences are touched.
            val optionalConfig = z8(Objects.requireNonNull(projectConfiguration), null)
            configManager.c.accept(optionalConfig)
            val preferenceStore: d = configManager.e
            val editorAction = qf(projectConfiguration.l, 0)
            // Edits made by editorAction take effect only through the apply call that follows, so
            // the open, fill and apply steps must stay in this order.
            val editor = preferenceStore.a.edit()
            editorAction.accept(editor)
            editor.apply()
        }
    }

    /**
     * Runs when the approval checkbox of one list row changes, using the row's adapter position to
     * pick the phrase to update.
     */
    override fun a(checked: Boolean) {
        val holder = target as d1.b_2
        val position = holder.bindingAdapterPosition
        val approvalFragment: e1 = holder.`this$0`.g
        // The phrase array is read from the shared holder, one entry is changed, and the array is
        // assigned back, so later readers of T see the new checked state.
        val phrases: Array<IDnowQesApprovalPhrase> = de.valvidex.core.dto.b_2.e().T
        phrases[position].setChecked(checked)
        de.valvidex.core.dto.b_2.e().T = phrases
        val enabled = IDnowCommonUtils.f(approvalFragment.context)
        // Fragment views may only be touched on the main thread, so f1 is posted through
        // runOnUiThread. activity!! throws if the fragment is no longer attached.
        approvalFragment.activity!!.runOnUiThread(f1(approvalFragment, enabled))
        // Turns the position into a word for the log line: position 0 logs "First approval
        // checkbox clicked", position 9 logs "Tenth…", and any position from 10 upward logs
        // "Nth…".
        val ordinal: String = when (position) {
            0 -> "First"
            1 -> "Second"
            2 -> "Third"
            3 -> "Fourth"
            4 -> "Fifth"
            5 -> "Sixth"
            6 -> "Seventh"
            7 -> "Eighth"
            8 -> "Ninth"
            9 -> "Tenth"
            else -> "Nth"
        }
        m.g(ordinal + " approval checkbox clicked")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(output: Any?) {
        // Type 0 receives a picked Uri, type 1 a permission map, and any other type an
        // ActivityResult from the settings screen.
        when (type) {
            0 -> {
                val fragment = target as t1
                // A null Uri ends this branch with no state change and no alert.
                val uri = output as Uri?
                if (uri != null) {
                    var bitmap: Bitmap? = null
                    try {
                        var decoded: Bitmap? =
                            MediaStore.Images.Media.getBitmap(fragment.requireActivity().contentResolver, uri)
                        if (decoded == null) {
                            // Not an image: render the first page of the file as a PDF instead.
                            val descriptor: ParcelFileDescriptor? =
                                fragment.requireActivity().contentResolver.openFileDescriptor(uri, "r")
                            // The nested try/finally blocks close page, renderer and descriptor in
                            // reverse order of opening, even when rendering throws.
                            try {
                                // A null descriptor throws here. Like any exception in this block,
                                // the catch below swallows it, which leaves bitmap null.
                                val renderer = PdfRenderer(descriptor!!)
                                try {
                                    // Only page 0 is rendered, so every later page of a multi-page
                                    // document is dropped.
                                    val page = renderer.openPage(0)
                                    try {
                                        // The bitmap matches the page size at 4 bytes per pixel.
                                        // For example, a 612 by 792 page needs 612 × 792 × 4 =
                                        // 1,938,816 bytes, about 1.9 MB.
                                        decoded = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                                        // Mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY. The
                                        // null clip and transform draw the whole page scaled to
                                        // the bitmap.
                                        page.render(decoded, null, null, 1)
                                    } finally {
                                        page.close()
                                    }
                                } finally {
                                    renderer.close()
                                }
                            } finally {
                                descriptor?.close()
                            }
                        }
                        // bitmap is set only after decoding or rendering completes, so an
                        // exception at any earlier step keeps it null and routes to the alert.
                        bitmap = decoded
                    } catch (e: Exception) {
                        // A failed conversion is reported through the alert below.
                    }
                    if (bitmap != null) {
                        fragment.u(true)
                        val firstView: View? = fragment.O
                        // Each view is hidden only if it exists, since either field may be null.
                        if (firstView != null) {
                            firstView.visibility = View.INVISIBLE
                        }
                        val secondView: View? = fragment.P
                        if (secondView != null) {
                            secondView.visibility = View.INVISIBLE
                        }
                        // The wrapped bitmap is stored in the shared holder before fragment.e() is
                        // called.
                        de.valvidex.core.dto.b_2.e().a0 = de.valvidex.core.data.d(bitmap)
                        fragment.e()
                    } else {
                        val alertFragment = h1.s(
                            s.b("idnow.platform.additionalDocument.convertFail.title", "Whoops!"),
                            s.b(
                                "idnow.platform.additionalDocument.convertFail.message",
                                "Something went wrong retrieving the file from your storage"
                            ),
                            s.b("idnow.platform.additionalDocument.convertFail.okAction", "OK")
                        )
                        // Checking the tag keeps a second alert from stacking while one tagged h1
                        // is already visible. A present but hidden one does not block a new alert.
                        val existing: Fragment? = fragment.childFragmentManager.findFragmentByTag("h1")
                        if (existing == null || !existing.isVisible) {
                            val transaction: FragmentTransaction = fragment.childFragmentManager.g()
                            transaction.h(R.id.ln_layout_root, alertFragment, "h1", 1)
                            transaction.e()
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as t1
                val permissions = output as Map<String, Boolean>
                // One false value anywhere in the map is enough to show the permission dialog. An
                // empty map counts as all granted and goes straight to fragment.d().
                if (permissions.containsValue(false)) {
                    val activity = fragment.requireActivity() as de.valvidex.core.ui.g
                    val title = s.b("idnow.platform.additionalDocument.permission.title", "Missing permission")
                    val message = s.b(
                        "idnow.platform.additionalDocument.permission.message",
                        "IDnow requires read storage access in order to pick photo or document"
                    )
                    val okAction = s.b("idnow.platform.additionalDocument.permission.okAction", "Settings")
                    val cancelAction = s.b("idnow.platform.additionalDocument.permission.cancelAction", "Cancel")
                    // The four texts travel to x0 in a Bundle under the keys title, message,
                    // okAction and cancelAction.
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("message", message)
                    bundle.putString("okAction", okAction)
                    bundle.putString("cancelAction", cancelAction)
                    h.a(activity, R.id.ln_layout_root, x0::class.java, bundle, true, 0, 0)
                } else {
                    fragment.d()
                }
            }
            else -> {
                val activity: Activity = target as SettingsActivity
                val result = output as ActivityResult
                // Only RESULT_OK recreates the settings activity, which rebuilds its views. Any
                // other result code leaves it as it is.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.recreate()
                }
            }
        }
    }

    /**
     * Stores the given CameraX, which may be null, into the shared ProcessCameraProvider.f
     * instance, passes the context to ContextUtil.a, and returns that same provider.
     */
    override fun apply(cameraX: CameraX?): ProcessCameraProvider {
        val context = target as Context
        val provider = ProcessCameraProvider.f
        provider.e = cameraX
        ContextUtil.a(context)
        return provider
    }

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }

    /**
     * In every branch h.b runs with g's class before the answer is checked. confirmed!! then
     * throws NullPointerException if the answer is null.
     */
    override fun c(code: String?, confirmed: Boolean?) {
        when (type) {
            18 -> {
                val activity = target as IDnowPrivacyActivity
                h.b(activity, g::class.java)
                // A false answer on type 18 does nothing beyond the h.b call.
                if (confirmed!!) {
                    activity.H("USER_CANCELLATION_TERMS_DENIED")
                }
            }
            19 -> {
                val activity = target as IDnowEmiratesNfcActivity
                h.b(activity, g::class.java)
                // Type 19 is the only branch that acts on a false answer, calling activity.x.f().
                if (confirmed!!) {
                    activity.I("")
                } else {
                    activity.x.f()
                }
            }
            21 -> {
                val activity = target as IDnowQesNameConfirmingActivity
                h.b(activity, g::class.java)
                if (confirmed!!) {
                    // The caller's code goes to i, and then into a CANCELLED result handed to c
                    // with the qes_confirm_root container. The else branch below does the same
                    // with a fixed code and qes_terms_root.
                    IDnowOrchestrator.getInstance().i(code)
                    val result = IDnowResult(IDnowResult.ResultType.CANCELLED, code)
                    IDnowOrchestrator.getInstance().c(activity, R.id.qes_confirm_root, code, result)
                }
            }
            else -> {
                val activity = target as IDnowQesTermsActivity
                h.b(activity, g::class.java)
                if (confirmed!!) {
                    IDnowOrchestrator.getInstance().i("USER_CANCELLATION_TERMS_DENIED")
                    val result = IDnowResult(IDnowResult.ResultType.CANCELLED, "USER_CANCELLATION_TERMS_DENIED")
                    IDnowOrchestrator.getInstance()
                        .c(activity, R.id.qes_terms_root, "USER_CANCELLATION_TERMS_DENIED", result)
                }
            }
        }
    }

    override fun call() {
        val consentManager = target as ConsentManagerImpl
        // i() runs before the change listener is added to b.
        consentManager.i()
        val listener = `ConsentManagerImpl$observeConsentChanged$1`(consentManager)
        consentManager.b.addEventListener(listener)
    }

    /**
     * Types 25 and 26 compare roster items and discovery features, and any other type compares
     * Jingle sessions. In each branch, other is cast to the same class as target, and a null other
     * is passed through unchanged.
     */
    override fun compare(builder: EqualsUtil.Builder?, other: Any?) {
        when (type) {
            25 -> RosterPacket.Item.a(target as RosterPacket.Item, builder, other as RosterPacket.Item?)
            26 -> DiscoverInfo.Feature.a(target as DiscoverInfo.Feature, builder, other as DiscoverInfo.Feature?)
            else -> JingleSession.a(target as JingleSession, builder, other as JingleSession?)
        }
    }

    override fun create(call: Call): EventListener {
        // Called once per Call, returning whatever Util.b gives for the held listener and that
        // call.
        return Util.b(target as EventListener, call)
    }

    /**
     * Ignores the fetched container and returns an already completed Task holding the
     * FetchResponse kept in target, so the continuation never waits.
     */
    override fun then(container: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * Types 9 and 11 return what the store call yields, while type 10 and the default branch run
     * only for their side effect and return null.
     */
    override fun execute(): Any? {
        return when (type) {
            9 -> (target as EventStore).L()
            10 -> {
                (target as Uploader).i.a()
                null
            }
            11 -> (target as ClientHealthMetricsStore).l()
            else -> {
                val initializer = target as WorkInitializer
                // Calls c.a with value 1 for each transport context that x0() returns. An empty
                // result skips the loop and still returns null.
                for (transportContext in initializer.b.x0()) {
                    initializer.c.a(transportContext, 1)
                }
                null
            }
        }
    }

    /**
     * Returns false and leaves the sheet alone when dragHandle.f is false. Otherwise it moves the
     * sheet and returns true.
     */
    override fun f(view: View?): Boolean {
        val dragHandle = target as BottomSheetDragHandleView
        val handled: Boolean
        if (!dragHandle.f) {
            handled = false
        } else {
            // Sheet states: 3 = expanded, 4 = collapsed, 6 = half expanded.
            val behavior: BottomSheetBehavior<*> = dragHandle.d
            val canHalfExpand = !behavior.b
            val state = behavior.L
            var targetState = 6
            var expandedOrCollapsed = 3
            // From state 4 the target is 6 when canHalfExpand is true and 3 otherwise. From 3 it
            // is 6 or 4. From any other state, 6 included, it is 3 when dragHandle.g is true and 4
            // when it is false.
            if (state == 4) {
                if (!canHalfExpand) {
                    targetState = expandedOrCollapsed
                }
            } else if (state == 3) {
                if (!canHalfExpand) {
                    targetState = 4
                }
            } else {
                if (!dragHandle.g) {
                    expandedOrCollapsed = 4
                }
                targetState = expandedOrCollapsed
            }
            behavior.b(targetState)
            handled = true
        }
        return handled
    }

    override fun get(): Any? {
        return ModularXmppClientToServerConnection.l(target as ModularXmppClientToServerConnection)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        when (type) {
            0 -> {
                val requestStart = target as WaitForRepeatingRequestStart
                requestStart.d = completer as CallbackToFutureAdapter.Completer<Void>
                return "WaitForRepeatingRequestStart[" + requestStart + "]"
            }
            1 -> {
                val surface = target as DeferrableSurface
                // Writing d while holding surface.a makes the completer visible to any thread that
                // reads d under the same lock.
                synchronized(surface.a) {
                    surface.d = completer as CallbackToFutureAdapter.Completer<Void>
                }
                return "DeferrableSurface-termination(" + surface + ")"
            }
            2 -> {
                val observable = target as LiveDataObservable<*>
                // The fetch runs on the CameraXExecutors.d() executor, and the label records the
                // uptime at which it was attached.
                CameraXExecutors.d().execute(androidx.camera.core.impl.d(observable, completer, 4))
                return observable.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            3 -> {
                val future = target as ListenableFuture<Any?>
                Futures.i(false, future, Futures.a as Function<Any?, Any?>, completer, CameraXExecutors.a())
                return "nonCancellationPropagating[" + future + "]"
            }
            else -> {
                val processor = target as YuvToJpegProcessor
                // The return sits inside the synchronized block, so the lock on processor.b is
                // released only after i holds the completer.
                synchronized(processor.b) {
                    processor.i = completer as CallbackToFutureAdapter.Completer<Void>
                    return "YuvToJpegProcessor-close"
                }
            }
        }
    }

    override fun i(bundle: Bundle?, requestKey: String?) {
        // The parameters arrive as bundle then requestKey, and are passed on in the opposite
        // order.
        FragmentResultOwnerExtensionKt.a(target as XS2AWizardCallbackListener, requestKey, bundle)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onIdentResult(result: IDnowResult) {
        val onResult = target as Function2<IDVerificationStatusCode, String, Any?>
        val statusCode: String = result.statusCode
        // Only FINISHED, ERROR and CANCELLED reach the callback. Any other result type is dropped
        // without invoking it.
        when (result.resultType) {
            IDnowResult.ResultType.FINISHED -> onResult.invoke(IDVerificationStatusCode.FINISHED, statusCode)
            IDnowResult.ResultType.ERROR -> onResult.invoke(IDVerificationStatusCode.ERROR, statusCode)
            IDnowResult.ResultType.CANCELLED -> onResult.invoke(IDVerificationStatusCode.CANCELLED, statusCode)
            else -> {}
        }
    }

    override fun onPepEvent(from: EntityBareJid?, event: ExtensionElement?, id: String?, carrierMessage: Message?) {
        // event is cast to PublicKeysListElement, so an extension element of any other class
        // throws ClassCastException, while null passes through.
        OpenPgpManager.b(target as OpenPgpManager, from, event as PublicKeysListElement?, id, carrierMessage)
    }

    override fun test(o: Any?): Boolean {
        // o is cast to Message, so a non-null object of another class throws ClassCastException
        // instead of returning false.
        return (target as StanzaFilter).accept(o as Message?)
    }
}
