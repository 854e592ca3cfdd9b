package com.welnolin.idcheckio

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioCallback
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A licence token the SDK cannot decrypt ends the activation with PARSING_TOKEN_FAILED. */
@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    @Test
    fun undecryptableTokenIsRefused() {
        val outcomes = mutableListOf<Pair<Boolean, ErrorMsg?>>()
        Idcheckio.activate("bm90IGEgbGljZW5jZQ==", ApplicationProvider.getApplicationContext(), object : IdcheckioCallback {
            override fun onInitEnd(success: Boolean, error: ErrorMsg?) {
                outcomes += success to error
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, outcomes.size)
        assertFalse(outcomes[0].first)
        assertEquals(IdcheckioError.PARSING_TOKEN_FAILED.name, outcomes[0].second?.details)
        assertEquals(InitStatus.NOT_STARTED, Idcheckio.initStatus)
    }
}
