package com.welnolin.idcheckio

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.service.activation.ActivationService
import com.welnolin.server.GatewayServer
import java.io.File
import java.time.Duration
import java.security.KeyStore
import java.util.Base64
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Test set-up shared by the capture tests: the SDK as a successful activation leaves it (component, licence features,
 * the core started with its pipes), a back and a front camera that the user lets it use, the gateway stand-in over TLS on a certificate made for this run that the device
 * trusts, a screen, and the IdcheckioView that [builder] gives hosted in it, its interactions recorded.
 */
class CaptureSession(builder: IdcheckioView.Builder?, online: Boolean = true) {
    private val trustStoreProperties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
    // The JVM's trust settings as they were before this session (another test's may be in force), restored by finish().
    private val previousTrustStore = trustStoreProperties.associateWith { System.getProperty(it) }
    private val previousSslContext = SSLContext.getDefault()
    val app = ApplicationProvider.getApplicationContext<Application>()
    val answers = mutableListOf<Pair<IdcheckioInteraction, Any?>>()
    val gateway: GatewayServer? = if (online) startGateway() else null
    lateinit var view: IdcheckioView
    /** The screen that the capture runs in: a plain one unless a test hosts it in the app's own. */
    var activity: FragmentActivity

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c1e0a9b7d4c31")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        mapOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT).forEach { (id, facing) ->
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics().also {
                val camera = shadowOf(it)
                camera.set(CameraCharacteristics.LENS_FACING, facing)
                camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
                camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 720))
                camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720)).addOutputSize(ImageFormat.PRIVATE, Size(1280, 720)).build())
            })
        }
        Idcheckio.initDagger(app)
        Idcheckio.activationService = ActivationService()
        Idcheckio.activationService.licenceFeatures.putAll(mapOf("CLIENT_ID" to "client-1", "CLIENT_SECRET" to "secret-1", "REALM" to "realm-1"))
        // The activation ends by starting the core with its modules' pipes registered, which sets the status SUCCESS.
        Idcheckio.startOrRestartSdkApi(isRestart = true)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        if (builder != null) {
            view = builder.listener(object : IdcheckioInteractionInterface {
                override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) {
                    answers += interaction to data
                }
            }).build()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, view).commitNow()
        }
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper, its clock with the time waited, until [done] holds (the gateway and the SDK's workers answer on their own threads). */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    fun finish() {
        gateway?.shutdown()
        previousTrustStore.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        SSLContext.setDefault(previousSslContext)
    }

    /**
     * The device shows the camera a page: once the SDK's preview view is on screen the device's GL gives it its surface,
     * and the camera puts a frame into each image reader of the capture session that the SDK opened: a white page whose
     * top half is black, at the cameras' 1280x720.
     */
    fun showPage() {
        glViews(activity.window.decorView).filter { glReady.add(it) }.forEach { it.onSurfaceCreated(null, null) }
        idle()
        CameraDevice.readers.forEach { surface ->
            val canvas = surface.lockCanvas(null)
            val page = IntArray(1280 * 720) { if (it < 1280 * 360) Color.BLACK else Color.WHITE }
            canvas.drawBitmap(Bitmap.createBitmap(page, 1280, 720, Bitmap.Config.ARGB_8888), 0f, 0f, null)
            surface.unlockCanvasAndPost(canvas)
        }
        idle()
    }

    private val glReady = mutableSetOf<GLSurfaceView.Renderer>()

    private fun glViews(view: View): List<GLSurfaceView.Renderer> = when (view) {
        is GLSurfaceView -> listOfNotNull(view as? GLSurfaceView.Renderer)
        is ViewGroup -> (0 until view.childCount).flatMap { glViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The device's camera: it keeps the image readers of the capture session that the SDK opens, to fill them with frames. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    class CameraDevice : ShadowCameraDeviceImpl() {
        @Implementation
        override fun createCaptureSession(outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) {
            readers = outputs.filter { it.javaClass != Surface::class.java }
            super.createCaptureSession(outputs, callback, handler)
        }

        companion object {
            @Volatile
            var readers = emptyList<Surface>()
        }
    }

    private fun startGateway(): GatewayServer {
        val (store, keyStore, certificate, key) = gatewayKeys
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "gateway")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // The default SSL context (the video scan's websocket) is made once per JVM from the properties then set: trust the gateway in it too.
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) })
        return GatewayServer("client-1", "secret-1", listOf(app.packageName), "realm-1").apply { start(certificate, key) }
    }

    private data class GatewayKeys(val store: File, val keyStore: KeyStore, val certificate: File, val key: File)

    private companion object {
        /**
         * The gateway's key pair and certificate, made once for the JVM: the SDK's process-wide CIS keeps the HTTP client
         * of the first session, which trusts only the certificate then in force.
         */
        val gatewayKeys: GatewayKeys by lazy {
            val dir = File(System.getProperty("java.io.tmpdir"), "gateway-" + System.nanoTime()).apply { mkdirs() }
            val store = File(dir, "gateway.p12")
            ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "gateway",
                "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "san=dns:localhost", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "gateway").inheritIO().start().waitFor()
            val keyStore = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "gateway".toCharArray()) } }
            val pem = Base64.getMimeEncoder()
            val certificate = File(dir, "gateway.crt").apply {
                writeText("-----BEGIN CERTIFICATE-----\n" + pem.encodeToString(keyStore.getCertificate("gateway").encoded) + "\n-----END CERTIFICATE-----\n")
            }
            val key = File(dir, "gateway.key").apply {
                writeText("-----BEGIN PRIVATE KEY-----\n" + pem.encodeToString(keyStore.getKey("gateway", "gateway".toCharArray()).encoded) + "\n-----END PRIVATE KEY-----\n")
            }
            GatewayKeys(store, keyStore, certificate, key)
        }
    }
}
