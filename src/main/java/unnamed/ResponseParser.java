/*
 * Turns a JSON object, tagged with a type string, into a ParseResult.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseParser {
    ParseResult parse(String type, JSONObject json);
}
