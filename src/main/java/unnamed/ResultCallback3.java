/*
 * Callback that receives either an error message or a result.
 */
package unnamed;

public interface ResultCallback3 {
    void onError(String message);

    void onResult(ResultInfo info);
}
