/*
 * Shared, stateless MediaPlayer prepared listener whose callback does nothing.
 */
package app.ads;

public final class NoOpPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public static final NoOpPreparedListener INSTANCE = new NoOpPreparedListener();

    @Override
    public final void onPrepared(android.media.MediaPlayer mediaPlayer) {
    }
}
