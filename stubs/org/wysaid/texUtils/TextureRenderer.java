// Stand-in for org.wysaid CGE (not served): the renderer's viewport record, the only part the app reads.
package org.wysaid.texUtils;

public class TextureRenderer {
    public static class Viewport {
        public int x, y, width, height;

        public Viewport(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
