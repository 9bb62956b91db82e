/*
 * Maps a legacy column view-config map to a UIElement through toLegacyColumnElement; the object is
 * a five-argument function value taking data, assets, overrides, variation index and a child
 * callback.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toLegacyColumnElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object LegacyColumnElementMapper : (
    Map<*, *>,
    Map<String, SelnodexUI.FlowConfiguration.Asset>,
    Map<String, Any>,
    Int,
    (Map<*, *>, Int) -> UIElement?
) -> UIElement {

    /**
     * No argument is read or altered here; the result is exactly what toLegacyColumnElement
     * returns for the same inputs.
     */
    override fun invoke(
        data: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        overridesByVariationId: Map<String, Any>,
        variationIndex: Int,
        viewConfigToChildrenElement: (vc: Map<*, *>, variationIndex: Int) -> UIElement?
    ): UIElement = data.toLegacyColumnElement(
        assets, overridesByVariationId, variationIndex, viewConfigToChildrenElement
    )

}
