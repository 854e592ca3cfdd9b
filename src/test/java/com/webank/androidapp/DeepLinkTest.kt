package com.webank.androidapp

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.webank.ui.acquisition.screen.onboarding.registration.RegistrationVerifiedEmailScreenData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** S5: links that reach the running app are routed to the screen each one names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    @Test
    fun linksAreRoutedToTheirScreens() {
        ShellTestDevice.prepare()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val model = ViewModelProvider(home.get())[HomeViewModel::class.java]
        val destination = model.deeplinkRouter.observeDestination()

        home.newIntent(view(model.appConfig.staticContentUrl + "email/verification/index.html?token=a/b"))
        assertEquals(RegistrationVerifiedEmailScreenData.route + "/a%2Fb", model.messageEvent.value)

        home.newIntent(view("https://static.bank.example/tpp/consent?id=42"))
        assertEquals("access_tpp_route/42", destination.value)
        home.newIntent(view("3DS"))
        assertEquals("transaction_card_screen_route", destination.value)
        home.newIntent(view("quavitro"))
        assertEquals("quavitro", destination.value)
    }
}
