/*
 * Maps a wheel range picker view-config map to a UIElement through toWheelRangePickerElement,
 * taking only the element data and the asset map.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toWheelRangePickerElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object WheelRangePickerElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {

    override fun invoke(
        elementData: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>
    ): UIElement = elementData.toWheelRangePickerElement(assets)

}
