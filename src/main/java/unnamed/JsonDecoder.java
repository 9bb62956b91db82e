/*
 * Converts an input object into a decoded result and may throw JSON or decoding exceptions.
 */
package unnamed;

import org.json.JSONException;

public interface JsonDecoder {
    Object decode(Object input) throws JSONException, InvalidDataException, DecodeFailedException;
}
