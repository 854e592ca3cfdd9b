/*
 * Runs one deferred action chosen by an integer kind, casting the stored target and argument to
 * the types that kind expects before calling into the owning object. Each instance is built with a
 * fixed target, argument and kind, so the same Runnable type can carry callbacks for audio, fonts,
 * strict mode, window layout, event storage, camera setup and session screens. A target or
 * argument of the wrong type for its kind fails with a ClassCastException at the cast. Any kind
 * without its own branch falls into the final branch, which expects an m fragment and a
 * SessionState.
 */
package androidx.camera.video.internal

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.welnolin.idcheckio.ips.common.b_2
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.module.nfc.NfcModule
import com.welnolin.idcheckio.sdk.service.brightness.BrightnessService
import com.welnolin.idcheckio.sdk.service.brightness.`BrightnessService$startService$1`
import com.welnolin.idcheckio.sdk.task.MessageReceiver
import com.welnolin.idcheckio.sdk.task.SendVideoTask
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.utils.FileStorageUtil
import com.solraren.android.sdk.bf
import com.solraren.android.sdk.d9
import com.solraren.android.sdk.h3
import com.solraren.android.sdk.k5
import com.solraren.android.sdk.re
import com.solraren.android.sdk.t2
import com.solraren.android.sdk.u0
import com.solraren.android.sdk.v0
import com.solraren.android.sdk.w0
import com.dynatrace.android.sessionreplay.tracking.utils.Debouncer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.ConfigUpdate
import de.valvidex.ai.websocket.SessionState
import de.valvidex.core.IDnowOrchestrator
import de.valvidex.core.capture.e
import de.valvidex.core.dto.j
import de.valvidex.core.ui.IDnowActivity
import de.valvidex.core.ui.h
import de.valvidex.core.ui.main.b0
import de.valvidex.core.ui.main.m
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ProducerScope
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class a_2(val target: Any?, val argument: Any?, val kind: Int) : Runnable {

	/**
	 * Nothing is returned, so each branch works only through side effects on its target, and
	 * exceptions thrown inside a branch reach whoever runs this Runnable.
	 */
	override fun run() {
		when (kind) {
			0 -> {
				val audioSource = target as AudioSource
				val throwable = argument as Throwable
				audioSource.j.onError(throwable)
			}

			1 -> {
				val audioSource = target as AudioSource
				val bufferProvider = argument as BufferProvider<*>
				val ordinal = audioSource.f.ordinal
				// Ordinals 0 and 1 swap in the new provider, but only when it differs by identity
				// from the current one; ordinal 2 throws, and any higher ordinal is silently
				// ignored.
				if (ordinal != 0 && ordinal != 1) {
					// Ordinal 2 is the released state
					if (ordinal == 2) {
						throw IllegalStateException("AudioRecorder is released")
					}
				} else if (audioSource.k !== bufferProvider) {
					audioSource.b(bufferProvider)
				}
			}

			3 -> {
				val fontCallback = target as ResourcesCompat.FontCallback
				val typeface = argument as Typeface
				fontCallback.d(typeface)
			}

			4 -> {
				val policy = target as FragmentStrictMode.Policy
				val violation = argument as Violation
				policy.b.a()
			}

			5 -> {
				val fragmentName = target as String
				val violation = argument as Violation
				Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
				// The violation is itself a Throwable, so after logging it is rethrown to end the
				// current thread's work.
				throw violation
			}

			6 -> {
				val dispatchQueue = target as DispatchQueue
				val runnable = argument as Runnable
				// The runnable is enqueued first and a() is called only after offer succeeded;
				// when offer returns false nothing is queued and a() never runs.
				if (!dispatchQueue.d.offer(runnable)) {
					throw IllegalStateException("cannot enqueue any more runnables")
				}
				dispatchQueue.a()
			}

			7 -> {
				val profileInstallerInitializer = target as ProfileInstallerInitializer
				val context = argument as Context
				ProfileInstallerInitializer.c(profileInstallerInitializer, context)
			}

			9 -> {
				val callbackWrapper = target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
				val windowLayoutInfo = argument as WindowLayoutInfo
				callbackWrapper.c.accept(windowLayoutInfo)
			}

			10 -> {
				val sdkManagerInstance = target as SdkManager
				val errorMsg = argument as ErrorMsg
				SdkManager.c(sdkManagerInstance, errorMsg)
			}

			11 -> {
				val sdkManagerInstance = target as SdkManager
				val function0 = argument as (() -> Unit)
				SdkManager.a(sdkManagerInstance, function0)
			}

			12 -> {
				val sdkManagerInstance = target as SdkManager
				val idcheckioResult = argument as IdcheckioResult
				SdkManager.b(sdkManagerInstance, idcheckioResult)
			}

			13 -> {
				val nfcModule = target as NfcModule
				val apdu = argument as ByteArray
				NfcModule.b(nfcModule, apdu)
			}

			14 -> {
				val activity = target as Activity
				val brightnessService = argument as BrightnessService
				`BrightnessService$startService$1`.a(activity, brightnessService)
			}

			15 -> {
				val messageReceiver = target as MessageReceiver
				val msgWithMetadata = argument as IMsgHandler.MsgWithMetadata
				MessageReceiver.b(messageReceiver, msgWithMetadata)
			}

			16 -> {
				val sendVideoTask = target as SendVideoTask
				val file = argument as File
				SendVideoTask.a(sendVideoTask, file)
			}

			17 -> {
				val ssListener = target as Consumer<d9>
				val screenContext = argument as d9
				ssListener.accept(screenContext)
			}

			18 -> {
				target as bf
				throw NullPointerException()
			}

			19 -> {
				val eventsProcessor = target as h3
				val json = argument as JSONObject
				// Storage happens under the lock of eventsProcessor.b so that concurrent events
				// cannot interleave the bucket lookup with the write.
				eventsProcessor.a.b("processing event: %s", json.toString())

				// Store the event in the bucket of its session
				eventsProcessor.b.run {
					synchronized(this) {
						a()
						var sessionNumber: Int? = null
						if (json.has("sn")) {
							try {
								sessionNumber = json.getInt("sn")
							} catch (e: JSONException) {
								b.e("Error getting the session number : $e for the event = $json", arrayOf<Any>(), e)
							}
						}
						// An event that names a different session goes to that session's newest
						// bucket; events without "sn", or with a session number that fails to
						// parse or matches g, go to bucket f of session g and bump h.
						if (sessionNumber != null && sessionNumber != g) {
							val sessionDir = "$c${File.separator}evts${File.separator}$sessionNumber"
							var allBuckets = FileStorageUtil.c(sessionDir)
							if (allBuckets == null) {
								allBuckets = arrayOf<String>()
							}
							// Bucket directories named "0", "3" and "x" give indexOfMax 3, with
							// "x" only logged; a missing or empty directory leaves indexOfMax at
							// 0.
							var indexOfMax = 0
							for (bucket in allBuckets) {
								try {
									indexOfMax = maxOf(bucket.toInt(), indexOfMax)
								} catch (e: NumberFormatException) {
									b.d("[initBucketNumberAndSize] trying to convert the bucket : %s to an integer but failed", bucket)
								}
							}
							c(json, sessionNumber, indexOfMax)
						} else {
							c(json, g, f)
							// Only writes into the current bucket count toward h, so events routed
							// to other sessions never advance the batch toward a flush.
							h++
						}
					}
				}

				val isEvtLogModeOn = eventsProcessor.g.a(PreferencesKey.LOCAL_LOG_VISUALIZER_MODE, false)
				// h is read again outside the lock, so it reflects the count after this event's
				// write.
				val isBatchIsFull = eventsProcessor.b.h >= eventsProcessor.h
				var dismissEventEvent: Boolean
				try {
					// Only an "ea" value of exactly 24 forces a flush; a non-integer "ea" is
					// logged and treated as false.
					dismissEventEvent = json.has("ea") && json.getInt("ea") == 24
				} catch (e: JSONException) {
					eventsProcessor.a.e("Error getting the event action : $e for the event = $json", arrayOf<Any>(), e)
					dismissEventEvent = false
				}

				// Any one of the three triggers is enough, but nothing happens unless a sender k
				// is present, so events keep accumulating in the current bucket until then.
				if ((isEvtLogModeOn || isBatchIsFull || dismissEventEvent) && eventsProcessor.k != null) {
					// Close the current bucket and start the next one
					eventsProcessor.b.run {
						synchronized(this) {
							// Advancing f and resetting h starts a new bucket; with g 2 and f 4,
							// the next file is c/evts/2/5.
							f++
							h = 0
							FileStorageUtil.d(e)
							a.f(File("$c${File.separator}evts${File.separator}$g${File.separator}$f"))
						}
					}
					val sender = eventsProcessor.k!!
					// A fresh task is built from the sender's fields for every flush and submitted
					// to its executor, so the send runs off this thread.
					val sendTask = w0.a_2(
						sender.b, sender.c, sender.d, sender.i, u0(), v0(), sender.e, sender.f, sender.g, sender.h
					)
					sender.a.submit(sendTask)
				}
			}

			20 -> {
				val logEventsProcessor = target as k5
				val json = argument as JSONObject
				val logEventJsonString = json.toString()
				val fileStorage = logEventsProcessor.c
				val logsDirectory = logEventsProcessor.d
				val logsDir = File(logsDirectory)
				val exists = logsDir.exists()
				val logger = logEventsProcessor.a
				// Directory creation is attempted only when the directory is absent, and the
				// existence check is repeated afterwards so the write happens only when the
				// directory is really there.
				if (!exists && !FileStorageUtil.d(logsDirectory)) {
					logger.d("We could not create the logs directory: %s", logsDirectory)
				} else if (logsDir.exists()) {
					val currentFile = logEventsProcessor.e
					// The JSON text is encoded as UTF-8 and written to the processor's current
					// file e.
					fileStorage.g(currentFile, logEventJsonString.toByteArray(Charset.forName("UTF-8")), true)
					logger.b("Log events report stored on disk. : %s", currentFile)
				} else {
					logger.d(
						"Log event report failed to save on disk. logsDir doesn't exist : %s", logsDir.absoluteFile
					)
				}
			}

			21 -> {
				val overlayDialog = target as t2
				val onAnimationEnded = argument as (() -> Unit)?
				re.c(overlayDialog.c)
				onAnimationEnded?.invoke()
			}

			22 -> {
				val debouncer = target as Debouncer
				val runnable = argument as Function0<Unit>
				val executor = debouncer.a
				// The debounced function is not run here; it is wrapped in b_2 and handed to the
				// debouncer's executor.
				executor.execute(b_2(2, runnable))
			}

			23 -> {
				val scheduledService = target as JobInfoSchedulerService
				val params = argument as JobParameters
				// Passing false tells the job scheduler that this job does not need to be
				// rescheduled.
				scheduledService.jobFinished(params, false)
			}

			24 -> {
				val supplier = target as Supplier<*>
				val command = argument as Runnable
				val thread = Thread.currentThread()
				val name = thread.name
				// The thread is renamed to the supplier's string for the duration of the command,
				// and the flag records whether the rename took effect.
				val isChanged = Callables.a(supplier.get() as String, thread)
				try {
					command.run()
				} finally {
					// The old name is restored in finally so that it comes back even when the
					// command throws, but only if the rename happened.
					if (isChanged) {
						Callables.a(name, thread)
					}
				}
			}

			25 -> {
				val producerScope = target as ProducerScope<*>
				val configUpdate = argument as ConfigUpdate
				ChannelsKt.c(producerScope, configUpdate)
			}

			26 -> {
				val cameraCapture = target as e
				val cameraProviderFuture = argument as ListenableFuture<*>
				val hasCamera: Boolean

				try {
					// If the provider future fails or the first selector check throws, the error
					// is printed and the branch returns before touching lens settings or calling
					// f().
					cameraCapture.h = cameraProviderFuture.get() as ProcessCameraProvider
					hasCamera = cameraCapture.h.c(CameraSelector.c)
				} catch (e: Exception) {
					e.printStackTrace()
					return
				}

				val settings = cameraCapture.r
				try {
					// The stored lens e is replaced only when the requested lens matches a
					// selector the provider reports; otherwise e keeps its previous value, and f()
					// is still called.
					if (hasCamera && settings.b == CameraSelector.LENS_FACING_BACK) {
						cameraCapture.e = settings.b
					} else if (cameraCapture.h.c(CameraSelector.b)) {
						if (settings.b == CameraSelector.LENS_FACING_FRONT) {
							cameraCapture.e = settings.b
						}
					}
					cameraCapture.f()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}

			27 -> {
				target as IDnowActivity
				val sessionState = argument as SessionState
				// The activity is only type-checked; the session state is wrapped in j and passed
				// to the orchestrator singleton.
				IDnowOrchestrator.getInstance().h(j(sessionState, null))
			}

			28 -> {
				val fragment = target as b0
				val sessionState = argument as SessionState
				// The branch acts only while the fragment still has a view, which avoids
				// requireActivity throwing after the fragment has been detached.
				if (fragment.view != null) {
					val activity = fragment.requireActivity() as IDnowActivity
					val tracker = IDnowOrchestrator.getInstance().h_2
					// Tracking is stopped only when the orchestrator holds a tracker, and it is
					// stopped before the activity handles the new session state.
					tracker?.stopTracking()
					activity.L(sessionState)
				}
			}

			else -> {
				val fragment = target as m
				val sessionState = argument as SessionState
				// As in the previous branch, work proceeds only while the fragment's view exists;
				// the fragment's own a() runs, then h.b is given the activity and this fragment's
				// class, and only then does the activity receive the state.
				if (fragment.view != null) {
					val activity = fragment.requireActivity() as IDnowActivity
					fragment.a()
					h.b(activity, m::class.java)
					activity.L(sessionState)
				}
			}
		}
	}
}
