/*
 * Volley error listener that reports any failed request to a ServerRequestManager callback through
 * onError, without passing on the VolleyError or the stored tag.
 */
package app.diwali.photoeditor.photoframe.frame;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorTagListener implements Response.ErrorListener {
    public final ServerRequestManager.ResponseCallback callback;
    public final String tag;

    public ErrorTagListener(ServerRequestManager.ResponseCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.callback.onError();
    }
}
