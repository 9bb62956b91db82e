/*
 * Callback interface that receives events as a name, an int value, a detail string and a flag.
 */
package unnamed;

public interface SessionEventListener {
    void onEvent(String name, int value, String detail, boolean flag);
}
