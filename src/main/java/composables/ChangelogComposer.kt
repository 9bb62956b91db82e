/*
 * Waits the given delay, then fills a ComposeView with a themed card holding a title, a text and
 * an OK button. The colours come from the theme as resource ids and are resolved inside the
 * composition. The button hands control back to the caller through onDone.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.theme.themes.Theme

/** The card that tells what is new in this version, over the weather screen. */
object ChangelogComposer {

    /** Shows the card in [view] after [delay] ms in the colours of [theme]; its button calls [onDone]. */
    fun showChangelog(view: ComposeView, delay: Long, theme: Theme, onDone: () -> Unit) {
        // The delay counts from this call, and the content is set on the UI thread. Each call
        // posts another setContent, which replaces whatever the view showed before.
        view.postDelayed({
            view.setContent {
                // Modifier order matters here: the first padding is a margin outside the card, the
                // background draws the rounded card, and the second padding keeps the text 20dp
                // inside it.
                Column(
                    modifier = Modifier
                        .padding(24.dp)
                        .fillMaxWidth()
                        .background(colorResource(theme.getCardColor()), RoundedCornerShape(16.dp))
                        .padding(20.dp)
                ) {
                    Text(
                        text = stringResource(R.string.changelog_title),
                        color = colorResource(theme.getTextColor()),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(R.string.changelog_text),
                        color = colorResource(theme.getSecondaryTextColor()),
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    // Nothing here hides the card. The button only runs onDone, so clearing or
                    // removing the view is up to that callback.
                    TextButton(onClick = onDone, modifier = Modifier.align(Alignment.End)) {
                        Text(text = stringResource(R.string.ok), color = colorResource(theme.getAccentColor()))
                    }
                }
            }
        }, delay)
    }
}
