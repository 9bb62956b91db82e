/*
 * Maps a vertical-stack view-config map to a UIElement through toVStackElement; the object
 * implements the five-argument function type, so it can be held and called as a plain function
 * value.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toVStackElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object VStackElementMapper : (
    Map<*, *>,
    Map<String, SelnodexUI.FlowConfiguration.Asset>,
    Map<String, Any>,
    Int,
    (Map<*, *>, Int) -> UIElement?
) -> UIElement {

    /**
     * All arguments, including the child-element callback, pass through unchanged; this method
     * calls nothing but toVStackElement.
     */
    override fun invoke(
        data: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        overridesByVariationId: Map<String, Any>,
        variationIndex: Int,
        viewConfigToChildrenElement: (vc: Map<*, *>, variationIndex: Int) -> UIElement?
    ): UIElement = data.toVStackElement(
        assets, overridesByVariationId, variationIndex, viewConfigToChildrenElement
    )

}
