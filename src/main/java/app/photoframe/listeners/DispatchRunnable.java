package app.photoframe.listeners;

import android.content.SharedPreferences;

import app.config.AdConfig;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.frame.ListFrame;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.layout.GalleryFragment;
import app.log.AppLogger;
import app.service.ServiceTask;
import app.storage.PreferenceQueue;

import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;

/**
 * One Runnable type serves several deferred actions. kind picks the action, and target must be an
 * instance of the type that kind casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CollageActivity activity = (CollageActivity) target;
                activity.slideDown(activity.bottomLayout);
                break;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) target;
                // Acts only while the splash is in the foreground and has not already moved on, so
                // a late timeout cannot open the next screen a second time.
                if (!activity.paused && !activity.launched) {
                    activity.timeoutReached = true;
                    if (AdConfig.primaryAdNetwork.equals("Google")) {
                        activity.progressView.setVisibility(4);
                        activity.continueButton.setVisibility(4);
                        activity.openNextScreen();
                    } else if (AdConfig.secondaryAdNetwork.equals("Google")) {
                        activity.progressView.setVisibility(4);
                        activity.continueButton.setVisibility(0);
                    } else {
                        activity.openNextScreen();
                    }
                }
                break;
            }
            case 2: {
                GalleryFragment fragment = (GalleryFragment) target;
                // Restores the list position only when a state was saved earlier; otherwise the
                // list keeps its default position.
                if (fragment.listState != null) {
                    AppLogger.log("GalleryActivity", "trying to restore listview state..");
                    fragment.listView.onRestoreInstanceState(fragment.listState);
                }
                break;
            }
            case 3: {
                PhotoEditorActivity activity = (PhotoEditorActivity) target;
                activity.listFrame = new ListFrame(activity, activity.mainView, activity.frameView, activity.frameData);
                break;
            }
            case 4:
                com.applovin.exoplayer2.m.a.i.a((com.applovin.exoplayer2.m.a.i) target);
                break;
            case 5: {
                ServiceTask task = (ServiceTask) target;
                Object lock = ServiceTask.lock;
                task.run(false);
                break;
            }
            case 6: {
                PreferenceQueue queue = (PreferenceQueue) target;
                // Holding the list's monitor stops writers that lock the same list from changing
                // it during the loop.
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder builder = new StringBuilder();
                    // The separator follows every item, including the last: items "a" and "b" with
                    // "," store "a,b,". An empty list stores an empty string.
                    for (String item : queue.items) {
                        builder.append(item);
                        builder.append(queue.separator);
                    }
                    // commit writes synchronously on the thread running this task.
                    editor.putString(key, builder.toString()).commit();
                }
                break;
            }
            case 7:
                LoadOperationState.a((LoadOperationState) target);
                break;
            // Every kind other than 0 through 7 lands here.
            default:
                ShowOperationState.c((ShowOperationState) target);
                break;
        }
    }
}
