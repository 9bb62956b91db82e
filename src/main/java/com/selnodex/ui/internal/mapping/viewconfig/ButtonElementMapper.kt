/*
 * Maps a button view-config map to a UIElement by delegating to toButtonElement; as a
 * five-argument function object, it can be stored or passed as a value of that function type.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toButtonElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object ButtonElementMapper : (
    Map<*, *>,
    Map<String, SelnodexUI.FlowConfiguration.Asset>,
    Map<String, Any>,
    Int,
    (Map<*, *>, Int) -> UIElement?
) -> UIElement {

    /**
     * Nothing is checked or transformed here; overrides, variation index and the child-element
     * callback pass straight through.
     */
    override fun invoke(
        data: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
        overridesByVariationId: Map<String, Any>,
        variationIndex: Int,
        viewConfigToChildrenElement: (vc: Map<*, *>, variationIndex: Int) -> UIElement?
    ): UIElement = data.toButtonElement(
        assets, overridesByVariationId, variationIndex, viewConfigToChildrenElement
    )

}
