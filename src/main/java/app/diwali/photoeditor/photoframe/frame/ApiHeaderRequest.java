/*
 * Sends a Volley POST whose form body is the map given to the constructor and whose header map
 * holds only an Api-key read from preferences. Volley calls getHeaders and getParams when it
 * builds the request, and neither method keeps state between calls.
 */
package app.diwali.photoeditor.photoframe.frame;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.layout.FrameConstants;
import prefs.PrefsHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ApiHeaderRequest extends StringRequest {
    public final int version;
    public final Map headers;

    public ApiHeaderRequest(String str, Response.Listener<String> listener, Response.ErrorListener errorListener, Map map) {
        // The form fields of getParams travel in the body of a POST.
        super(Method.POST, str, listener, errorListener);
        this.version = 1;
        this.headers = map;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        // The map is built fresh on each call, so a key changed in preferences takes effect on the
        // next request.
        HashMap<String, String> hashMap = new HashMap<>();
        int slot = FrameConstants.intSlotA;
        String apiKey = PrefsHelper.getString("api_key", "");
        hashMap.put("Api-key", apiKey);
        // An empty stored key sends no header at all rather than a blank Api-key value.
        if (!apiKey.equals("")) {
            return hashMap;
        }
        return Collections.emptyMap();
    }

    @Override
    public final Map<String, String> getParams() {
        // version is set to 1 in the constructor, so this returns the map whenever it is non-null;
        // null means there is no form body.
        if (this.version == 1) {
            Map map = this.headers;
            if (map != null) {
                return map;
            }
        }
        return null;
    }
}
