package app.photoframe.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;

import app.diwali.photoeditor.photoframe.activities.EditorActivity;

import com.applovin.exoplayer2.a.a_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;

/**
 * kind picks the action, and target must be of the type that kind expects, otherwise the cast
 * throws ClassCastException.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Closes the adjust tool. The steps are the same as closing the effect tool, and
                // the controls are refreshed last.
                final EditorActivity editorActivity = (EditorActivity)this.target;
                editorActivity.editorController.setDrawingEnabled(false);
                editorActivity.adjustListView.setVisibility(8);
                editorActivity.adjustSeekLayout.setVisibility(8);
                editorActivity.adjustTitleView.setVisibility(8);
                editorActivity.topBarLayout.setVisibility(0);
                editorActivity.viewSlideUp(editorActivity.mainToolsView);
                editorActivity.viewSlideDown(editorActivity.adjustPanel);
                editorActivity.onToolClosed();
                editorActivity.customView.setImageSource(editorActivity.customView.getCurrentBitmap());
                editorActivity.showLoading(false);
                editorActivity.refreshControls();
                return;
            }
            case 1: {
                a_2.b0((a_2)this.target);
                return;
            }
            case 2: {
                ((MediaCodec)this.target).start();
                return;
            }
            case 3: {
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2)this.target);
                return;
            }
            case 4: {
                final o5.j_2 task = (o5.j_2)this.target;
                task.d.a(new TaskKindRunnable(task, 10));
                return;
            }
            case 5: {
                final ta.p_2 state = (ta.p_2)this.target;
                final boolean current = state.t;
                // t stays true only while u is false. Once t is false it never turns true here.
                // For example, t=true and u=true gives false.
                state.t = current && !state.u;
                return;
            }
            case 6: {
                final Context context = ((FirebaseMessaging)this.target).d;
                // Falls back to the given context when there is no application context.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // Runs only once per install: a stored true flag skips everything after this
                // point.
                if (applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                boolean delegationEnabled;
                try {
                    final Context applicationContext2 = context.getApplicationContext();
                    final PackageManager packageManager = applicationContext2.getPackageManager();
                    if (packageManager != null) {
                        // 128 is GET_META_DATA, needed for applicationInfo.metaData to be filled
                        // in.
                        final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), 128);
                        if (applicationInfo != null) {
                            final Bundle metaData = applicationInfo.metaData;
                            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                            else {
                                // A missing key, a null PackageManager, null ApplicationInfo or an
                                // unknown package all leave delegation enabled.
                                delegationEnabled = true;
                            }
                        }
                        else {
                            delegationEnabled = true;
                        }
                    }
                    else {
                        delegationEnabled = true;
                    }
                }
                catch (PackageManager.NameNotFoundException ex) {
                    delegationEnabled = true;
                }
                // Below API 29 no delegation setup is made. The completed task is not kept.
                if (Build.VERSION.SDK_INT < 29) {
                    Tasks.forResult(null);
                    return;
                }
                final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<Void>();
                eb.t_2.a(context, delegationEnabled, taskCompletionSource);
                // The task is not waited on. The call returns before any completion.
                taskCompletionSource.getTask();
                return;
            }
            default: {
                // Any kind other than 0 to 6 lands here.
                UnityAdsImplementation.a((IUnityAdsTokenListener)this.target);
                return;
            }
        }
    }
}
