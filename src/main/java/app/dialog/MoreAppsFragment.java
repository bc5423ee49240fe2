/*
 * Lists trending apps fetched from a store server in a one-column grid. onCreateView sends the
 * request only when online, using a base URL read from preferences, and MoreAppsLoadCallback later
 * fills the list's adapter and hides the progress bar.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ServerRequestManager;

import java.util.HashMap;

import androidx.core.view.ViewCompat;
import app.network.NetworkUtils;
import prefs.PrefsHelper;
import app.layout.FrameConstants;

public class MoreAppsFragment extends Fragment {
    public Activity activity;
    public ProgressBar progressBar;
    public RecyclerView appsList;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws; the stored activity is used for the
        // request and for the layout manager.
        this.activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_app, container, false);
        this.appsList = view.findViewById(R.id.recycler_more);
        this.progressBar = view.findViewById(R.id.pb_moreapp);
        if (NetworkUtils.isNetworkAvailable()) {
            // Shown only when a request is sent. Offline, no request is made and the list stays
            // without an adapter.
            this.progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("store_id", String.valueOf(28));
            params.put("store_type", String.valueOf(1));
            int i = FrameConstants.intSlotA;
            // The base URL comes from the "domain_url_store" preference, with an empty default.
            ServerRequestManager.getInstance().sendRequest(this.activity,  PrefsHelper.getString("domain_url_store", ""), "api/v2/trending_app", params, new MoreAppsLoadCallback(this));
        }
        // A span count of 1 makes the grid a single vertical column.
        this.appsList.setLayoutManager(new GridLayoutManager(this.activity, 1, RecyclerView.VERTICAL,false));
        ViewCompat.setNestedScrollingEnabled(this.appsList, false);
        return view;
    }
}
