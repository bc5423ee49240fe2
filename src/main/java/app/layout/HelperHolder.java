package app.layout;

/** What an image-load callback keeps of its request: the editor and the layer index (NetworkErrorHelper). */
public interface HelperHolder {
}
