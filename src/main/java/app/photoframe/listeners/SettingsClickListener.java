/*
 * Handles clicks on the settings screen: type 0 acts as back, and any other type opens the privacy
 * policy URL from preferences in WebViewActivity, passed as the URL extra. If no URL is stored, a
 * short toast is shown and nothing opens.
 */
package app.photoframe.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.diwali.photoeditor.photoframe.activities.SettingsActivity;
import app.diwali.photoeditor.photoframe.activities.WebViewActivity;

import prefs.PrefsHelper;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    public final int actionType;
    public final SettingsActivity settingsActivity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.actionType = i;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                SettingsActivity settingsActivity = this.settingsActivity;
                settingsActivity.onBackPressed();
                return;
            default:
                SettingsActivity settingsActivity2 = this.settingsActivity;
                // Throws NullPointerException right away if the activity is null, before
                // preferences are read.
                Objects.requireNonNull(settingsActivity2);
                String privacy_policy_url = PrefsHelper.getString("privacy_policy", "");
                // Null and empty both count as missing, and since the default is empty, a key that
                // was never set also ends up here.
                if (privacy_policy_url == null || privacy_policy_url.equals("")) {
                    Toast.makeText(settingsActivity2, "Privacy policy not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(settingsActivity2, WebViewActivity.class);
                intent.putExtra("URL", privacy_policy_url);
                settingsActivity2.startActivity(intent);
                return;
        }
    }
}
