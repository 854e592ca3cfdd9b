// Stand-in for the Didomi consent SDK (io.didomi.sdk:android is not served): the members the app
// calls. The vendors come from the app's assets (didomi_config.json), the user's choice is kept in
// the app's preferences, and the consent notice is a plain dialog with an agree and a disagree button;
// each answer is told to the event listeners (notice click, then consent changed).
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.NoticeClickDisagreeEvent
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class DidomiInitializeParameters(val apiKey: String)

class Vendor(val id: String, val purposeIds: List<String>?)

class UserStatus(val purposes: Entities, val vendors: Entities) {
    class Entities(val global: Ids)
    class Ids(val enabled: Set<String>, val disabled: Set<String>)
}

class Didomi private constructor() {
    @Volatile var isReady = false
        private set
    var requiredVendors: List<Vendor> = emptyList()
        private set
    private var context: Context? = null
    private val readyCallbacks = CopyOnWriteArrayList<DidomiCallable>()
    private val errorCallbacks = CopyOnWriteArrayList<DidomiCallable>()
    private val listeners = CopyOnWriteArrayList<EventListener>()
    private val purposeIds get() = requiredVendors.flatMap { it.purposeIds.orEmpty() }.toSet()
    private val preferences get() = context!!.getSharedPreferences("didomi", Context.MODE_PRIVATE)

    val userStatus: UserStatus
        get() {
            val agreed = context?.let { preferences.getString("choice", null) } == "agree"
            val vendors = requiredVendors.map { it.id }.toSet()
            fun ids(all: Set<String>) = UserStatus.Entities(
                UserStatus.Ids(if (agreed) all else emptySet(), if (agreed) emptySet() else all)
            )
            return UserStatus(ids(purposeIds), ids(vendors))
        }

    /** Reads the vendor list from the app's assets; ready on success, the error callbacks otherwise. */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        context = application
        try {
            val config = JSONObject(application.assets.open("didomi_config.json").bufferedReader().readText())
            val vendors = config.getJSONArray("vendors")
            requiredVendors = (0 until vendors.length()).map { i ->
                val vendor = vendors.getJSONObject(i)
                val purposes = vendor.getJSONArray("purposeIds")
                Vendor(vendor.getString("id"), (0 until purposes.length()).map { purposes.getString(it) })
            }
            isReady = true
            readyCallbacks.forEach { it.call() }
        } catch (e: Exception) {
            errorCallbacks.forEach { it.call() }
            throw e
        }
    }

    fun onReady(callback: DidomiCallable) {
        if (isReady) callback.call() else readyCallbacks.add(callback)
    }

    fun onError(callback: DidomiCallable) {
        errorCallbacks.add(callback)
    }

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    /** True until the user has answered the notice. */
    fun shouldConsentBeCollected(): Boolean = isReady && preferences.getString("choice", null) == null

    /** Shows the notice when consent still has to be collected. */
    fun setupUI(activity: FragmentActivity) {
        if (shouldConsentBeCollected()) forceShowNotice(activity)
    }

    fun forceShowNotice(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setMessage("We and our partners use your data for audience measurement.")
            .setPositiveButton("Agree") { _, _ -> answer(true) }
            .setNegativeButton("Disagree") { _, _ -> answer(false) }
            .show()
    }

    fun setUser(userId: String) {
        preferences.edit().putString("user", userId).apply()
    }

    private fun answer(agree: Boolean) {
        preferences.edit().putString("choice", if (agree) "agree" else "disagree").commit()
        listeners.forEach { if (agree) it.noticeClickAgree(NoticeClickAgreeEvent()) else it.noticeClickDisagree(NoticeClickDisagreeEvent()) }
        listeners.forEach { it.consentChanged(ConsentChangedEvent()) }
    }

    companion object {
        private val shared by lazy { Didomi() }

        @JvmStatic
        fun getInstance(): Didomi = shared
    }
}
