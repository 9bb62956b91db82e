/*
 * Maps a screen-holder view-config map to a UIElement through toScreenHolderElement, taking only
 * the element data and assets, so no overrides or variation index apply.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toScreenHolderElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object ScreenHolderElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {

    override fun invoke(
        elementData: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>,
    ): UIElement = elementData.toScreenHolderElement(assets)

}
