/*
 * Volley success listener that passes the raw response string straight to a ServerRequestManager
 * callback. onResponse reads only the callback of the four stored fields.
 */
package app.diwali.photoeditor.photoframe.frame;

import com.android.volley.Response;

import android.content.Context;

public final class FetchRequestListener implements Response.Listener<String> {
    public final ServerRequestManager fetcher;
    public final ServerRequestManager.ResponseCallback callback;
    public final String url;
    public final Context context;

    public FetchRequestListener(ServerRequestManager fetcher, ServerRequestManager.ResponseCallback callback, String str, Context context) {
        this.fetcher = fetcher;
        this.callback = callback;
        this.url = str;
        this.context = context;
    }

    @Override
    public final void onResponse(String response) {
        // Volley delivers responses on the main thread by default, so the callback may touch
        // views.
        this.callback.onResponse(response);
    }
}
