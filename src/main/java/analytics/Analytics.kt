/*
 * Wraps Firebase Analytics behind fixed event names; each event's single parameter is an enum
 * constant's name. init must run before any log call, because until then firebaseAnalytics is null
 * and logEvent silently drops events.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics events, sent through Firebase Analytics once init has run; before that they
 * are dropped.
 */
object Analytics {

    enum class Section { Widgets }

    enum class PremiumSource { Themes }

    enum class ProSign { AnimationBadge, AdBanner, HourlyChart }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    /** The Firebase instance once init has run, null before (ActionLauncher logs through it). */
    @JvmStatic
    val firebase: FirebaseAnalytics? get() = firebaseAnalytics

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(name: String, params: (Bundle.() -> Unit)? = null) {
        // A Bundle is built only when params are given, so logEvent(name) sends the event with a
        // null bundle.
        firebaseAnalytics?.logEvent(name, params?.let { Bundle().apply(it) })
    }

    fun logScreen(section: Section) {
        // Sends the constant's name, for example "Widgets", as the screen_name parameter.
        logEvent("screen_view") { putString("screen_name", section.name) }
    }

    fun logPremiumPrompt(source: PremiumSource) {
        logEvent("premium_prompt") { putString("source", source.name) }
    }

    fun logProClick(sign: ProSign) {
        logEvent("pro_click") { putString("sign", sign.name) }
    }
}
