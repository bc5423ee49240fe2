/*
 * Plain data holder whose public fields are filled by name and read back through getters. Nothing
 * here checks or transforms the values, so a key missing from the answer leaves its field null.
 */
package app.diwali.photoeditor.photoframe.model;

/**
 * One promoted app of the store server's "api/v2/trending_app" answer (read with Gson, cached in
 * the "more_app_data" pref). appId is the link opened on tap; banner is a path under
 * "<domain_url_store>storage/"; icon is a full URL.
 */
public class AllAppData {
    public String appId;
    public String appName;
    public String banner;
    public String description;
    public String icon;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
