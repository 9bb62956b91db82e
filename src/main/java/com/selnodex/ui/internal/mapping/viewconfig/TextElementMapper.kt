/*
 * Maps a text view-config map to a UIElement through toTextElement, using only the element data
 * and the asset map.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toTextElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object TextElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {

    override fun invoke(
        elementData: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>
    ): UIElement = elementData.toTextElement(assets)

}
