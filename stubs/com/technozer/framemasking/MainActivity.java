// Stand-in for the frame-masking library (com.technozer.framemasking), which is not served.
package com.technozer.framemasking;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame-masking library's entry: it keeps the frame (source) bitmap and, from the mask
 * bitmap, finds the photo windows of the frame - each connected area of transparent pixels - and
 * lists their bounding boxes in itemRectList, top to bottom and left to right.
 */
public class MainActivity {
    public static Bitmap sourceBitmap;
    public static Bitmap maskBitmap;
    public static List<ItemRectInfo> itemRectList = new ArrayList<>();

    /** Windows smaller than this many pixels on a side are specks in the artwork, not windows. */
    private static final int MIN_SIDE = 8;

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }

    public void setMaskBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
        itemRectList = findWindows(bitmap);
    }

    private static List<ItemRectInfo> findWindows(Bitmap bitmap) {
        List<ItemRectInfo> rects = new ArrayList<>();
        if (bitmap == null) {
            return rects;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || Color.alpha(pixels[start]) != 0) {
                continue;
            }
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            int minX = w, minY = h, maxX = -1, maxY = -1;
            while (top > 0) {
                int p = stack[--top];
                int x = p % w;
                int y = p / w;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && !seen[q] && Color.alpha(pixels[q]) == 0) {
                        seen[q] = true;
                        stack[top++] = q;
                    }
                }
            }
            if (maxX - minX + 1 >= MIN_SIDE && maxY - minY + 1 >= MIN_SIDE) {
                rects.add(new ItemRectInfo(minX, minY, maxX - minX + 1, maxY - minY + 1));
            }
        }
        return rects;
    }
}
