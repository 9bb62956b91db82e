/*
 * Stand-in for the paywall SDK's UI actions (`com.selnodex.ui.SelnodexUI`); the SDK's paywall
 * screens are not rebuilt here.
 */
package com.selnodex.ui

object SelnodexUI {
    sealed class Action {
        object Close : Action()
    }
}
