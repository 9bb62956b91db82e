/*
 * Mutable holder of four fields whose meaning depends on how the instance was built. The same
 * source, index, period and offset serve as a one-shot seek position for stream extraction, as a
 * repeating animation spec delegating to source, and as an engagement timer that logs screen time.
 * Each interface method reads the fields under its own role, so only the methods matching the
 * construction path apply to a given instance.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class SegmentSeeker implements ExtractorSeeker, VectorizedSpec, StreamSeeker {
	public Object source;
	public Object index;
	public long period;
	public long offset;

	public SegmentSeeker()
	{
	}

	/**
	 * Offset starts i past period; for example i 24 and j 1000 give period 1000 and offset 1024.
	 */
	public SegmentSeeker(int i, long j)
	{
		boolean z = false;
		if ((BufferSource) this.source == null) {
			z = true;
		}
		Assertions.checkState(z);
		this.period = j;
		this.offset = j + i;
	}

	public SegmentSeeker(long j)
	{
		boolean z = false;
		if ((ChunkSource) this.source == null) {
			z = true;
		}
		KClassUtils.checkArgument(z);
		// Offset is period plus 65536, so j 1000 gives offset 66536.
		this.period = j;
		this.offset = j + 65536;
	}

	public static SegmentSeeker fromStream(ProtoReader reader, byte[] bytes, boolean suffixed)
	throws ProtoException, ProtoFormatException {
		reader.reset();
		reader.state.buffer.data = ByteSource.wrap(bytes);
		// The first three longs read are used as the skip target, the period and the offset, so a
		// list shorter than three throws IndexOutOfBoundsException.
		List values = (List) reader.read(ValueTypes.longList());
		long longValue = ((Long) values.get(0)).longValue();
		long longValue2 = ((Long) values.get(1)).longValue();
		long longValue3 = ((Long) values.get(2)).longValue();
		reader.skipTo(longValue, ValueTypes.longList());
		byte[] random = SharedUtils.randomBytes();
		String encoded = Base64Codec.URL_SAFE.encode(random, random.length);
		String suffix = true != suffixed ? "" : "-s";
		// index receives a string made of the fixed prefix, random URL-safe Base64 bytes and an
		// optional "-s" suffix; the builder capacity adds 12 for the prefix.
		String version = StringFormatter.concat(new StringBuilder(suffix.length() + encoded.length() + 12), "3.904631200.", encoded, suffix);
		SegmentSeeker segmentSeeker = new SegmentSeeker();
		segmentSeeker.source = reader;
		segmentSeeker.period = longValue2;
		segmentSeeker.offset = longValue3;
		segmentSeeker.index = version;
		return segmentSeeker;
	}

	@Override
	public long readOffset(InputSource input) {
		// One-shot read: returns the pending offset encoded as -(offset + 2), then marks it
		// consumed with -1 so later calls return -1. For example, offset 100 yields -102 and then
		// -1.
		long position = this.offset;
		if (position >= 0) {
			this.offset = -1;
			return -(position + 2);
		}
		return -1;
	}

	@Override
	public boolean isSeekable() {
		return true;
	}

	@Override
	public void seekTo(long time) {
		// Sets the pending offset to the table position found by a floor search for time, ready
		// for the next readOffset or nextOffset call.
		this.offset = ((long[]) ((SeekTable) this.index).positions)[ArrayUtils.binarySearchFloor((long[]) ((SeekTable) this.index).positions, time, true)];
	}

	@Override
	public long nextOffset(DataInput input) {
		long position = this.offset;
		if (position >= 0) {
			this.offset = -1;
			return -(position + 2);
		}
		return -1;
	}

	public long paddingFor(long time) {
		long start = this.offset;
		// Maps time into one period. With period 300 and offset 0, time 700 gives 2 repeats and
		// returns 100. Time 400 gives 1 repeat, which mirrors to 200 in a non-Restart mode and
		// gives 100 under Restart. A zero period divides by zero.
		if (time + start <= 0) {
			return 0;
		}
		long shifted = start + time;
		long length = this.period;
		long repeats = shifted / length;
		if ((RepeatMode) this.index != RepeatMode.Restart && repeats % 2 != 0) {
			return (repeats + 1) * length - shifted;
		}
		Long.signum(repeats);
		return shifted - repeats * length;
	}

	@Override
	public SeekMap createSeekMap() {
		KClassUtils.checkArgument(this.period != -1);
		return new ChunkSeekMap((StreamInfo) this.source, this.period, 0);
	}

	public AnimVector resolveBoundary(long time, AnimVector initial, AnimVector target, AnimVector velocity) {
		// Past the end of the period, this returns the delegate's velocity at the boundary instead
		// of target.
		if (time + this.offset > this.period) {
			return ((AnimationSpecDelegate) this.source).velocityAt(this.period - this.offset, initial, velocity, target);
		}
		return target;
	}

	public boolean logScreenEngagement(long now, boolean force, boolean skipEvent) {
		EngagementTracker tracker = (EngagementTracker) this.index;
		tracker.checkOnWorker();
		tracker.checkInitialized();
		AnalyticsService service = (AnalyticsService) tracker.service;
		if (service.isEnabled()) {
			AnalyticsService.ensureStorage(service.storage);
			LongPreference lastTime = service.storage.lastEngagementTime;
			service.clock.getClass();
			lastTime.set(System.currentTimeMillis());
		}
		// period holds the time of the last record and offset the start of the measured interval.
		long elapsed = now - this.period;
		// Example: period 5000 and now 5600 without force give 600, below the 1000 ms threshold,
		// so nothing is sent and false is returned.
		if (force || elapsed >= 1000) {
			if (!skipEvent) {
				// Unless skipEvent is set, elapsed is measured from offset, which then moves to
				// now.
				elapsed = now - this.offset;
				this.offset = now;
			}
			Object logger = service.logger;
			AnalyticsService.ensureLogger((Logger) logger);
			((Logger) logger).verbose.log(elapsed, "Recording user engagement, ms");
			Bundle bundle = new Bundle();
			bundle.putLong("_et", elapsed);
			boolean enabled = !service.config.isDisabled();
			ScreenTracker screenTracker = service.screenTracker;
			AnalyticsService.ensureInitialized(screenTracker);
			EventUtils.addScreenParams(screenTracker.currentScreen(enabled), bundle, true);
			if (!skipEvent) {
				EventLogger eventLogger = service.eventLogger;
				AnalyticsService.ensureInitialized(eventLogger);
				eventLogger.logEvent(bundle, "auto", "_e");
			}
			// Records this time and restarts the scheduler with the configured interval.
			this.period = now;
			Scheduler scheduler = (EngagementScheduler) this.source;
			scheduler.cancel();
			scheduler.schedule((Long) Flags.ENGAGEMENT_INTERVAL.get(null));
			return true;
		}
		Object logger = service.logger;
		AnalyticsService.ensureLogger((Logger) logger);
		((Logger) logger).verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
		return false;
	}

	@Override
	public AnimVector valueAt(long time, AnimVector initial, AnimVector target, AnimVector velocity) {
		return ((AnimationSpecDelegate) this.source).valueAt(paddingFor(time), initial, target, resolveBoundary(time, initial, velocity, target));
	}

	@Override
	public SeekIterator createSeekIterator() {
		Assertions.checkState(this.period != -1);
		return new ChunkSeekIterator((StreamInfo) this.source, this.period, 1);
	}

	@Override
	public void seekToTime(long time) {
		this.offset = ((long[]) ((CueTable) this.index).offsets)[ArraySearch.floorIndex((long[]) ((CueTable) this.index).offsets, time, true)];
	}

	@Override
	public AnimVector velocityAt(long time, AnimVector initial, AnimVector target, AnimVector velocity) {
		return ((AnimationSpecDelegate) this.source).velocityAt(paddingFor(time), initial, target, resolveBoundary(time, initial, velocity, target));
	}

	@Override
	public AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector velocity) {
		// Evaluates valueAt at the largest possible time.
		return valueAt(Long.MAX_VALUE, initial, target, velocity);
	}

	@Override
	public long durationNanos(AnimVector initial, AnimVector target, AnimVector velocity) {
		// Reports an unbounded duration.
		return Long.MAX_VALUE;
	}
}
