/*
 * Gathers the sample rates reported by a device's audio profiles into one ascending sequence
 * without repeats. Profiles with encapsulation type 1 are skipped, as are formats that
 * AudioEncodings does not accept.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioRates {
    public static final vpa DEFAULT_RATES;

    static {
        DEFAULT_RATES = woa.s(12);
    }

    public static woa supportedSampleRates(AudioDeviceInfo info) {
        List profiles = AudioDeviceApi.getAudioProfiles(info);
        SampleRateOrder order = SampleRateOrder.INSTANCE;
        // The sorted set drops repeats and keeps order, so profiles listing {48000, 44100} and
        // {44100} yield 44100 then 48000.
        TreeSet rates = new TreeSet(WindowModeChecker.comparatorOf(SortOrders.ascending()));
        Iterator iterator = profiles.iterator();
        while(iterator.hasNext()) {
            AudioProfile profile = AudioProfileApi.asAudioProfile(iterator.next());
            if(AudioProfileApi.getEncapsulationType(profile) == 1) {
                continue;
            }

            if(!AudioEncodings.isSupported(AudioProfileApi.getFormat(profile))) {
                continue;
            }

            int[] values = AudioProfileApi.getSampleRates(profile);
            int count = values.length;
            int index = 0;
            while(index < count) {
                int rate = values[index];
                ((TreeSet)rates).add(Integer.valueOf(rate));
                ++index;
            }
        }

        // The set is already in ascending order when handed to woa.x; with no qualifying profiles
        // it is empty.
        return woa.x(((Collection)rates));
    }
}
