/*
 * Callback handed the raw POST response body for JSON parsing.
 */
package mobi.ixtevan.kifelseir.network;

import org.json.JSONException;

public interface JsonCallback {
    public void onResponse(String response) throws JSONException;
}
