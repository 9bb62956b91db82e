/*
 * Builds the changelog popup in Compose. ConfirmButton crossfades an UpdateCard in or out.
 * UpdateCard waits, fades in a round update icon, and then shows a ChangelogCard holding the
 * scrollable list built by LoadingIndicator. LoadingIndicator renders each entry of changelogItems
 * through TitleWithSubtitle, resolving icons and string resources at composition time. All colors
 * and text styles come from ComposeGlobals composition locals, so these composables need a
 * provider for them above them.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import widget.dd.com.overdrop.free.R

/**
 * Entries shown in this order by LoadingIndicator. Each icon is a lambda, so it is only resolved
 * when the row is composed, and each entry pairs a title resource with a subtitle resource.
 */
val changelogItems: List<ChangelogItem> = listOf(
    ChangelogItem(
        { Icons.Rounded.Star },
        R.string.changelog_352_feature1_title,
        R.string.changelog_352_feature1_subtitle
    ),
    ChangelogItem(
        { Icons.Rounded.Notifications },
        R.string.changelog_352_feature2_title,
        R.string.changelog_352_feature2_subtitle
    )
)

@Composable
fun ChangelogCard(
    modifier: Modifier,
    widthClass: WindowWidth,
    content: @Composable BoxScope.() -> Unit
) {
    val colors = ComposeGlobals.LocalAppColors.current
    // Blends the accent at 5% opacity over the surface color, giving an opaque surface with a
    // light accent tint.
    val backgroundColor = colors.accent.copy(alpha = 0.05f).compositeOver(colors.surface)
    // The card takes a smaller share of the width on wider screens.
    val widthModifier = when (widthClass) {
        CompactWidth -> Modifier.fillMaxWidth(1.0f)
        MediumWidth -> Modifier.fillMaxWidth(0.6f)
        is ExpandedWidth -> Modifier.fillMaxWidth(0.5f)
        is LargeWidth -> Modifier.fillMaxWidth(0.4f)
    }
    // The click handler is empty and has no indication, so taps on the card are consumed without a
    // ripple. animateContentSize eases any size change of the card over 500 ms.
    Box(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
            .shadow(
                elevation = 16.dp,
                shape = RoundedCornerShape(20.dp),
                ambientColor = colors.accent,
                spotColor = colors.accent
            )
            .then(widthModifier)
            .animateContentSize(tween(500))
            .background(backgroundColor, RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopCenter,
        content = content
    )
}

@Composable
fun ConfirmButton(
    visible: Boolean,
    onConfirm: () -> Unit,
    widthClass: WindowWidth
) {
    // Crossfades over 500 ms between an UpdateCard and nothing, so when visible turns false the
    // card fades out instead of vanishing at once.
    Crossfade(
        targetState = visible,
        animationSpec = tween(500),
        label = ""
    ) { showUpdate ->
        if (showUpdate) {
            // The card's delay restarts each time it enters composition, so it always waits 500 ms
            // before its icon starts to fade in.
            UpdateCard(
                delayMillis = 500L,
                onConfirm = onConfirm,
                widthClass = widthClass
            )
        }
    }
}

@Composable
fun UpdateCard(
    delayMillis: Long,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    widthClass: WindowWidth
) {
    // The icon alpha starts at 0, and the list stays hidden until the icon has finished fading in.
    val iconAlpha = remember { Animatable(0.0f) }
    val contentVisible = remember { mutableStateOf(false) }
    // Keyed on Unit, so the sequence runs once for each entry into composition. With delayMillis
    // 500, the icon starts fading at 500 ms, and the list appears only after animateTo returns.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        iconAlpha.animateTo(1.0f)
        contentVisible.value = true
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // Leaves room for the update icon overlapping the top edge of the card.
        ChangelogCard(
            modifier = Modifier.padding(top = 44.dp),
            widthClass = widthClass
        ) {
            if (contentVisible.value) {
                // The whole changelog list acts as the confirm control: a tap anywhere on it calls
                // onConfirm.
                LoadingIndicator(Modifier.clickable(onClick = onConfirm))
            }
        }
        val colors = ComposeGlobals.LocalAppColors.current
        // This box is composed after the card in the same top-centered Box, so it is drawn on top.
        // The card's 44 dp top padding is half of this 88 dp circle, so the circle straddles the
        // card's top edge.
        Box(
            modifier = Modifier
                .alpha(iconAlpha.value)
                .size(88.dp)
                .shadow(16.dp, CircleShape, ambientColor = colors.accent, spotColor = colors.accent)
                .shadow(16.dp, CircleShape, ambientColor = colors.accent, spotColor = colors.accent)
                .background(colors.surface, CircleShape)
                .border(2.dp, colors.accent, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_update),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
        }
    }
}

/**
 * Shows a 40 dp ringed circle holding a 24 dp accent-tinted icon, next to a title. A null subtitle
 * leaves only the title line.
 */
@Composable
fun TitleWithSubtitle(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    title: String,
    subtitle: String?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val colors = ComposeGlobals.LocalAppColors.current
        Box(
            modifier = Modifier
                .size(40.dp)
                .border(1.dp, colors.accent.copy(alpha = 0.1f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.accent
            )
        }
        Column {
            val typography = ComposeGlobals.LocalAppTypography.current
            Text(
                text = title,
                color = colors.primaryText,
                style = typography.titleStyle
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = colors.secondaryText,
                    style = typography.subtitleStyle
                )
            }
        }
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier) {
    // The same scroll state goes to both scrollIndicator and verticalScroll, so both work on a
    // single scroll position.
    val scrollState = rememberScrollState()
    val colors = ComposeGlobals.LocalAppColors.current
    Column(
        modifier = modifier
            .background(colors.surface, RoundedCornerShape(10.dp))
            .border(1.dp, colors.accent.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
            .scrollIndicator(scrollState)
            .verticalScroll(scrollState)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(22.dp)
    ) {
        // Rows are spaced 22 dp apart in list order. stringResource never yields null here, so
        // every row shows both a title and a subtitle.
        changelogItems.forEach { item ->
            TitleWithSubtitle(
                icon = item.icon(),
                title = stringResource(item.titleRes),
                subtitle = stringResource(item.subtitleRes)
            )
        }
    }
}
