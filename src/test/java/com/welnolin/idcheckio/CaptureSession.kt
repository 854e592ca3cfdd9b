package com.welnolin.idcheckio

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.provider.Settings
import android.util.Size
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.protobuf.ByteString
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.service.activation.ActivationService
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import com.welnolin.server.GatewayServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.KeyStore
import java.util.Base64
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * Test set-up shared by the capture tests: the SDK as a successful activation leaves it (component, status, licence
 * features), a back camera that the user lets it use, the gateway stand-in over TLS on a certificate made for this run that the device
 * trusts, and an IdcheckioView hosted in a screen, its interactions recorded.
 */
class CaptureSession(builder: IdcheckioView.Builder, online: Boolean = true) {
    private val trustStoreProperties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
    // The JVM's trust settings as they were before this session (another test's may be in force), restored by finish().
    private val previousTrustStore = trustStoreProperties.associateWith { System.getProperty(it) }
    private val previousSslContext = SSLContext.getDefault()
    val app = ApplicationProvider.getApplicationContext<Application>()
    val answers = mutableListOf<Pair<IdcheckioInteraction, Any?>>()
    val gateway: GatewayServer? = if (online) startGateway() else null
    val view: IdcheckioView
    val activity: FragmentActivity

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c1e0a9b7d4c31")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            val camera = shadowOf(it)
            camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 720))
            camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720)).addOutputSize(ImageFormat.PRIVATE, Size(1280, 720)).build())
        })
        Idcheckio.initDagger(app)
        Idcheckio.activationService = ActivationService()
        Idcheckio.activationService.licenceFeatures.putAll(mapOf("CLIENT_ID" to "client-1", "CLIENT_SECRET" to "secret-1", "REALM" to "realm-1"))
        Idcheckio.initStatus = InitStatus.SUCCESS
        view = builder.listener(object : IdcheckioInteractionInterface {
            override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) {
                answers += interaction to data
            }
        }).build()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, view).commitNow()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the gateway and the SDK's workers answer on their own threads). */
    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    fun finish() {
        gateway?.shutdown()
        previousTrustStore.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        SSLContext.setDefault(previousSslContext)
    }

    /** The core's answer once it has scanned a page shown to the camera: its processing result, with the page's image. */
    fun coreScans(name: String): String {
        val page = File(app.cacheDir, "$name.jpg")
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        page.writeBytes(jpeg)
        Idcheckio.msgHandler.raiseMsg(EnumMsg.PROCESSING_RESULT, ZmqProtobufResponse.FinalProcessingResults.newBuilder()
            .addResults(ZmqProtobufResponse.ProcessingResult.newBuilder().setSource(ZmqProtobufResponse.Image.newBuilder()
                .setPath(page.path).setData(ByteString.copyFrom(jpeg)).setWidth(64).setHeight(40)
                .setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG))).build())
        return page.path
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
