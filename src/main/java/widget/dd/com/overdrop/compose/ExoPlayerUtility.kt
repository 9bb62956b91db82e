/*
 * Builds an ExoPlayer that reads media through a cache and follows the host lifecycle, and shows
 * it in an inflated PlayerView layout. rememberExoPlayerWithLifeCycle gets a
 * CacheDataSource.Factory (VideoCache upstream of DefaultDataSource) from rememberCacheFactory and
 * builds the player once. It then registers an observer that pauses on ON_PAUSE and plays on
 * ON_RESUME. Leaving composition releases the player and removes the observer. The PlayerView
 * composable attaches that player to the bound view.
 */
package widget.dd.com.overdrop.compose

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import cache.VideoCache
import widget.dd.com.overdrop.databinding.ExoplayerTextureViewBinding

/**
 * Creates [ExoPlayer] with a lifecycle-aware state (pause/resume funcs)
 * @param builder you can perform additional actions with [ExoPlayer]
 * right after building it, but before setting it's to lifecycle observer
 */
@Composable
@UnstableApi
fun rememberExoPlayerWithLifeCycle(
    builder: ExoPlayer.() -> Unit = {}
): ExoPlayer {
    val context = LocalContext.current
    val cacheFactory = rememberCacheFactory()
    // remember has no keys, so the player is built once for this composition position, and later
    // changes to context or cacheFactory are not picked up.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context).setDataSourceFactory(cacheFactory)
            ).build().apply { builder(this) }
    }
    val observer = rememberExoPlayerLifeCycleObserver(exoPlayer = exoPlayer)
    val lifeCycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so the observer is added here and removed in onDispose and never
    // outlives this composable.
    DisposableEffect(lifeCycle) {
        lifeCycle.addObserver(observer)
        // Handles the graceful teardown of exoplayer and observer
        // when the state leaves the composition.
        onDispose {
            exoPlayer.release()
            lifeCycle.removeObserver(observer)
        }
    }

    return exoPlayer
}

@Stable
@Composable
@UnstableApi
fun rememberExoPlayerLifeCycleObserver(exoPlayer: ExoPlayer): LifecycleEventObserver {
    // Keyed on exoPlayer, so a different player gets a fresh observer instead of one still driving
    // the old instance.
    return remember(exoPlayer) {
        LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                exoPlayer.pause()
            } else if (event == Lifecycle.Event.ON_RESUME) {
                exoPlayer.play()
            }
        }
    }
}

@Composable
@UnstableApi
fun rememberCacheFactory(): CacheDataSource.Factory {
    val context = LocalContext.current
    val cache = rememberCache()
    // Built once and reused, so every player source created from it shares the same cache.
    return remember {
        CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
    }
}

@Composable
@UnstableApi
private fun rememberCache(): Cache {
    val context: Context = LocalContext.current
    // remember keeps the first instance returned, so getInstance runs only on the first
    // composition.
    return remember { VideoCache.getInstance(context) }
}

@Composable
@UnstableApi
fun PlayerView(
    modifier: Modifier = Modifier,
    exoPlayer: ExoPlayer,
    builder: PlayerView.() -> Unit = {}
) {
    Box(modifier = modifier) {
        AndroidViewBinding(
            ExoplayerTextureViewBinding::inflate,
            update = {
                if (playerView.player == null) {
                    playerView.player = exoPlayer
                }
                builder(playerView)
            }
        )
    }
}
