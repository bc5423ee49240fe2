/*
 * Handles the trending-app reply for MoreAppsFragment. It hides the progress bar on both success
 * and error, and for a non-empty body it caches the text in preferences and shows it through an
 * AllAppsAdapter.
 */
package app.dialog;

import android.view.View;

import app.diwali.photoeditor.photoframe.frame.ServerRequestManager;
import app.diwali.photoeditor.photoframe.model.AllAppData;
import app.adapter.AllAppsAdapter;
import app.layout.FrameConstants;
import logging.AppLogger;
import prefs.PrefsHelper;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public final class MoreAppsLoadCallback extends ServerRequestManager.ResponseCallback {
    public final MoreAppsFragment host;
    @Override
    public final void onResponse(String response) {
        this.host.progressBar.setVisibility(View.GONE);
        if (response != null) {
            try {
                if (!response.equals("")) {
                    int i = FrameConstants.intSlotA;
                    // The body is cached before parsing, so a body that fails to parse is still
                    // stored under "more_app_data".
                    PrefsHelper.putString("more_app_data", response);
                    // Gson parses a JSON array of AllAppData, and Arrays.asList wraps it as a
                    // fixed-size list.
                    List<AllAppData> al_more_apps = Arrays.asList(new Gson().fromJson(response, AllAppData[].class));
                    AllAppsAdapter trendingAppAdapter = new AllAppsAdapter(this.host.activity, al_more_apps);
                    this.host.appsList.setAdapter(trendingAppAdapter);
                }
            } catch (Exception e) {
                // Any failure is swallowed and logged with empty strings, leaving the list as it
                // was.
                AppLogger.log("", "");
            }
        }
    }

    public MoreAppsLoadCallback(MoreAppsFragment ac) {
        this.host = ac;
    }

    @Override
    public final void onError() {
        this.host.progressBar.setVisibility(View.GONE);
    }
}
