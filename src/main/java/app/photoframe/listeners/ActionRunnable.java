package app.photoframe.listeners;

import app.diwali.photoeditor.photoframe.activities.SplashActivity;
import app.diwali.photoeditor.photoframe.utils.NativeUtils;

import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.Objects;

import prefs.PrefsHelper;

/**
 * Runs one of several actions chosen by kind. Target and argument are cast to the types that kind
 * expects, so a mismatched pair fails with ClassCastException only when run.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) target;
                String json = (String) argument;
                int i = SplashActivity.DEFAULT_VALUE;
                // Throws before any prefs are written when no activity was given.
                Objects.requireNonNull(splashActivity);
                // Prefer fresh data, then the cached copy, then the bundled native key
                if (json != null) {
                    PrefsHelper.putString("key_app_data", json);
                    splashActivity.applyRemoteConfig(json);
                } else if (PrefsHelper.getString("key_app_data", "").equals("")) {
                    String libsKey = NativeUtils.libsKey();
                    // Caching the native key means later runs take the cached branch below.
                    PrefsHelper.putString("key_app_data", libsKey);
                    splashActivity.applyRemoteConfig(libsKey);
                } else {
                    splashActivity.applyRemoteConfig(PrefsHelper.getString("key_app_data", ""));
                }
                return;
            }
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.h((com.applovin.exoplayer2.b.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.c.e) this.argument);
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.m.o_2) this.argument);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.c.e) this.argument);
                return;
            case 4:
                l9.o_2 lazySet = (l9.o_2) this.target;
                ya.b_2 provider = (ya.b_2) this.argument;
                // The null test and the add happen under the target's lock, so they stay
                // consistent with other code that locks the same object.
                synchronized (lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
                return;
            case 5: {
                Runnable runnable = (Runnable) this.target;
                m9.h_2.b_2 completion = (m9.h_2.b_2) this.argument;
                // Only Exception is caught and handed to the completion; an Error from the
                // runnable still propagates.
                try {
                    runnable.run();
                    ((m9.h_2.a) completion).a(null);
                } catch (Exception e) {
                    ((m9.h_2.a) completion).b(e);
                }
                return;
            }
            case 6:
                ((ta.i.b_2) this.target).getClass();
                throw null;
            // Every kind other than 0 to 6 lands here.
            default:
                ShowOperationState.b((ShowOperationState) this.target, (String) this.argument);
                return;
        }
    }
}
