/*
 * Holds an immutable set of media metadata fields copied from a builder, with a shared EMPTY
 * instance built from a fresh builder whose extras are set to a default. The constructor
 * reconciles three linked builder values, the browsable flag, the folder type and the media type,
 * filling in whichever are missing from the others before copying the fields. buildUpon copies the
 * stored fields back into a new builder. equals and hashCode compare field by field, matching the
 * artwork byte array by content and the character-sequence fields with TextUtils.equals.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class TrackMetadata {
	/**
	 * Shared instance built from a fresh builder with only extras set, so its other fields keep
	 * the builder's initial values.
	 */
	public static final TrackMetadata EMPTY;
	public final CharSequence title;
	public final CharSequence artist;
	public final CharSequence albumTitle;
	public final CharSequence albumArtist;
	public final CharSequence displayTitle;
	public final CharSequence subtitle;
	public final CharSequence description;
	public final Integer releaseYear;
	public final Integer recordingYear;
	public final Integer releaseMonth;
	public final Integer releaseDay;
	public final CharSequence genre;
	public final CharSequence locationText;
	public final Integer folderType;
	public final Boolean isBrowsable;
	public final Integer writer;
	public final Integer composer;
	public final Integer conductor;
	/**
	 * The constructor and buildUpon assign this array reference without copying, so the builder,
	 * this instance and later builders share one array.
	 */
	public final byte[] artworkData;
	public final Integer artworkType;
	public final CharSequence mediaUri;
	public final Integer trackNumber;
	public final Integer totalTrackCount;
	public final Integer discNumber;
	public final Integer totalDiscCount;
	public final Integer mediaType;
	public final TrackUtil extras;
	
	static {
		MediaMetadataBuilder z = new MediaMetadataBuilder();
		TrackUtilState state = TrackUtil.STATE;
		// Extras are set before construction so that EMPTY carries the default extras instead of
		// the builder's initial value.
		z.extras = TrackUtilImpl.DEFAULT;
		EMPTY = new TrackMetadata(z);
		IndexUtil.listOf(0, 1, 2, 3, 4);
		IndexUtil.listOf(5, 6, 8, 9, 10);
		IndexUtil.listOf(11, 12, 13, 14, 15);
		IndexUtil.listOf(16, 17, 18, 19, 20);
		IndexUtil.listOf(21, 22, 23, 24, 25);
		IndexUtil.listOf(26, 27, 28, 29, 30);
		IndexUtil.listOf(31, 32, 33, 34, 1000);
	}
	
    /**
     * Copies the builder's values after reconciling the browsable flag, folder type and media
     * type; if neither the flag nor the folder type is set, all three are stored exactly as given.
     */
    public TrackMetadata(MediaMetadataBuilder builder) {
		Boolean isBrowsable = builder.isBrowsable;
		Integer folderType = builder.folderType;
		Integer mediaType = builder.mediaType;
		
        // When the browsable flag is set it wins: folder type is derived from it and the media
        // type is left as given.
        if (isBrowsable != null) {
            if (!isBrowsable) {
                // A non-browsable item gets folder type -1 whatever folder type the builder held.
                folderType = -1;
            } else if (folderType == null || folderType == -1) {
                // Derive the folder type from the media type.
                int derivedFolderType = 0;
                // A browsable item with no usable folder type gets one from its media type. For
                // example, media type 22 gives 3, media type 5 gives 1, and media type 20 or a
                // null media type gives 0.
                if (mediaType != null) {
                    switch (mediaType) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            derivedFolderType = 1;
                            break;
                        case 21:
                            derivedFolderType = 2;
                            break;
                        case 22:
                            derivedFolderType = 3;
                            break;
                        case 23:
                            derivedFolderType = 4;
                            break;
                        case 24:
                            derivedFolderType = 5;
                            break;
                        case 25:
                            derivedFolderType = 6;
                            break;
                        default:
                            derivedFolderType = 0;
                            break;
                    }
                }
                // An explicit folder type other than -1 on a browsable item is kept unchanged.
                folderType = derivedFolderType;
            }
        } else if (folderType != null) {
            // With only a folder type given, the item is browsable exactly when that type is not
            // -1; for example, -1 gives false.
            boolean browsable = folderType != -1;
            isBrowsable = browsable;
            // A media type is filled in only for browsable items that lack one. For example,
            // folder type 4 gives 23, folder type 1 gives 0, and folder type 7 falls to the
            // default, 20.
            if (browsable && mediaType == null) {
                // Derive the media type from the folder type.
                int derivedMediaType = 0;
                switch (folderType) {
                    case 1:
                        break;
                    case 2:
                        derivedMediaType = 21;
                        break;
                    case 3:
                        derivedMediaType = 22;
                        break;
                    case 4:
                        derivedMediaType = 23;
                        break;
                    case 5:
                        derivedMediaType = 24;
                        break;
                    case 6:
                        derivedMediaType = 25;
                        break;
                    default:
                        derivedMediaType = 20;
                        break;
                }
                mediaType = derivedMediaType;
            }
        }
		title = builder.title;
		artist = builder.artist;
		albumTitle = builder.albumTitle;
		albumArtist = builder.albumArtist;
		displayTitle = builder.displayTitle;
		artworkData = builder.artworkData;
		trackNumber = builder.trackNumber;
		totalTrackCount = builder.totalTrackCount;
		recordingYear = builder.recordingYear;
		// The reconciled locals, not the raw builder values, are stored for folder type, browsable
		// flag and media type.
		this.folderType = folderType;
		this.isBrowsable = isBrowsable;
		releaseYear = builder.releaseYear;
		releaseMonth = releaseYear;
		releaseDay = builder.releaseDay;
		writer = builder.writer;
		composer = builder.composer;
		conductor = builder.conductor;
		discNumber = builder.discNumber;
		subtitle = builder.subtitle;
		description = builder.description;
		genre = builder.genre;
		totalDiscCount = builder.totalDiscCount;
		artworkType = builder.artworkType;
		locationText = builder.locationText;
		mediaUri = builder.mediaUri;
		this.mediaType = mediaType;
		extras = builder.extras;
    }

	@SuppressWarnings("ConstantValue")
	public final MediaMetadataBuilder buildUpon() {
		MediaMetadataBuilder mediaMetadataBuilder = new MediaMetadataBuilder();
		mediaMetadataBuilder.title = this.title;
        mediaMetadataBuilder.artist = this.artist;
        mediaMetadataBuilder.albumTitle = this.albumTitle;
        mediaMetadataBuilder.albumArtist = this.albumArtist;
        mediaMetadataBuilder.displayTitle = this.displayTitle;
        mediaMetadataBuilder.artworkData = this.artworkData;
        mediaMetadataBuilder.trackNumber = this.trackNumber;
        mediaMetadataBuilder.totalTrackCount = this.totalTrackCount;
        mediaMetadataBuilder.recordingYear = this.recordingYear;
        // Folder type and browsable flag are copied after reconciliation, so a rebuilt instance
        // sees them already consistent.
        mediaMetadataBuilder.folderType = this.folderType;
        mediaMetadataBuilder.isBrowsable = this.isBrowsable;
        mediaMetadataBuilder.releaseYear = this.releaseMonth;
        mediaMetadataBuilder.releaseDay = this.releaseDay;
        mediaMetadataBuilder.writer = this.writer;
        mediaMetadataBuilder.composer = this.composer;
        mediaMetadataBuilder.conductor = this.conductor;
        mediaMetadataBuilder.discNumber = this.discNumber;
        mediaMetadataBuilder.subtitle = this.subtitle;
        mediaMetadataBuilder.description = this.description;
        mediaMetadataBuilder.genre = this.genre;
        mediaMetadataBuilder.totalDiscCount = this.totalDiscCount;
        mediaMetadataBuilder.artworkType = this.artworkType;
        mediaMetadataBuilder.locationText = this.locationText;
        mediaMetadataBuilder.mediaUri = this.mediaUri;
        mediaMetadataBuilder.mediaType = this.mediaType;
        mediaMetadataBuilder.extras = this.extras;

		return mediaMetadataBuilder;
	}

    @Override
    public final boolean equals(Object object) {
        // The identity check returns early before any field comparison.
        if (this == object) {
            return true;
        }
        // Requires the exact same runtime class; because the class is final, only other
        // TrackMetadata instances can compare equal.
        if (object == null || ((Object) this).getClass() != object.getClass()) {
            return false;
        }
        TrackMetadata mediaMetadata = (TrackMetadata) object;
        // TextUtils.equals compares character content, so a String and another CharSequence with
        // the same characters count as equal; Arrays.equals compares artwork by content, and
        // Objects.equals treats two nulls as equal.
        boolean bl = TextUtils.equals((CharSequence) this.title, (CharSequence) mediaMetadata.title) && 
					TextUtils.equals((CharSequence) this.artist, (CharSequence) mediaMetadata.artist) && 
					TextUtils.equals((CharSequence) this.albumTitle, (CharSequence) mediaMetadata.albumTitle) &&
                TextUtils.equals((CharSequence) this.albumArtist, (CharSequence) mediaMetadata.albumArtist) &&
					TextUtils.equals(null, null) &&
					TextUtils.equals(null, null) && TextUtils.equals((CharSequence) this.displayTitle, (CharSequence) 
						mediaMetadata.displayTitle) && Arrays.equals(this.artworkData, mediaMetadata.artworkData) && Objects.equals(this.trackNumber, mediaMetadata.trackNumber) && 
						Objects.equals(this.totalTrackCount, mediaMetadata.totalTrackCount) && Objects.equals(this.recordingYear, mediaMetadata.recordingYear) && Objects.equals(this.folderType, mediaMetadata.folderType) && Objects.equals(this.isBrowsable, mediaMetadata.isBrowsable) && Objects.equals(this.releaseMonth, mediaMetadata.releaseMonth) && Objects.equals(this.releaseDay, mediaMetadata.releaseDay) && Objects.equals(this.writer, mediaMetadata.writer) && Objects.equals((Object) this.composer, (Object) mediaMetadata.composer) && Objects.equals((Object) this.conductor, (Object) mediaMetadata.conductor) && Objects.equals((Object) this.discNumber, (Object) mediaMetadata.discNumber) && TextUtils.equals((CharSequence) this.subtitle, (CharSequence) mediaMetadata.subtitle) && TextUtils.equals((CharSequence) this.description, (CharSequence) mediaMetadata.description) && TextUtils.equals((CharSequence) this.genre, (CharSequence) mediaMetadata.genre) && Objects.equals((Object) this.totalDiscCount, (Object) mediaMetadata.totalDiscCount) && Objects.equals((Object) this.artworkType, (Object) mediaMetadata.artworkType) && TextUtils.equals((CharSequence) this.locationText, (CharSequence) mediaMetadata.locationText) && TextUtils.equals((CharSequence) null, (CharSequence) null) && TextUtils.equals((CharSequence) this.mediaUri, (CharSequence) mediaMetadata.mediaUri) && Objects.equals(this.mediaType, mediaMetadata.mediaType) && Objects.equals((Object) this.extras, (Object) mediaMetadata.extras);
        return bl;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the artwork by content, which keeps the hash consistent with the
        // content comparison in equals; the constant null and true entries add the same amount to
        // every instance.
        return Objects.hash(this.title, this.artist, this.albumTitle, this.albumArtist, null, null, this.displayTitle, null, null, null, Arrays.hashCode(this.artworkData), this.trackNumber, null, this.totalTrackCount, this.recordingYear, this.folderType, this.isBrowsable, null, this.releaseMonth, this.releaseDay, this.writer, this.composer, this.conductor, this.discNumber, this.subtitle, this.description, this.genre, this.totalDiscCount, this.artworkType, this.locationText, null, this.mediaUri, this.mediaType, true, this.extras);
    }
}
