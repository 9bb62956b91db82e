/*
 * Maps a box view-config map to a UIElement; the object implements the five-argument function
 * type, so it can be held and called as a plain function value.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toBoxElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object BoxElementMapper : (
    Map<*, *>,
    Map<String, SelnodexUI.FlowConfiguration.Asset>,
    Map<String, Any>,
    Int,
    (Map<*, *>, Int) -> UIElement?
) -> UIElement {

    /**
     * All five arguments reach toBoxElement in the same order, and the child-element callback is
     * only handed on, never called here.
     */
    override fun invoke(
        data: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        overridesByVariationId: Map<String, Any>,
        variationIndex: Int,
        viewConfigToChildrenElement: (vc: Map<*, *>, variationIndex: Int) -> UIElement?
    ): UIElement = data.toBoxElement(
        assets, overridesByVariationId, variationIndex, viewConfigToChildrenElement
    )

}
