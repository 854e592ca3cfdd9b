package com.welnolin.idcheckio

import android.app.Activity
import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.welnolin.idcheckio.ips.common.IpsActivityPortrait
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.welnolin.idcheckio.sdk.interfaces.result.ips.IpsResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** W8: a remote-identity session opens the IPS screen, in the screen's orientation, for the given folder. */
@RunWith(RobolectricTestRunner::class)
class StartIpsTest {
    @Test
    fun startIpsOpensTheIpsScreenForTheFolder() {
        // The SDK as a successful activation leaves it: its component built and its status SUCCESS.
        // A device has an ANDROID_ID, which the SDK sends as its device id.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver, Settings.Secure.ANDROID_ID, "5f2c1e0a9b7d4c31")
        Idcheckio.initDagger(ApplicationProvider.getApplicationContext<Application>())
        Idcheckio.initStatus = InitStatus.SUCCESS
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        Idcheckio.startIps(activity, "folder-1", object : IpsResultCallback {
            override fun onIpsSessionSuccess() {}
            override fun onIpsSessionFailure(errorMsg: ErrorMsg) {}
        })

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IpsActivityPortrait::class.java.name, started.component?.className)
        assertEquals("folder-1", started.getBundleExtra("bundle")?.getString("folderUid"))
    }
}
