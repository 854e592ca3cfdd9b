// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): only the
// members the app calls. Values come from the defaults set by the app until a fetch brings the
// template that the remote-config server holds; activate makes the fetched values the active ones.
// The server is the one the system property "webank.server" names (path
// firebaseremoteconfig.googleapis.com/, a JSON object of key/value pairs); without it a fetch fails
// and the defaults stay. A fetch that finds changed keys tells the real-time update listeners.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class FirebaseRemoteConfig internal constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    @Volatile private var active: Map<String, String> = emptyMap()
    @Volatile private var fetched: Map<String, String>? = null
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()
    @Volatile var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches the server's template; listeners hear of the keys that differ from the last fetch. */
    fun fetch(): Task<Void> = try {
        val template = readTemplate()
        val before = fetched ?: active
        fetched = template
        val changed = (template.keys + before.keys).filterTo(HashSet()) { template[it] != before[it] }
        if (changed.isNotEmpty()) listeners.forEach { it.onUpdate(ConfigUpdate(changed)) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        val error = FirebaseRemoteConfigException("Fetch failed: ${e.message}", FirebaseRemoteConfigException.Code.CONFIG_UPDATE_UNAVAILABLE)
        listeners.forEach { it.onError(error) }
        Tasks.forException(error)
    }

    /** Makes the last fetched values active; true when that changed the active values. */
    fun activate(): Task<Boolean> {
        val template = fetched ?: return Tasks.forResult(false)
        val changed = template != active
        active = template
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    private fun readTemplate(): Map<String, String> {
        val server = System.getProperty("webank.server") ?: error("no remote-config server set")
        val connection = URL(server.trimEnd('/') + "/firebaseremoteconfig.googleapis.com/").openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader().readText()
            val json = JSONObject(body)
            return json.keys().asSequence().associateWith { json.get(it).toString() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigException(message: String, val code: Code) : Exception(message) {
    enum class Code { CONFIG_UPDATE_UNAVAILABLE }
}
