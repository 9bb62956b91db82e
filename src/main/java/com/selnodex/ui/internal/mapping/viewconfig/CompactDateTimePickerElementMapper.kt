/*
 * Maps a compact date-time picker view-config map to a UIElement through
 * toCompactDateTimePickerElement, using only the data and assets, with no overrides, variation
 * index or child callback.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toCompactDateTimePickerElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object CompactDateTimePickerElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {

    override fun invoke(
        elementData: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>
    ): UIElement = elementData.toCompactDateTimePickerElement(assets)

}
