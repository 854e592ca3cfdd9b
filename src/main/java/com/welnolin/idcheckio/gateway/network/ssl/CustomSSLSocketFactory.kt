/*
 * Builds a TLS socket factory and a matching X509 trust manager whose only anchor is one
 * certificate, read from a raw resource chosen by the build flavor. The certificate is parsed,
 * placed in an empty in-memory key store, and that store initialises a trust manager factory whose
 * managers set up the TLS context. The caller gets null when the flavor has no certificate or when
 * any caught setup step throws.
 */
package com.welnolin.idcheckio.gateway.network.ssl

import android.content.Context

import com.welnolin.idcheckio.sdk.BuildConfig
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object CustomSSLSocketFactory {
    /**
     * Both fields come from the same trust manager factory, so the socket factory and the trust
     * manager always form a matching pair.
     */
    data class Result(
        val sslSocketFactory: SSLSocketFactory?,
        val trustManager: X509TrustManager?
    )

    const val TAG = "CustomSSLSocketFactory"

    fun build(context: Context): Result? {
        try {
            val cf = CertificateFactory.getInstance("X.509")

            // Only the dev and preprod flavors map to a certificate resource; any other flavor
            // logs a message and yields null, which ends the build early.
            val inputStream: InputStream? = when (BuildConfig.FLAVOR) {
                "dev" -> {
                    context.resources.openRawResource(R.raw.dev_certificate)
                }

                "preprod" -> {
                    context.resources.openRawResource(R.raw.preprod_certificate)
                }

                else -> {
                    LoggingService.writeLog(TAG, "No matching certificate for flavor '${BuildConfig.FLAVOR}'", EnumLogLevel.DEBUG)
                    null
                }
            }

            if (inputStream == null) {
                return null
            }

            // use closes the stream even when parsing fails; a malformed resource raises a
            // CertificateException that the catch below handles.
            val ca = BufferedInputStream(inputStream).use { pem ->
                cf.generateCertificate(pem)
            }

            val x509Ca = ca as? X509Certificate
            LoggingService.writeLog(TAG, "ca=${x509Ca?.subjectDN}", EnumLogLevel.DEBUG)

            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with a null stream creates an empty store, so the single "ca" entry added
            // next is its only content.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", ca)

            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(tmfAlgorithm).apply {
                init(keyStore)
            }

            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, tmf.trustManagers, null)
            }

            // first() and the cast expect the default factory to list an X509 trust manager first;
            // a ClassCastException here is not among the caught exceptions.
            return Result(
                sslContext.socketFactory,
                tmf.trustManagers.first() as X509TrustManager
            )

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after a caught exception; the stack trace is printed and the caller sees
        // the same null as for an unmapped flavor.
        return null
    }
}
