/*
 * Forwards the stored error to the data source's listener as a DataCallback, but only if the
 * source still reports active; otherwise the error is dropped.
 */
package app.layout;

public final class ErrorNotifyTask implements Runnable {
    public final DelegateHolder holder;
    public final Throwable error;

    public ErrorNotifyTask(DelegateHolder holder, Throwable error) {
        this.holder = holder;
        this.error = error;
    }

    @Override
    public final void run() {
        if (this.holder.dataSource.isActive()) {
            ((DataCallback) (DataListener) this.holder.dataSource.listener).onError(this.error);
        }
    }
}
