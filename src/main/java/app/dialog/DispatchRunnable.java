package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.layout.CreationAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.appbar.AppBarLayout;

import components.LazyProvider;
import concurrent.FutureCompleter;
import concurrent.ScheduledFutureTask;
import inject.DeferredValue;
import inject.ValueProvider;
import intents.IntentHandler;
import tasks.TaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * One Runnable serves several posted actions. kind selects the action and fixes the runtime types
 * of first and second, so a mismatch throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CreationFragment.FileLoader loader = (CreationFragment.FileLoader) first;
                File[] files = (File[]) second;
                // Null and empty arrays both show the placeholder.
                if (files != null && files.length > 0) {
                    ((AppBarLayout.LayoutParams) loader.fragment.collapsingToolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    // The layout params are set back so the changed scroll flags take effect.
                    loader.fragment.collapsingToolbar.setLayoutParams(loader.fragment.collapsingToolbar.getLayoutParams());
                    loader.fragment.noPhotoLayout.setVisibility(View.GONE);
                    loader.fragment.galleryRecycler.setVisibility(View.VISIBLE);
                    // Copied into an ArrayList because Arrays.asList is fixed-size, while this
                    // list supports add and remove.
                    loader.fragment.files = new ArrayList<>(Arrays.asList(files));
                    StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2);
                    mLayoutManager.k1();
                    loader.fragment.galleryRecycler.setLayoutManager(mLayoutManager);
                    loader.fragment.galleryRecycler.setAdapter(new CreationAdapter(loader.fragment.activity, loader.fragment.files));
                } else {
                    // Scroll flags 0 pin the toolbar so it does not collapse over an empty list.
                    loader.fragment.noPhotoLayout.setVisibility(View.VISIBLE);
                    loader.fragment.galleryRecycler.setVisibility(View.GONE);
                    ((AppBarLayout.LayoutParams) loader.fragment.collapsingToolbar.getLayoutParams()).setScrollFlags(0);
                    loader.fragment.collapsingToolbar.setLayoutParams(loader.fragment.collapsingToolbar.getLayoutParams());
                }
                break;
            }
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) first, (Exception) second);
                break;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2) first,
                        (com.applovin.exoplayer2.d.g_2) second);
                break;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) first, (String) second);
                break;
            case 4:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) first, (Exception) second);
                break;
            case 5: {
                JobService service = (JobInfoSchedulerService) first;
                JobParameters jobParameters = (JobParameters) second;
                // false tells the scheduler not to reschedule the job.
                service.jobFinished(jobParameters, false);
                break;
            }
            case 6: {
                LazyProvider provider = (LazyProvider) first;
                ValueProvider value = (ValueProvider) second;
                // provide() may be called once. The check runs before the lock and the swap runs
                // inside it.
                if (provider.delegate != LazyProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredValue.Handler handler;
                synchronized (provider) {
                    // The handler is taken and cleared under the lock but called outside it, so
                    // handle() never runs while holding the provider's monitor.
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = value;
                }
                handler.handle(value);
                break;
            }
            case 7: {
                Runnable task = (Runnable) first;
                ScheduledFutureTask.Completer completer = (ScheduledFutureTask.Completer) second;
                try {
                    task.run();
                } catch (Exception ex) {
                    // Report the failure to the completer, then rethrow it
                    ((FutureCompleter) completer).setException(ex);
                    throw ex;
                }
                break;
            }
            case 8:
                Objects.requireNonNull((TaskRunner.PendingTask) first);
                throw null;
            case 9:
                ((IntentHandler) first).setDownloadedInfo((Intent) second);
                break;
            default:
                Activity activity = (Activity) first;
                Dialog dialog = (Dialog) second;
                // Dismisses only when the activity is not finishing and the dialog is showing, so
                // no dialog is dismissed after its window is gone.
                if (!activity.isFinishing()) {
                    if (dialog.isShowing()) dialog.dismiss();
                }
        }
    }
}
