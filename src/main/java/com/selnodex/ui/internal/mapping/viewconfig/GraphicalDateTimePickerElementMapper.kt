/*
 * Maps a graphical date-time picker view-config map to a UIElement through
 * toGraphicalDateTimePickerElement, taking only the element data and the asset map, with no
 * variation or child arguments.
 */
package com.selnodex.ui.internal.mapping.viewconfig

import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.mapping.element.toGraphicalDateTimePickerElement
import com.selnodex.ui.internal.ui.element.UIElement

internal object GraphicalDateTimePickerElementMapper :
    (Map<*, *>, Map<String, SelnodexUI.FlowConfiguration.Asset>) -> UIElement {

    override fun invoke(
        elementData: Map<*, *>,
        assets: Map<String, SelnodexUI.FlowConfiguration.Asset>
    ): UIElement = elementData.toGraphicalDateTimePickerElement(assets)

}
