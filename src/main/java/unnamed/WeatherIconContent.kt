/*
 * Wraps icon content in a `Box` with padding of 40 dp at the start, 24 dp at the top and
 * `imageSize` dp at the end, decorated with `IconPane.decoration`. It gives that content a tint
 * colour and the content text style.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun WeatherIconContent(
    imageSize: Float,
    tintColor: Long,
    content: @Composable () -> Unit
) {
    Box(
        Modifier
            .padding(
                start = 40.dp,
                top = 24.dp,
                end = imageSize.dp
            )
            .decorate(IconPane.decoration)
    ) {
        // `toULong` reinterprets the Long's bits as Color's packed value instead of converting a
        // number.
        CompositionLocalProvider(
            LocalContentColor provides Color(tintColor.toULong()),
            LocalTextStyle provides styleFor(TextStyleToken.Content),
            content = content
        )
    }
}
