/*
 * Maps a text-progress view-config map to a UIElement through toTextProgressElement, passing along
 * only the element data and assets.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toTextProgressElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object TextProgressElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {

    override fun invoke(
        elementData: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>
    ): UIElement = elementData.toTextProgressElement(assets)

}
