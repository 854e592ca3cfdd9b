package com.webank.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.bforbank.android.R
import com.webank.ui.account.screen.feedback.FeedBackViewModel
import com.webank.ui.commun.utils.sendEmail
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.webank.androidapp.deeplink.DeeplinkRouterImpl
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.accesstpp.ActionResult
import com.webank.androidapp.ui.screen.accesstpp.TPPAccessState
import com.webank.androidapp.ui.screen.accesstpp.TPPActionResult
import com.webank.androidapp.ui.screen.clientservice.ClientServiceContext
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.core.AppLiveChat
import com.webank.core.LiveChatAvailabilityState
import com.webank.core.LiveChatState
import com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl
import com.webank.domain.authentication.token.GetUserRoleUseCase
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import com.webank.domain.remoteconfig.featureflags.GetFaqUrlUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import com.webank.data.DataLayerTestKit
import com.webank.data.account.tpp.TPPConsentRemoteRepository
import com.webank.repo.account.tpp.RetrieveTppConsentUseCase
import com.webank.repo.account.tpp.UpdateTPPConsentStatusUseCase
import com.webank.utils.datetime.WeBankDateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.format.DateTimeFormatter

/** A8: the feedback e-mail; A10: a third-party provider's access request is accepted or refused at the bank; A13: the client service screen's state. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceJobsTest {

    private val kit = DataLayerTestKit()

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun decide(accepted: Boolean): TPPActionResult {
        val repository = TPPConsentRemoteRepository(kit.requestManager, kit.bearerService("api-customer-acquisition.bank.example/access-management/"))
        val dates = DateTimeFormatter.ofPattern("dd MMMM").let { f -> WeBankDateFormatter(f, f, f, f, f, f, f, f, f, f, f) }
        val viewModel = AccessTTPViewModel(
            RetrieveTppConsentUseCase(repository), UpdateTPPConsentStatusUseCase(repository),
            DeeplinkRouterImpl(kit.logger), dates, SavedStateHandle(mapOf("tpp_id" to "consent-42"))
        )
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        awaitMain { viewModel.state.value.accessState !is TPPAccessState.Loading }
        assertEquals("Agrégateur", (viewModel.state.value.accessState as TPPAccessState.Success).tppConsent.name)
        viewModel.updateConsentStatus(accepted)
        awaitMain { viewModel.state.value.actionState !is TPPActionResult.Idle }
        return viewModel.state.value.actionState
    }

    @Test
    fun `A10 the TPP consent is shown, then accepted or refused at the bank`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        assertEquals(ActionResult.ACCEPTED, (decide(true) as TPPActionResult.Success).tppResult)
        assertEquals(ActionResult.REJECTED, (decide(false) as TPPActionResult.Success).tppResult)
    }

    @Test
    fun `A13 the client service offers the live chat when the chat is up and its flag is on, for a customer`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val chat = MutableStateFlow(LiveChatState(LiveChatAvailabilityState.AVAILABLE, hasNewMessage = false))
        val liveChat = object : AppLiveChat {
            override fun getLiveChatState(): StateFlow<LiveChatState> = chat
            override fun connect() = Unit
            override fun disconnect() = Unit
        }
        val flags = object : FeatureFlagsRepository {
            override fun observeRemoteConfig(): Flow<Long> = flowOf(5L)
            override fun getStringFlag(key: String): Flow<String> = flowOf(if (key == "FAQ_LINK_ANDROID") "https://faq.example" else "")
            override fun getFeatureFlag(key: String): Flow<Boolean> = flowOf(key == "IS_LIVE_CHAT_ACTIVE")
            override fun fetchAndActivateRemoteConfig(): Flow<Boolean> = flowOf(true)
        }
        val analytics = object : AnalyticsTracker {
            override fun trackScreen(screenTag: ScreenTag) = Unit
            override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
            override fun identifyUser(user: User) = Unit
        }
        val viewModel = ClientServiceViewModel(
            liveChat, GetFeatureFlagUseCase(flags), GetFaqUrlUseCase(flags),
            GetUserRoleUseCase(kit.userTokens, DecodeJwtTokenRepositoryImpl(kit.gson)), analytics
        )
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        awaitMain { viewModel.state.value.faqUrl.isNotEmpty() }
        assertTrue(viewModel.state.value.isLiveChatAvailable)
        assertEquals("https://faq.example", viewModel.state.value.faqUrl)
        assertEquals(ClientServiceContext.CUSTOMER, viewModel.state.value.context)

        chat.value = LiveChatState(LiveChatAvailabilityState.UNAVAILABLE, hasNewMessage = false)
        awaitMain { !viewModel.state.value.isLiveChatAvailable }
        assertFalse(viewModel.state.value.isLiveChatAvailable)
    }

    @Test
    fun `A8 the feedback form's send button mails the text to the feedback address with today's date in the subject`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewModel = FeedBackViewModel()
        assertTrue(viewModel.today.value.isNotEmpty())
        // What FeedbackContent's send button does with the typed text and FeedbackScreen's subject.
        val subject = activity.getString(R.string.feedback_mail_subject, viewModel.today.value)
        sendEmail(mailTo = activity.getString(R.string.feedback_mail_destination), context = activity, subject = subject, message = "Great app")

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf(activity.getString(R.string.feedback_mail_destination).trim()), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(viewModel.today.value))
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
