/*
 * Maps a configuration map to a UI element through toHStackElement, handing on the asset table,
 * state parameters, previous index and finder callback.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toHStackElement
import com.selnodex.ui.internal.ui.element.UIElement

/**
 * Holds no fields, so one shared instance serves every call and keeps nothing between calls.
 */
internal object HStackElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>, Map<String, Any>, Int, (Map<*, *>, Int) -> UIElement) -> UIElement {
    override fun invoke(
        value: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        stateParams: Map<String, Any>,
        prevIndex: Int,
        finder: (Map<*, *>, Int) -> UIElement
    ): UIElement {
        return value.toHStackElement(assets, stateParams, prevIndex, finder)
    }
}
