/*
 * Turns a configuration map and the asset table into a UI element by delegating to
 * toToggleElement.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toToggleElement
import com.selnodex.ui.internal.ui.element.UIElement

/**
 * As a two-argument function type, it receives no state parameters, previous index or finder
 * callback.
 */
internal object ToggleElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {
    override fun invoke(
        value: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>
    ): UIElement {
        return value.toToggleElement(assets)
    }
}
