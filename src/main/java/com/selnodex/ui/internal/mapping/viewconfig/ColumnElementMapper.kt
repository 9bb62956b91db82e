/*
 * Maps a column view-config map to a UIElement through toColumnElement; the object is itself a
 * five-argument function, so callers can hold it as a value of that type.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toColumnElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object ColumnElementMapper : (
    Map<*, *>,
    Map<String, SelnodexUI.FlowConfiguration.Asset>,
    Map<String, Any>,
    Int,
    (Map<*, *>, Int) -> UIElement?
) -> UIElement {

    /**
     * The child-element callback returns a nullable UIElement, but this method always returns
     * whatever toColumnElement gives back.
     */
    override fun invoke(
        data: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        overridesByVariationId: Map<String, Any>,
        variationIndex: Int,
        viewConfigToChildrenElement: (vc: Map<*, *>, variationIndex: Int) -> UIElement?
    ): UIElement = data.toColumnElement(
        assets, overridesByVariationId, variationIndex, viewConfigToChildrenElement
    )

}
