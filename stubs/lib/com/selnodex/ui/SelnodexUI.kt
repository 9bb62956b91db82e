/*
 * Stand-in for the paywall SDK's UI actions (`com.selnodex.ui.SelnodexUI`); the SDK's paywall
 * screens are not rebuilt here.
 */
package com.selnodex.ui

object SelnodexUI {
    sealed class Action {
        object Close : Action()
        class OpenUrl(val url: String, val presentation: String?) : Action()
    }
}
