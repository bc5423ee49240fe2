/*
 * Keeps one shared manager that sends string requests through one Volley queue and shows a
 * blocking server-error dialog. sendRequest wraps the caller's ResponseCallback in
 * FetchRequestListener and ErrorTagListener and queues an ApiHeaderRequest; the queue is made on
 * the first send and reused after that.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.app.Dialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import android.content.Context;
import android.widget.TextView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.DialogDismissListener;
import app.layout.UiHelper;

import java.util.Map;

public final class ServerRequestManager {
    /**
     * Holds the single instance; it stays null until the first getInstance call.
     */
    public static ServerRequestManager getInstance;
    public boolean isActive = true;
    private RequestQueue requestQueue;

    public static ServerRequestManager getInstance() {
        if (getInstance == null) {
            getInstance = new ServerRequestManager();
        }
        return getInstance;
    }

    public final void showServerErrorDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.dialog_server_error);
        // Not cancelable, so back presses and outside taps leave it open; the restart text's
        // listener is the shown way out.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransition;
        }
        TextView textView = (TextView) dialog.findViewById(R.id.txtRestartApp);
        TextView textView2 = (TextView) dialog.findViewById(R.id.txtDesc);
        textView2.setText(context.getResources().getString(R.string.server_error));
        textView.setText(context.getResources().getString(R.string.restart_app));
        UiHelper.setPressAnimation(context, textView);
        textView.setOnClickListener(new DialogDismissListener(this, dialog, context));
        dialog.show();
    }

    public static class ResponseCallback {
        public void onResponse(String response) {
            throw null;
        }

        public void onError() {
            throw null;
        }
    }

    public final void sendRequest(Context context, String category, String json, Map header, ResponseCallback responseCallback) {
        // The request target is category and json joined as one string, and json is also passed to
        // both listeners.
        Request<String> request = new ApiHeaderRequest(category + json, new FetchRequestListener(this, responseCallback, json, context), new ErrorTagListener(responseCallback, json), header);
        request.setShouldCache(false);
        // Volley adds the timeout times the multiplier on each retry, so the three attempts wait
        // 5000, 10000 and 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0F));
        if (requestQueue == null) {
            // Built from the application context, so the long-lived queue does not hold the
            // context passed to this call.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(request);
    }
}
