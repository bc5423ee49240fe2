/*
 * Presenter whose constructor passes 4 to its base class, creates a fresh FrameFragmentBase state
 * store, binds a Handler to the main looper so posted work runs on the UI thread, and keeps the
 * given ImageLoader as listener.
 */
package app.layout;

import android.os.Handler;
import android.os.Looper;

import presenter.BasePresenter;

public final class BaseLoaderPresenter extends BasePresenter {

    public ImageLoader listener;

    public Handler mainHandler;

    public FrameFragmentBase stateStore;

    public BaseLoaderPresenter(ImageLoader view) {
        super(4);
        this.stateStore = new FrameFragmentBase();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listener = view;
    }
}
