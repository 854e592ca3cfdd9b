/*
 * Links an Activity's NFC foreground dispatch to an IsoDep chip session and reports to the
 * callback. start registers the dispatch. handleIntent takes the IsoDep tag from the delivered
 * intent, sets its timeout and connects on the IO dispatcher, then passes the historical bytes to
 * the callback. transceive sends commands over that connection, and stop closes it, disables the
 * dispatch and clears the shared isoDep field.
 */
package com.welnolin.idcheckio.sdk.service.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.Build

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG: String = "NfcService"
private const val MIME_TEXT_PLAIN = "text/plain"
private const val ISO_DEP = "android.nfc.tech.IsoDep"

internal class NfcConnector(private val activity: Activity, private val callback: INfcCallback) : INfcConnector {

    private var mNfcAdapter: NfcAdapter? = null
    /**
     * Set by handleIntent and cleared by stop; while it is non-null, start does not register the
     * dispatch again.
     */
    private var isoDep: IsoDep? = null

    /**
     * Connect to NFC tag
     * @param historicalBytes Historical bytes sent to the callback once connected
     */
    private fun connect(historicalBytes: ByteArray) {
        // IsoDep.connect blocks, so it runs on the IO dispatcher; an IOException is only logged.
        val job = GlobalScope.launch(Dispatchers.IO) {
            LoggingService.writeLog(TAG, "doConnect()", EnumLogLevel.VERBOSE)
            try {
                isoDep?.connect()
            }
            catch (e: IOException) {
                LoggingService.writeLog(TAG, "connect() failed: ${e.message}", EnumLogLevel.DEBUG)
            }
        }

        // Runs once the job ends, whether connect succeeded or threw, so the callback always
        // receives the bytes; it runs on the thread that completes the job.
        job.invokeOnCompletion {
            callback.onIntentParsed(historicalBytes)
        }
    }

    /**
     * Do transceive to read NFC information
     * @param byteArray Data to transceive
     * @return ByteArray? : Byte from chip response
     */
    @Throws(TagLostException::class, IOException::class, SecurityException::class)
    private fun doTransceive(byteArray: ByteArray?): ByteArray? {
        // A missing or dropped connection is thrown as TagLostException, so callers treat it like
        // a removed card.
        return if(isoDep!=null && isoDep!!.isConnected) {
            LoggingService.writeLog(TAG, "doTransceive()", EnumLogLevel.VERBOSE)
            isoDep?.transceive(byteArray)
        }
        else {
            throw TagLostException()
        }
    }

    /**
     * Close NFC communication
     */
    override fun close() {
        // The reference is copied first, so stop can set isoDep to null right after this call and
        // close still acts on the old tag.
        val currentIsoDep = isoDep
        GlobalScope.launch(Dispatchers.IO) {
            currentIsoDep?.close()
        }
    }

    /**
     * Handle Intent received from Android System
     * @param intent Intent received
     */
    override fun handleIntent(intent: Intent) {
        val action = intent.action
        if (NfcAdapter.ACTION_TECH_DISCOVERED == action) {
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)!!
            val techList = tag.techList
            // Each tech entry equal to the IsoDep class name triggers the IsoDep setup and connect
            // for this tag.
            for (s in techList) {
                if (s == ISO_DEP) {
                    isoDep = IsoDep.get(tag)
                    if (isoDep != null) {
                        var historicalBytes = isoDep!!.historicalBytes
                        if (historicalBytes == null)
                            // hiLayerResponse is used as the fallback when historicalBytes is
                            // null.
                            historicalBytes = isoDep!!.hiLayerResponse

                        // Set the timeout to 5 seconds
                        isoDep!!.timeout = 5000

                        LoggingService.writeLog(TAG, "Tag : ${isoDep?.tag}", EnumLogLevel.DEBUG)
                        LoggingService.writeLog(TAG, "Data : ${if (historicalBytes == null) "null" else historicalBytes.contentToString()}", EnumLogLevel.DEBUG)

                        connect(historicalBytes)
                    }
                }
            }
        }
    }

    /**
     * Start NFC communication
     * @throws RuntimeException
     */
    override fun start() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity.applicationContext)
        if (mNfcAdapter != null) {
            if (isoDep == null) {
                // SINGLE_TOP lets a tag that is found while this activity is on top come back to
                // the running instance.
                val intent = Intent(activity.applicationContext, activity.javaClass)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                // From Android 12, a PendingIntent must state its mutability; FLAG_MUTABLE lets
                // the system add the tag extras to the intent.
                val flags =
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT

                val pendingIntent = PendingIntent.getActivity(activity.applicationContext, 0, intent, flags)

                val tech: IntentFilter = IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
                tech.addCategory(Intent.CATEGORY_DEFAULT)
                try {
                    // An invalid MIME type makes addDataType throw, and this is rethrown as a
                    // RuntimeException from start.
                    tech.addDataType(MIME_TEXT_PLAIN)
                }
                catch (e: IntentFilter.MalformedMimeTypeException) {
                    throw RuntimeException("Check your mime type.")
                }

                val intentFiltersArray = arrayOf(tech)
                // Dispatch is limited to tags that support IsoDep.
                val techListsArray = arrayOf(arrayOf(ISO_DEP))

                mNfcAdapter!!.enableForegroundDispatch(activity, pendingIntent, intentFiltersArray, techListsArray)
            }
        }
    }

    /**
     * Stop NFC communication
     */
    override fun stop() {
        // close only launches the close, so the dispatch is disabled and isoDep reset without
        // waiting for it.
        close()
        mNfcAdapter?.disableForegroundDispatch(activity)

        isoDep = null
    }

    /**
     * Do transceive to read NFC information
     * @param byteArray Data to transceive
     * @return ByteArray? : Byte from chip response
     */
    override suspend fun transceive(byteArray: ByteArray): ByteArray? {
        // doTransceive runs on the IO dispatcher; await suspends the caller and rethrows any
        // exception from it, such as TagLostException.
        return GlobalScope.async {
            withContext(Dispatchers.IO) {
                doTransceive(byteArray)
            }
        }.await()
    }
}
