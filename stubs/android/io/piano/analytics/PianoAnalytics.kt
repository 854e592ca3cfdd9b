// Stand-in for the Piano Analytics SDK (io.piano.analytics is not served): a plain replacement with
// the members the app calls. It keeps the configuration and the privacy mode it is given; events are
// accepted while the visitor is opted in and dropped otherwise, and no collection server is called.
package io.piano.analytics

import android.content.Context

class PianoAnalytics private constructor() {
    @Volatile var configuration = Configuration()
        private set
    @Volatile var privacyMode = "optin"
        private set

    fun setConfiguration(configuration: Configuration) {
        this.configuration = Configuration().apply { putAll(this@PianoAnalytics.configuration); putAll(configuration) }
    }

    /** "optin" or "optout". */
    fun privacySetMode(mode: String) {
        privacyMode = mode
    }

    fun sendEvents(events: List<Event>) {
        if (privacyMode == "optout") return
    }

    companion object {
        private val shared by lazy { PianoAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): PianoAnalytics = shared
    }
}

/** Configuration values by key, e.g. the collect domain, the site and the visitor id. */
class Configuration : HashMap<String, Any>() {
    enum class ConfigurationKey(val key: String) { COLLECT_DOMAIN("collectDomain"), SITE("site") }

    class Builder {
        private val configuration = Configuration()
        fun set(key: ConfigurationKey, value: Any) = apply { configuration[key.key] = value }
        fun build() = configuration
    }
}

class Event(val name: String, val data: Map<String, Any?>)
