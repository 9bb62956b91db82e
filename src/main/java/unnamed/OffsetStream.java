package unnamed;

/**
 * A SampleSource that shifts the timestamps of the buffers read from another
 * SampleSource by a given offset.
 */
public final class OffsetStream implements SampleSource
{
	public final SampleSource upstream;
	public final long offsetUs;

	/**
	 * Creates an instance with the given offset.
	 *
	 * @param upstream The upstream SampleSource.
	 * @param offsetUs The timestamp offset to apply.
	 */
	public OffsetStream(SampleSource upstream, long offsetUs)
	{
		this.upstream = upstream;
		this.offsetUs = offsetUs;
	}

	@Override
	public boolean isReady()
	{
		return upstream.isReady();
	}

	@Override
	public void maybeThrowError()
	{
		upstream.maybeThrowError();
	}

	@Override
	public int skipData(long positionUs)
	{
		// Positions arrive in shifted time, so the offset is undone before asking upstream.
		return upstream.skipData(positionUs - offsetUs);
	}

	@Override
	public int readData(ServiceHolder formatHolder, SampleBuffer buffer, int readFlags)
	{
		int result = upstream.readData(formatHolder, buffer, readFlags);
		// A result of -4 means a sample was read into the buffer.
		if (result == -4)
		{
			// Shift into output time. For example, a sample at 1000 with an offset of 500 reports
			// 1500.
			buffer.timeUs += offsetUs;
		}
		return result;
	}
}
