/*
 * Serves as one Parcelable.Creator for many types. The kind fixed at construction selects, in both
 * createFromParcel and newArray, which type is read and which array type is made. Kinds 0 to 28
 * each map to one type, and any other value, including a negative one, reads a pollutant forecast.
 * Each read branch must take values in the same order and types as the matching writer, because a
 * parcel carries no field names. DEFAULT uses kind 0.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

import widget.dd.com.overdrop.aqi.model.AQIDailyForecast;
import widget.dd.com.overdrop.aqi.model.AQIForecast;
import widget.dd.com.overdrop.aqi.model.AirQualityIndex;
import widget.dd.com.overdrop.aqi.model.PollutantForecast;

public final class ParcelCreator implements android.os.Parcelable.Creator {
    public static final ParcelCreator DEFAULT = new ParcelCreator(0);
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This flag starts true and is reused. Kind 10 clears it when its boolean int is 0, and
        // kind 12 uses it as its true value.
        boolean z = true;
        switch (this.kind) {
            case 0: {
                // The start position is saved so that a parcel without the expected header is
                // rewound and left unconsumed, and EMPTY is returned.
                int dataPosition = parcel.dataPosition();
                boolean z2 = false;
                ResultData resultData = null;
                // The first int is compared to a fixed constant. On a match, validateHeader
                // returns the end position that bounds the field loop.
                if (parcel.readInt() == -204102970) {
                    int end = ParcelReader.validateHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        // Each field starts with an int header, and the char cast keeps its low 16
                        // bits as the field id. Id 1 reads result data, id 2 reads a boolean, and
                        // any other id is skipped, so unknown fields do not stop the read.
                        int readInt = parcel.readInt();
                        char c = (char) readInt;
                        if (c != 1) {
                            if (c != 2) {
                                ParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                z2 = ParcelReader.readBoolean(parcel, readInt);
                            }
                        } else {
                            resultData = (ResultData) ParcelReader.createParcelable(parcel, readInt, ResultData.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end);
                    return new WrappedResult(resultData, z2);
                }
                parcel.setDataPosition(dataPosition);
                return WrappedResult.EMPTY;
            }
            case 1: {
                // Calling getClass on the parcel throws a NullPointerException right away when the
                // parcel is null.
                parcel.getClass();
                // Four lists follow, each prefixed by its count. A count of 0 gives an empty list,
                // and a negative count makes the ArrayList constructor throw before any element is
                // read.
                int readInt2 = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    arrayList.add(PollutantForecast.CREATOR.createFromParcel(parcel));
                }
                int readInt3 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt3);
                for (int i2 = 0; i2 != readInt3; i2++) {
                    arrayList2.add(PollutantForecast.CREATOR.createFromParcel(parcel));
                }
                int readInt4 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                for (int i3 = 0; i3 != readInt4; i3++) {
                    arrayList3.add(PollutantForecast.CREATOR.createFromParcel(parcel));
                }
                int readInt5 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt5);
                for (int i4 = 0; i4 != readInt5; i4++) {
                    arrayList4.add(PollutantForecast.CREATOR.createFromParcel(parcel));
                }
                return new AQIDailyForecast(arrayList, arrayList2, arrayList3, arrayList4);
            }
            case 2: {
                parcel.getClass();
                // The nested daily forecast is read with its own creator, so its layout must
                // directly follow.
                return new AQIForecast(AQIDailyForecast.CREATOR.createFromParcel(parcel));
            }
            case 3: {
                parcel.getClass();
                // The result code comes before the presence int. A presence int of 0 means no
                // Intent follows, and any other value means an Intent is read.
                int resultCode = parcel.readInt();
                return new ActivityResultData(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), resultCode);
            }
            case 4: {
                parcel.getClass();
                // Java evaluates arguments left to right, so the parcel supplies a long, eight
                // doubles, a string, a nested forecast and a final long in exactly this order.
                return new AirQualityIndex(parcel.readLong(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), AQIForecast.CREATOR.createFromParcel(parcel), parcel.readLong());
            }
            case 5: {
                ToggleSavedState toggleState = new ToggleSavedState(parcel);
                // Any nonzero byte means checked. The byte is read after the constructor returns,
                // so it follows whatever that constructor takes from the parcel.
                toggleState.checked = parcel.readByte() != 0;
                return toggleState;
            }
            case 6: {
                parcel.getClass();
                // The value is looked up by its written name, so the writer must store the
                // constant's name.
                return ParcelableKind.valueOf(parcel.readString());
            }
            case 7: {
                return new IntParcel(parcel.readInt());
            }
            case 8: {
                return new ViewSavedState(parcel);
            }
            case 9: {
                return new LayoutSavedState(parcel);
            }
            case 10: {
                parcel.getClass();
                String readString = parcel.readString();
                int readInt6 = parcel.readInt();
                WeatherTheme theme = WeatherTheme.valueOf(parcel.readString());
                // Any nonzero int means true, and 0 leaves the shared flag cleared.
                if (parcel.readInt() == 0) {
                    z = false;
                }
                // The optional nested kind is read only when its presence int is nonzero, and is
                // null otherwise.
                return new ThemeSelection(readString, readInt6, theme, z, parcel.readInt() == 0 ? null : (ParcelableKind) ParcelableKind.CREATOR.createFromParcel(parcel));
            }
            case 11: {
                parcel.getClass();
                Object readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required, and a null read throws here. The Intent may be
                // null, and two ints follow it.
                readParcelable.getClass();
                return new SenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 12: {
                ScrollPositionState positionState = new ScrollPositionState();
                positionState.position = parcel.readInt();
                positionState.offset = parcel.readInt();
                // Only exactly 1 gives true; every other value, including 2, gives false.
                positionState.anchorToEnd = parcel.readInt() != 1 ? false : z;
                return positionState;
            }
            case 13: {
                SelectedItemState selectedState = new SelectedItemState(parcel);
                // readValue can return null, so selectedId may be null when nothing was selected.
                selectedState.selectedId = (Integer) parcel.readValue(SelectedItemState.class.getClassLoader());
                return selectedState;
            }
            case 14: {
                return new MediaBrowserCompat$MediaItem(parcel);
            }
            case 15: {
                // Kind 15 rebuilds a compat description from the platform MediaDescription in the
                // parcel, and a null read gives a null result.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel == null) {
                    return null;
                }
                MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                String mediaId = mediaDescription.getMediaId();
                CharSequence title = mediaDescription.getTitle();
                CharSequence subtitle = mediaDescription.getSubtitle();
                CharSequence description = mediaDescription.getDescription();
                Bitmap iconBitmap = mediaDescription.getIconBitmap();
                Uri iconUri = mediaDescription.getIconUri();
                Bundle extras = UnitTextFormatter.sanitizeExtras(mediaDescription.getExtras());
                if (extras != null) {
                    // The copy means the removals below change only this bundle and not the one
                    // taken from the platform object.
                    extras = new Bundle(extras);
                }
                // A media URI stored in the extras takes precedence. When one is found, the URI
                // key and flag key are removed. If those two keys were the only entries, extras
                // becomes null instead.
                Uri uri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                if (uri != null) {
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // Without a URI in the extras, the description's own media URI is used.
                if (uri == null) {
                    uri = mediaDescription.getMediaUri();
                }
                MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                mediaDescriptionCompat.P = mediaDescription;
                return mediaDescriptionCompat;
            }
            case 16: {
                return new MediaMetadataCompat(parcel);
            }
            case 17: {
                return new MediaSessionCompat$QueueItem(parcel);
            }
            case 18: {
                // readParcelable with a null loader uses the framework's default class loader for
                // the wrapped token.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            }
            case 19: {
                SelectionSavedState selectionState = new SelectionSavedState(parcel);
                selectionState.selection = parcel.readInt();
                return selectionState;
            }
            case 20: {
                // Three strings are read in order into first, second and third.
                TextTriple textTriple = new TextTriple();
                textTriple.first = parcel.readString();
                textTriple.second = parcel.readString();
                textTriple.third = parcel.readString();
                return textTriple;
            }
            case 21: {
                return new ListSavedState(parcel);
            }
            case 22: {
                parcel.getClass();
                // The order is an int, two doubles, then two strings, matching the constructor's
                // parameters.
                return new LocationEntry(parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString());
            }
            case 23: {
                return new ParcelImpl(parcel);
            }
            case 24: {
                return new ParcelableFloatState(parcel.readFloat());
            }
            case 25: {
                return new ParcelableIntState(parcel.readInt());
            }
            case 26: {
                return new ParcelableLongState(parcel.readLong());
            }
            case 27: {
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Five ints are read in a fixed order, so the writer must emit them in the same
                // sequence.
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.i = parcel.readInt();
                parcelableVolumeInfo.v = parcel.readInt();
                parcelableVolumeInfo.w = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 28: {
                return new PlaybackStateCompat(parcel);
            }
            default: {
                parcel.getClass();
                // A double, a string and two doubles are read here, which is also the layout
                // expected for each element of the kind 1 lists.
                return new PollutantForecast(parcel.readDouble(), parcel.readString(), parcel.readDouble(), parcel.readDouble());
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each kind returns the array type matching what createFromParcel builds for that same
        // kind, with the requested size used as given.
        switch (this.kind) {
            case 0: return new WrappedResult[size];
            case 1: return new AQIDailyForecast[size];
            case 2: return new AQIForecast[size];
            case 3: return new ActivityResultData[size];
            case 4: return new AirQualityIndex[size];
            case 5: return new ToggleSavedState[size];
            case 6: return new ParcelableKind[size];
            case 7: return new IntParcel[size];
            case 8: return new ViewSavedState[size];
            case 9: return new LayoutSavedState[size];
            case 10: return new ThemeSelection[size];
            case 11: return new SenderRequest[size];
            case 12: return new ScrollPositionState[size];
            case 13: return new SelectedItemState[size];
            case 14: return new MediaBrowserCompat$MediaItem[size];
            case 15: return new MediaDescriptionCompat[size];
            case 16: return new MediaMetadataCompat[size];
            case 17: return new MediaSessionCompat$QueueItem[size];
            case 18: return new MediaSessionCompat$Token[size];
            case 19: return new SelectionSavedState[size];
            case 20: return new TextTriple[size];
            case 21: return new ListSavedState[size];
            case 22: return new LocationEntry[size];
            case 23: return new ParcelImpl[size];
            case 24: return new ParcelableFloatState[size];
            case 25: return new ParcelableIntState[size];
            case 26: return new ParcelableLongState[size];
            case 27: return new ParcelableVolumeInfo[size];
            case 28: return new PlaybackStateCompat[size];
            default: return new PollutantForecast[size];
        }
    }
}
