/*
 * Runs the startup initializer with the application, then creates an AppOpenManagerTopOn for it
 * without keeping a reference.
 */
package app.diwali.photoeditor.photoframe;

import android.app.Application;

import app.diwali.photoeditor.photoframe.ads.AppOpenManagerTopOn;
import startup.AppInitializer;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
        new AppOpenManagerTopOn(this);
    }
}
