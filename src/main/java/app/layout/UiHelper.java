/*
 * Process-wide helper created lazily by getInstance. It owns a Handler that runs CollageTask
 * objects one at a time, plus two progress dialogs and a few bitmap and touch utilities. post
 * wraps a task in a message and MessageCallback unwraps it and calls apply. Dialog dismissal and
 * job starts also go through post, so they run on the handler's thread in posting order.
 * executeAsync starts an ImageJob in an EditorItem on AsyncTask's thread pool and hands the
 * started task to an optional ResultCallback.
 */
package app.layout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.diwali.photoeditor.photoframe.R;

public final class UiHelper {
    public static UiHelper instance;
    public ProgressDialog progressDialog;
    public ProgressDialog loadingDialog;
    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs it, which
     * is whichever thread first calls getInstance; that thread must have a Looper, as the main
     * thread does.
     */
    public final Handler handler = new Handler((new MessageCallback()));

    /**
     * Uses the system display density rather than the context's, and truncates the result; for
     * example, 10 at density 2.625 gives 26.
     */
    public static int dp(Context context, int value) {
        context.getResources();
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static UiHelper getInstance() {
        if (instance == null) {
            instance = new UiHelper();
        }
        return instance;
    }

    /**
     * Stretches to exactly width by height, ignoring aspect ratio: a 400x200 bitmap asked for
     * 100x100 gets factors 0.25 and 0.5. Height comes before width in the parameter list, and null
     * is returned as is.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, int height, int width) {
        if (bitmap == null) {
            return bitmap;
        }
        int currentWidth = bitmap.getWidth();
        int currentHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(width / (float) currentWidth, height / (float) currentHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, currentWidth, currentHeight, matrix, true);
    }

    /**
     * The output takes the size of the rotated bounds, so 90 degrees turns a 400x200 bitmap into
     * 200x400.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        if (bitmap == null) {
            return null;
        }
        int currentWidth = bitmap.getWidth();
        int currentHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, currentWidth, currentHeight, matrix, true);
    }

    /**
     * Installing this touch listener replaces any touch listener the view already had.
     */
    public final void setPressScaleTouch(View view, ViewClickCallback callback) {
        PressScaleListener listener = new PressScaleListener(view, callback);
        view.setOnTouchListener(new GestureTouchListener(listener));
    }

    public final void setPressOnlyScaleTouch(View view, ViewClickCallback callback) {
        PressOnlyScaleListener listener = new PressOnlyScaleListener(view, callback);
        view.setOnTouchListener(new GestureTouchListener(listener));
    }

    public final void openPlayStore(Context context, String appName) {
        try {
            // The market scheme is tried first. Any exception, such as no app handling that
            // scheme, falls back to the web URL, whose own failure is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (Exception ignored) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    public final void showProgressDialog(Activity activity) {
        // A null or finishing activity gets no dialog.
        if (activity != null && !activity.isFinishing()) {
            post(new LoadingDialogTask(this, activity));
        }
    }

    public static void setPressAnimation(Context context, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Runs on every touch event of the gesture, whether down, move or up. Returning
                // false leaves the event unconsumed, so click handling still runs.
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
                return false;
            }
        });
    }

    public final void executeAsync(ImageJob job, ResultCallback listener) {
        post(new ExecuteTask(job, listener));
    }

    public final void post(CollageTask task) {
        // MessageCallback does not read the what code 0; the task travels in obj.
        handler.sendMessage(handler.obtainMessage(0, task));
    }

    public final void dismissProgressDialog() {
        UiHelper.this.post(new DismissDialogTask());
    }

    public static final class ExecuteTask implements CollageTask {
        public final ImageJob callback;
        public final ResultCallback listener;

        /**
         * The job's execute runs from the listener's reset callback and its finish runs from stop;
         * EditorItem decides when each is called. The ResultCallback is told right after the
         * start, without waiting for the job.
         */
        @Override
        public final void apply() {
            EditorItem task = new EditorItem();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new EmptyTaskListener() {
                @Override
                public final void start() {
                }

                @Override
                public final void stop() {
                    callback.finish();
                }

                @Override
                public final void reset() {
                    ImageJob job = callback;
                    boolean canceled = task.isCancelled();
                    job.execute();
                }
            });
            ResultCallback l = listener;
            if (l != null) {
                l.onResult(task);
            }

        }

        public ExecuteTask(ImageJob callback, ResultCallback listener) {
            this.callback = callback;
            this.listener = listener;
        }
    }

    public final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            ((CollageTask) message.obj).apply();
            return true;
        }
    }

    public final class DismissDialogTask implements CollageTask {
        @Override
        public final void apply() {
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    // The reference is cleared in finally, so a dismiss that throws still leaves
                    // progressDialog null; a dialog that is not showing keeps its reference.
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            }
        }
    }

    /**
     * Same as PressScaleListener, except that onStart leaves the scale unchanged.
     */
    public static final class PressOnlyScaleListener implements TouchGestureCallback {
        public final View view;
        public final ViewClickCallback callback;

        public PressOnlyScaleListener(View view, ViewClickCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onEnd() {
            // Shrinks the view to 90 percent; onCancel and onTouchEvent restore full size.
            setScale(0.9F);
        }

        @Override
        public final void onCancel() {
            setScale(1.0F);
        }

        @Override
        public final void onTouchEvent(View view, MotionEvent event) {
            setScale(1.0F);
            ViewClickCallback c = this.callback;
            if (c != null) {
                c.onViewClicked(view);
            }
        }

        public final void setScale(float v) {
            view.setScaleX(v);
            view.setScaleY(v);
        }
    }

    public static final class PressScaleListener implements TouchGestureCallback {
        public final View view;
        public final ViewClickCallback callback;

        public PressScaleListener(View view, ViewClickCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        @Override
        public final void onStart() {
            setScale(1.0F);
        }

        @Override
        public final void onEnd() {
            setScale(0.9F);
        }

        @Override
        public final void onCancel() {
            setScale(1.0F);
        }

        @Override
        public final void onTouchEvent(View view, MotionEvent event) {
            // The scale is restored before the click callback runs, so the callback sees the view
            // at full size.
            setScale(1.0F);
            ViewClickCallback c = this.callback;
            if (c != null) {
                c.onViewClicked(view);
            }
        }

        public final void setScale(float v) {
            view.setScaleX(v);
            view.setScaleY(v);
        }
    }
}
