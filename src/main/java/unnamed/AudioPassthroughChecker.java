/*
 * Decides whether an audio format passes a multichannel check. isSupported accepts it outright
 * when passthrough is off, when the override flag is set, when the channel count is unknown or at
 * most two, or when one of the four listed MIME types has no usable connection. Every other format
 * goes to isPassthrough. That method needs API 32 or later and an available, enabled spatializer.
 * It then asks whether a PCM format with the format's channel layout and sample rate can be
 * spatialized under the stored attributes.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;

import java.util.Objects;

public final class AudioPassthroughChecker implements FormatCheck {
    public final AudioParams params;
    public final PassthroughConfig config;

    public AudioPassthroughChecker(AudioParams params, PassthroughConfig config) {
        this.params = params;
        this.config = config;
    }

    @Override
    public final boolean isSupported(Object o) {
        AudioFormatInfo format = (AudioFormatInfo) o;
        if (!this.config.passthroughEnabled)
            return true;
        // A null override counts as not set; only an explicit true short-circuits here.
        if (this.params.overrideEnabled != null && this.params.overrideEnabled)
            return true;

        int channelCount = format.channelCount;
        String mime = format.mimeType;

        // -1 marks an unknown count, and mono or stereo is accepted without consulting the
        // spatializer.
        if (channelCount == -1 || channelCount <= 2)
            return true;

        if (mime != null) {
            switch (mime) {
                case "audio/ac3":
                case "audio/eac3":
                case "audio/eac3-joc":
                case "audio/ac4":
                    // For these four types, an API level below 32 or no enabled connection means
                    // the format is accepted. Other multichannel types in that situation fall
                    // through to isPassthrough, which returns false for them.
                    if(Build.VERSION.SDK_INT < 32 || this.params.connection == null || !this.params.connection.enabled)
                        return true;
            }
        }
        return this.isPassthrough(channelCount, mime, this.params.connection, this.params.attributes, format.channelMask, format.sampleRate);
    }

    private boolean isPassthrough(int channelCount, String mimeType, ConnectionHolder passthroughAudio, AudioAttributesHolder attributes, int channelMask, int sampleRate) {
        if(Build.VERSION.SDK_INT < 32 || passthroughAudio == null || !passthroughAudio.enabled || passthroughAudio.spatializer == null || (!SpatializerCompat.isAvailable((Spatializer) passthroughAudio.spatializer)) || passthroughAudio.spatializer == null || !SpatializerCompat.isEnabled((Spatializer) passthroughAudio.spatializer)) {
            return false;
        }

        int channelIfJoc = this.getChannelCountForJocAtmos(channelCount, mimeType);

        // The stored mask is kept only when it is known and the count was not remapped. Otherwise
        // a mask is derived from the adjusted count; for example, E-AC-3 JOC at 16 channels gets
        // the mask for 12.
        if (channelMask == -1 || channelCount != channelIfJoc) {
            channelMask = AudioUtils.channelMaskFor(channelIfJoc);
        }

        // A zero mask means no layout exists for that count, so the format is reported as not
        // spatializable.
        if(channelMask == 0) {
            return false;
        }

        // Encoding 2 is AudioFormat's 16-bit PCM, so the query asks about decoded output rather
        // than the compressed stream.
        AudioFormat.Builder builder = (new AudioFormat.Builder()).setEncoding(2).setChannelMask(channelMask);

        // -1 leaves the sample rate unset on the builder.
        if(sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }

        if(Build.VERSION.SDK_INT < 32 || passthroughAudio == null || !passthroughAudio.enabled || passthroughAudio.spatializer == null || (!SpatializerCompat.isAvailable((Spatializer) passthroughAudio.spatializer)) || passthroughAudio.spatializer == null || !SpatializerCompat.isEnabled((Spatializer) passthroughAudio.spatializer)) {
            return false;
        }

        return SpatializerCompat.forSpatializer((Spatializer)passthroughAudio.spatializer).canBeSpatialized(attributes.getAttributes(), builder.build());
    }

    /**
     * Maps a reported channel count to the count used for the layout: E-AC-3 JOC 16 becomes 12,
     * IAMF -1 becomes 6, and AC-4 18 or 21 becomes 24. Every other combination passes through
     * unchanged.
     */
    private int getChannelCountForJocAtmos(int channelCount, String mimeType) {
        if(Objects.equals(mimeType, "audio/eac3-joc")) {
            if(channelCount == 16) {
                return 12;
            }
            return channelCount;
        }
        if(Objects.equals(mimeType, "audio/iamf")) {
            if(channelCount == -1) {
                return 6;
            }
        }
        else if(Objects.equals(mimeType, "audio/ac4")) {
            if(channelCount == 18 || channelCount == 21) {
                return 24;
            }
        }
        return channelCount;
    }

}
