/*
 * Scores one video track format against SelectionParameters once, in the constructor, and stores
 * every derived flag, index and score in final fields. selectionLevel reports the stored
 * supportLevel of 0, 1 or 2. isCompatibleWith accepts only another VideoFormatCandidate with the
 * same MIME type and the same acceleration and alternate flags. compareDefault and compareQuality
 * are comparators that chain ComparisonSequence steps over those fields in a fixed order.
 */
package unnamed;

import java.util.Objects;

/**
 * Represents how well a video format matches the selection parameters.
 */
public final class VideoFormatCandidate extends TrackCandidate
{
	public final SelectionParameters params;
	public final boolean isDefault;
	public final boolean isHighFrameRate;
	public final int textScore;
	public final boolean isDecoderSupported;
	public final boolean fitsConstraints;
	public final boolean hasValidDimensions;
	public final int bitrate;
	/** Width times height, or -1 when either is unknown. */
	public final int pixelCount;
	/**
	 * Position of the first preferred video language that scores above zero, or Integer.MAX_VALUE
	 * when none does.
	 */
	public final int languageIndex;
	public final int languageScore;
	public final int roleFlagsScore;
	/**
	 * Position of the MIME type in preferredVideoMimeTypes, or Integer.MAX_VALUE when absent or
	 * null.
	 */
	public final int mimeTypeIndex;
	public final int bitrateScore;
	public final boolean hasAccelerationFlag;
	public final boolean hasHardwareFlag;
	public final boolean isAlternate;
	public final String mimeType;
	public final int codecRank;
	public final boolean isHdr;
	public final int supportLevel;

	public VideoFormatCandidate(
			int rendererIndex,
			TrackGroupInfo trackGroup,
			int trackIndex,
			SelectionParameters params,
			int formatSupport,
			String selectedAudioLanguage,
			boolean isWithinRendererCapabilities
	)
	{
		super(rendererIndex, trackGroup, trackIndex);
		this.params = params;

		boolean extendedAdaptiveSupport = params.extendedAdaptiveSupport;
		ReadOnlyList preferredMimeTypes = params.preferredVideoMimeTypes;
		ReadOnlyList preferredVideoLanguages = params.preferredVideoLanguages;

		// Only used for supportLevel 2, where formatSupport must share a bit with this mask; a
		// support value with only bit 8 set passes when extendedAdaptiveSupport is on and fails
		// when it is off.
		int adaptiveSupportMask = extendedAdaptiveSupport ? 24 : 16;

		// A value of -1 counts as unknown and passes each limit; for example width 1920 against
		// maxVideoWidth 1280 fails, while width -1 passes.
		boolean isWithinMaxConstraints = isWithinRendererCapabilities &&
				(this.format.width == -1 || this.format.width <= params.maxVideoWidth) &&
				(this.format.height == -1 || this.format.height <= params.maxVideoHeight) &&
				(this.format.frameRate == -1f || this.format.frameRate <= params.maxVideoFrameRate) &&
				(this.format.bitrate == -1 || this.format.bitrate <= params.maxVideoBitrate);
		this.fitsConstraints = isWithinMaxConstraints;

		boolean isWithinMinConstraints = isWithinRendererCapabilities &&
				(this.format.width == -1 || this.format.width >= 0) &&
				(this.format.height == -1 || this.format.height >= 0) &&
				(this.format.frameRate == -1f || this.format.frameRate >= 0f) &&
				(this.format.bitrate == -1 || this.format.bitrate >= 0);
		this.hasValidDimensions = isWithinMinConstraints;

		this.isDecoderSupported = AppendHelpers.isRelevantType(formatSupport, false);
		// An unknown rate of -1 is never high; 9.5 fails and 10 passes.
		this.isHighFrameRate = this.format.frameRate != -1f && this.format.frameRate >= 10f;
		this.bitrate = this.format.bitrate;
		if (this.format.width != -1 && this.format.height != -1)
		{
			// For example 1920 by 1080 gives 2073600.
			this.pixelCount = this.format.width * this.format.height;
		}
		else
		{
			this.pixelCount = -1;
		}

		int languageScore = 0;
		int languageIndex = Integer.MAX_VALUE;
		// Stops at the first entry scoring above zero, so if only the second preferred language
		// matches, languageIndex is 1 and languageScore is that score.
		for (int i = 0; i < preferredVideoLanguages.size(); i++)
		{
			int score = FormatSelector.matchScore(this.format, (String) preferredVideoLanguages.get(i), false);
			if (score > 0)
			{
				languageIndex = i;
				languageScore = score;
				break;
			}
		}
		this.languageIndex = languageIndex;
		this.languageScore = languageScore;

		this.roleFlagsScore =
				(this.format.flags != 0 && (this.format.flags == 0)) ? Integer.MAX_VALUE : Integer.bitCount(0);
		this.isDefault =
				this.format.flags == 0 || (this.format.flags & 0x00000001) != 0;

		// True when normalize returns null for the selected audio language; it is passed as
		// matchScore's third argument.
		boolean selectedLanguageMatch = FormatSelector.normalize(selectedAudioLanguage) == null;
		this.textScore = FormatSelector.matchScore(this.format, selectedAudioLanguage, selectedLanguageMatch);

		// Keeps bits 128 and 256 of formatSupport; if both are set the value is 384, so
		// hasAccelerationFlag and hasHardwareFlag both end up false.
		int decoderSupport = formatSupport & 0x180;

		String mimeType2 = this.format.mimeType;
		// Only with exactly 256 may an alternate MIME type replace the format's own, which then
		// drives mimeTypeIndex, codecRank and isCompatibleWith.
		if (decoderSupport == 256)
		{
			String overrideMimeType = MimeTypeResolver.alternateMimeType(this.format);
			if (overrideMimeType != null)
			{
				mimeType2 = overrideMimeType;
			}
		}

		int mimeTypeIndex = Integer.MAX_VALUE;
		for (int i = 0; i < preferredMimeTypes.size(); i++)
		{
			if (mimeType2 != null && mimeType2.equals(preferredMimeTypes.get(i)))
			{
				mimeTypeIndex = i;
				break;
			}
		}
		this.mimeTypeIndex = mimeTypeIndex;

		this.bitrateScore = FormatSelector.flagsScore(this.format, params.preferredVideoFlags);
		this.hasAccelerationFlag = decoderSupport == 128 || decoderSupport == 256;
		this.hasHardwareFlag = decoderSupport == 128;
		this.isAlternate =
				(formatSupport & 0x00000040) == 64;

		this.mimeType = mimeType2;
		this.codecRank = getCodecRank(this.mimeType);
		// HDR needs the hardware flag plus color info with transfer type 6 or 7.
		this.isHdr =
				this.hasHardwareFlag
						&& this.format.colorInfo != null
						&& (this.format.colorInfo.transferType == 7
						|| this.format.colorInfo.transferType == 6);
		// Tests run in order: flag bit 16384 or a failed support check gives 0; exceeding a max
		// limit gives 0 unless exceedConstraintsIfNeeded is set, in which case it falls to 1,
		// because level 2 also needs the max limits met.
		if ((this.format.flags & 16384) != 0
				|| !AppendHelpers.isRelevantType(formatSupport, params.exceedCapabilitiesIfNeeded))
		{
			this.supportLevel = 0;
		}
		else if (!isWithinMaxConstraints
				&& !params.exceedConstraintsIfNeeded)
		{
			this.supportLevel = 0;
		}
		else if (AppendHelpers.isRelevantType(formatSupport, false)
				&& isWithinMinConstraints
				&& isWithinMaxConstraints
				&& this.format.bitrate != -1
				&& (adaptiveSupportMask & formatSupport) != 0)
		{
			this.supportLevel = 2;
		}
		else
		{
			this.supportLevel = 1;
		}
	}

	@Override
	public int selectionLevel()
	{
		return this.supportLevel;
	}

	@Override
	public boolean isCompatibleWith(TrackCandidate other)
	{
		// The cast throws ClassCastException if other is any other TrackCandidate type.
		VideoFormatCandidate otherCandidate = (VideoFormatCandidate) other;
		return Objects.equals(this.mimeType, otherCandidate.mimeType)
				&& this.hasAccelerationFlag == otherCandidate.hasAccelerationFlag
				&& this.isAlternate == otherCandidate.isAlternate;
	}

	public static int compareDefault(VideoFormatCandidate c1, VideoFormatCandidate c2)
	{
		// Steps run in this order, each step a tie-breaker for the ones before it, ending with the
		// alternate flag.
		return ComparisonSequence.START.compareFlags(c1.isDecoderSupported, c2.isDecoderSupported)
				.compareWith(c1.languageIndex, c2.languageIndex, NaturalValueOrder.INSTANCE)
				.compareInts(c1.languageScore, c2.languageScore)
				.compareInts(c1.roleFlagsScore, c2.roleFlagsScore)
				.compareWith(c1.bitrateScore, c2.bitrateScore, NaturalValueOrder.INSTANCE)
				.compareFlags(c1.isDefault, c2.isDefault)
				.compareInts(c1.textScore, c2.textScore)
				.compareFlags(c1.isHighFrameRate, c2.isHighFrameRate)
				.compareFlags(c1.fitsConstraints, c2.fitsConstraints)
				.compareFlags(c1.hasValidDimensions, c2.hasValidDimensions)
				.compareWith(c1.mimeTypeIndex, c2.mimeTypeIndex, NaturalValueOrder.INSTANCE)
				.compareFlags(c1.hasAccelerationFlag, c2.hasAccelerationFlag)
				.compareFlags(c1.isAlternate, c2.isAlternate)
				.result();
	}

	public static int compareQuality(VideoFormatCandidate c1, VideoFormatCandidate c2)
	{
		ValueOrder
				order;
		// The value order is chosen from c1's flags alone and applies to both pixel count and
		// bitrate.
		if (c1.fitsConstraints && c1.isDecoderSupported)
		{
			order = FormatSelector.VALUE_ORDER;
		}
		else
		{
			order = new AlternateValueOrder();
		}
		ComparisonSequence result = ComparisonSequence.START.compareFlags(c1.isHdr, c2.isHdr)
				.compareWith(c1.pixelCount, c2.pixelCount, order);
		// Codec rank is compared only when c1 has both the acceleration and alternate flags.
		if (c1.hasAccelerationFlag && c1.isAlternate)
		{
			result = result.compareInts(c1.codecRank, c2.codecRank);
		}
		return result
				.compareFlags(c1.hasHardwareFlag, c2.hasHardwareFlag)
				.compareWith(c1.bitrate, c2.bitrate, order)
				.result();
	}

	/**
	 * Ranks the codec of a video MIME type.
	 *
	 * @param videoCodec MIME type of the video, may be null.
	 * @return 5 for Dolby Vision, 4 for AV1, 3 for H.265, 2 for VP9,
	 * 1 for H.264 and 0 for any other or a null type.
	 */
	private static int getCodecRank(String videoCodec)
	{
		// Checked first because a switch on a null String throws NullPointerException.
		if (videoCodec == null)
		{
			return 0;
		}
		switch (videoCodec)
		{
		case "video/av01":
		{
			return 4;
		}
		case "video/hevc":
		{
			return 3;
		}
		case "video/dolby-vision":
		{
			return 5;
		}
		case "video/x-vnd.on2.vp9":
		{
			return 2;
		}
		case "video/avc":
		{
			return 1;
		}
		default:
			return 0;
		}
	}
}
