/*
 * An immutable sample made of a time, a float value and a duration, all copied from SampleData.
 * equals compares the three fields directly. hashCode hashes the same three fields, so equal
 * samples give equal hashes.
 */
package unnamed;

import java.util.Objects;

public final class SensorSample {
	public final long timeNanos;
	public final float value;
	public final long durationNanos;

	public SensorSample(SampleData sample) {
		timeNanos = sample.timeNanos;
		value = sample.value;
		durationNanos = sample.durationNanos;
	}

	@ Override
	public final boolean equals(
		Object obj
	) {
		if(this == obj) {
			return true;
		} else if(
			!(obj instanceof SensorSample)
		) {
			return false;
		}
		SensorSample other = (SensorSample)obj;
		// The float is compared with ==, so a NaN value makes a sample unequal even to a copy of
		// itself (though not to itself, since the identity check comes first).
		return (
			timeNanos == other.timeNanos
			&& value == other.value
			&& durationNanos == other.durationNanos
		);
	}

	@ Override
	public final int hashCode() {
		return Objects.hash(
			timeNanos, value, durationNanos
		);
	}
}
