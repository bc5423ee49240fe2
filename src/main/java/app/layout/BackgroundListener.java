package app.layout;

/** Told which item of a list was tapped. */
public interface BackgroundListener {
    void onItemClick(int position);
}
