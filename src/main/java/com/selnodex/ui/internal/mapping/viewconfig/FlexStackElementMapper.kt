/*
 * Builds a UI element from a configuration map by forwarding the map, assets, state parameters,
 * previous index and finder to toFlexStackElement.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toFlexStackElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object FlexStackElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, Map<String, Any>, Int, (Map<*, *>, Int) -> UIElement) -> UIElement {
    override fun invoke(
        value: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        stateParams: Map<String, Any>,
        prevIndex: Int,
        finder: (Map<*, *>, Int) -> UIElement
    ): UIElement {
        // No argument is altered or checked here, so a missing asset or bad map surfaces only
        // inside toFlexStackElement.
        return value.toFlexStackElement(assets, stateParams, prevIndex, finder)
    }
}
