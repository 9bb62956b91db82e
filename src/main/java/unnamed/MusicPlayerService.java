/*
 * Declares an Android IInterface for a music player. It covers starting or preparing playback from
 * a MediaUri, queue editing, repeat and shuffle, title and volume, and registering listeners and
 * callbacks.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface MusicPlayerService extends IInterface {
    void playFromUri(MediaUri mediaUri, String callback);

    void selectItem(String selectedItem);

    void removeItem(String item);

    void clearQueue();

    void release();
    void prepareFromUri(MediaUri mediaUri, String callback);

    /**
     * Declared as a raw List, so callers must cast the elements themselves.
     */
    List getQueue();

    void setQueueListener(QueueListener listener);
    void unregisterCallback(PlaybackCallback callback);

    void setRepeat(boolean repeat);

    void registerCallback( CallbackRegistrar callback);

    void setShuffle(boolean shuffle);

    void registerListener(StateListener listener);
    void stop();
    void setTitle(String title);
    boolean isPlaying();


    String getTitle();
    float getVolume();

    void setVolume(float volume);
}
