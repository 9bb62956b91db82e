/*
 * Snapshot of player state, from the timeline and current period through track selection,
 * play-when-ready flags and positions. Each copyWith method builds a new instance in which one
 * field or group differs from the receiver and all other fields are read from it, so callers swap
 * whole snapshots rather than editing one. The four position and buffering fields are the only
 * non-final ones; they are volatile, so a write made from one thread is visible to readers on
 * others. createDummy gives the starting snapshot that the copy methods then derive from.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class PlaybackInfo {

  /**
   * Stores every argument exactly as given, with no validation, defaulting or copying of the track
   * list or metadata list.
   */
  public PlaybackInfo(
      Timeline timeline,
      MediaPeriodId periodId,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      int playbackState,
      ExoPlaybackException playbackError,
      boolean isLoading,
      TrackGroupArray trackGroups,
      TrackSelectorResult trackSelectorResult,
      List staticMetadata,
      MediaPeriodId loadingMediaPeriodId,
      boolean playWhenReady,
      int playWhenReadyChangeReason,
      int playbackSuppressionReason,
      SeekParameters seekParameters,
      long positionUs,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUpdateTimeMs) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.discontinuityStartPositionUs = discontinuityStartPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.playWhenReadyChangeReason = playWhenReadyChangeReason;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.seekParameters = seekParameters;
    this.positionUs = positionUs;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUpdateTimeMs = positionUpdateTimeMs;
  }

  /**
   * Only the track selector result comes from the caller; timeline, track groups and metadata use
   * their EMPTY constants, and both period ids are the shared DUMMY_PERIOD_INFO. Because
   * playbackState is 1 and playWhenReady is false, isPlaying is false on the result.
   */
  public static PlaybackInfo createDummy(TrackSelectorResult emptyTrackSelectorResult) {
    return new PlaybackInfo(
        Timeline.EMPTY,
            DUMMY_PERIOD_INFO,
        /* requestedContentPositionUs= */ -9223372036854775807L,
        /* discontinuityStartPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        TrackGroupArray.EMPTY,
        emptyTrackSelectorResult,
        CompactList.EMPTY,
            DUMMY_PERIOD_INFO,
        /* playWhenReady= */ false,
        /* playWhenReadyChangeReason= */ 1,
        /* playbackSuppressionReason= */ 0,
        SeekParameters.DEFAULT,
        /* positionUs= */ 0,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUpdateTimeMs= */ 0);
  }

  public final Timeline timeline;
  public final MediaPeriodId periodId;
  public final long requestedContentPositionUs;
  public final long discontinuityStartPositionUs;
  public final int playbackState;
  public final ExoPlaybackException playbackError;
  public final boolean isLoading;
  public final TrackGroupArray trackGroups;
  public final TrackSelectorResult trackSelectorResult;
  public final List staticMetadata;
  public final MediaPeriodId loadingMediaPeriodId;
  public final boolean playWhenReady;
  public final int playWhenReadyChangeReason;
  public final int playbackSuppressionReason;
  public final SeekParameters seekParameters;
  /**
   * These four are read, not locked, when a copy is made, so a write to the source after the copy
   * has been built does not reach the copy.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  public volatile long positionUs;
  public volatile long positionUpdateTimeMs;

  /**
   * Built around a fresh Object, so its identity is unique to this class, and every dummy snapshot
   * shares the same instance for both of its period ids.
   */
  public static final MediaPeriodId DUMMY_PERIOD_INFO =
      new MediaPeriodId(new Object(), -1L);

  /**
   * The parameter order differs from the constructor's, with the new position second and the
   * buffered duration fifth; the buffered position is kept. positionUpdateTimeMs is reset to the
   * current elapsedRealtime, whereas the other copies keep it.
   */
  public final PlaybackInfo copyWithNewPosition(
      MediaPeriodId periodId,
      long positionUs,
      long requestedContentPositionUs,
      long discontinuityStartPositionUs,
      long totalBufferedDurationUs,
      TrackGroupArray trackGroupArray,
      TrackSelectorResult trackSelectorResult,
      List staticMetadata) {
    // loadingMediaPeriodId is carried over while periodId is replaced, so after this call the two
    // can name different periods.
    return new PlaybackInfo(
        this.timeline,
        periodId,
        requestedContentPositionUs,
        discontinuityStartPositionUs,
        this.playbackState,
        this.playbackError,
        this.isLoading,
        trackGroupArray,
        trackSelectorResult,
        staticMetadata,
        this.loadingMediaPeriodId,
        this.playWhenReady,
        this.playWhenReadyChangeReason,
        this.playbackSuppressionReason,
        this.seekParameters,
        positionUs,
        this.bufferedPositionUs,
        totalBufferedDurationUs,
        SystemClock.elapsedRealtime());
  }

  /**
   * Swaps only the timeline; every other field, the position timestamp included, is carried over
   * unchanged.
   */
  public final PlaybackInfo copyWithTimeline(Timeline timeline) {
    return new PlaybackInfo(
        timeline,
        this.periodId,
        this.requestedContentPositionUs,
        this.discontinuityStartPositionUs,
        this.playbackState,
        this.playbackError,
        this.isLoading,
        this.trackGroups,
        this.trackSelectorResult,
        this.staticMetadata,
        this.loadingMediaPeriodId,
        this.playWhenReady,
        this.playWhenReadyChangeReason,
        this.playbackSuppressionReason,
        this.seekParameters,
        this.positionUs,
        this.bufferedPositionUs,
        this.totalBufferedDurationUs,
        this.positionUpdateTimeMs);
  }

  /**
   * The playback error is kept, so changing the state alone does not clear an error already set.
   */
  public final PlaybackInfo copyWithPlaybackState(int playbackState) {
    return new PlaybackInfo(
        this.timeline,
        this.periodId,
        this.requestedContentPositionUs,
        this.discontinuityStartPositionUs,
        playbackState,
            this.playbackError,
            this.isLoading,
            this.trackGroups,
            this.trackSelectorResult,
            this.staticMetadata,
            this.loadingMediaPeriodId,
            this.playWhenReady,
            this.playWhenReadyChangeReason,
            this.playbackSuppressionReason,
            this.seekParameters,
        this.positionUs,
        this.bufferedPositionUs,
        this.totalBufferedDurationUs,
        this.positionUpdateTimeMs);
  }

  /**
   * The argument is stored as given, so passing null clears any earlier error.
   */
  public final PlaybackInfo copyWithPlaybackError(ExoPlaybackException playbackError) {
    return new PlaybackInfo(
        this.timeline,
        this.periodId,
        this.requestedContentPositionUs,
        this.discontinuityStartPositionUs,
        this.playbackState,
        playbackError,
        this.isLoading,
        this.trackGroups,
        this.trackSelectorResult,
        this.staticMetadata,
        this.loadingMediaPeriodId,
        this.playWhenReady,
        this.playWhenReadyChangeReason,
        this.playbackSuppressionReason,
        this.seekParameters,
        this.positionUs,
        this.bufferedPositionUs,
        this.totalBufferedDurationUs,
        this.positionUpdateTimeMs);
  }

  /**
   * Only the loading flag changes; loadingMediaPeriodId is updated separately through
   * copyWithLoadingMediaPeriodId.
   */
  public final PlaybackInfo copyWithIsLoading(boolean isLoading) {
    return new PlaybackInfo(
        this.timeline,
        this.periodId,
        this.requestedContentPositionUs,
        this.discontinuityStartPositionUs,
        this.playbackState,
        this.playbackError,
        isLoading,
        this.trackGroups,
        this.trackSelectorResult,
        this.staticMetadata,
        this.loadingMediaPeriodId,
        this.playWhenReady,
        this.playWhenReadyChangeReason,
        this.playbackSuppressionReason,
        this.seekParameters,
        this.positionUs,
        this.bufferedPositionUs,
        this.totalBufferedDurationUs,
        this.positionUpdateTimeMs);
  }

  public final PlaybackInfo copyWithLoadingMediaPeriodId(MediaPeriodId loadingMediaPeriodId) {
    return new PlaybackInfo(
        this.timeline,
        this.periodId,
        this.requestedContentPositionUs,
        this.discontinuityStartPositionUs,
        this.playbackState,
        this.playbackError,
        this.isLoading,
        this.trackGroups,
        this.trackSelectorResult,
        this.staticMetadata,
        loadingMediaPeriodId,
        this.playWhenReady,
        this.playWhenReadyChangeReason,
        this.playbackSuppressionReason,
        this.seekParameters,
        this.positionUs,
        this.bufferedPositionUs,
        this.totalBufferedDurationUs,
        this.positionUpdateTimeMs);
  }

  /**
   * The parameter order differs from the constructor's, which takes the flag first; because both
   * reasons are ints, swapping them at a call site still compiles.
   */
  public final PlaybackInfo copyWithPlayWhenReady(
          int playWhenReadyChangeReason, int playbackSuppressionReason, boolean playWhenReady) {
    return new PlaybackInfo(
        this.timeline,
        this.periodId,
        this.requestedContentPositionUs,
        this.discontinuityStartPositionUs,
        this.playbackState,
        this.playbackError,
        this.isLoading,
        this.trackGroups,
        this.trackSelectorResult,
        this.staticMetadata,
        this.loadingMediaPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackSuppressionReason,
        this.seekParameters,
        this.positionUs,
        this.bufferedPositionUs,
        this.totalBufferedDurationUs,
        this.positionUpdateTimeMs);
  }

  public final boolean isPlaying() {
    // All three conditions must hold: state 3, playWhenReady set and suppression reason 0. For
    // example, state 3 with playWhenReady true but suppression reason 1 returns false.
    return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
  }

}
