/*
 * Maps a wheel items picker view-config map to a UIElement through toWheelItemsPickerElement,
 * taking only the element data and the asset map.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toWheelItemsPickerElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object WheelItemsPickerElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {

    override fun invoke(
        elementData: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>
    ): UIElement = elementData.toWheelItemsPickerElement(assets)

}
