/*
 * Maps a legacy button view-config map to a UIElement by delegating to toLegacyButtonElement;
 * implementing the five-argument function type lets the object be passed wherever that function is
 * expected.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toLegacyButtonElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object LegacyButtonElementMapper : (
    Map<*, *>,
    Map<String, SelnodexUI.FlowConfiguration.Asset>,
    Map<String, Any>,
    Int,
    (Map<*, *>, Int) -> UIElement?
) -> UIElement {

    /**
     * Arguments are forwarded unchanged and in order, including the child-element callback, which
     * this method never calls itself.
     */
    override fun invoke(
        data: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        overridesByVariationId: Map<String, Any>,
        variationIndex: Int,
        viewConfigToChildrenElement: (vc: Map<*, *>, variationIndex: Int) -> UIElement?
    ): UIElement = data.toLegacyButtonElement(
        assets, overridesByVariationId, variationIndex, viewConfigToChildrenElement
    )

}
