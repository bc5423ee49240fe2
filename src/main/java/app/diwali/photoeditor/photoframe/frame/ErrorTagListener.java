package app.diwali.photoeditor.photoframe.frame;

/**
 * Pairs a response callback with a request tag.
 */
public final class ErrorTagListener implements i4.p_2.a_2 {
    public final ServerRequestManager.ResponseCallback callback;
    public final String tag;

    public ErrorTagListener(ServerRequestManager.ResponseCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }
}
