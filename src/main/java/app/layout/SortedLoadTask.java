package app.layout;

/** The host of a FrameListFragment, told which frame the user picked (PhotoFrameActivity.selectFrame). */
public interface SortedLoadTask {
}
