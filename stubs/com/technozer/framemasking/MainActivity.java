// Stand-in for com.technozer.framemasking (not served here). a(Bitmap) finds the transparent
// windows of a frame bitmap and fills maskItems with their bounds, in the bitmap's pixels, ordered
// top to bottom and then left to right.
package com.technozer.framemasking;

import android.graphics.Bitmap;

import holi.photo.frame.editor.model.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity {
    public static ArrayList<PhotoItem> maskItems = new ArrayList<>();

    /** A window smaller than this share of the bitmap (1/400) is a speck of the art, not a hole. */
    private static final int MIN_AREA_DIVISOR = 400;

    public void a(Bitmap frame) {
        maskItems.clear();
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] seen = new boolean[pixels.length];
        int[] queue = new int[pixels.length];
        int minArea = Math.max(1, pixels.length / MIN_AREA_DIVISOR);
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || (pixels[start] >>> 24) != 0) continue;
            // Flood-fills one 4-connected region of fully transparent pixels, keeping its bounds.
            int head = 0, tail = 0, area = 0;
            int left = width, top = height, right = -1, bottom = -1;
            seen[start] = true;
            queue[tail++] = start;
            while (head < tail) {
                int p = queue[head++];
                int px = p % width, py = p / width;
                area++;
                left = Math.min(left, px);
                right = Math.max(right, px);
                top = Math.min(top, py);
                bottom = Math.max(bottom, py);
                if (px > 0) tail = visit(pixels, seen, queue, tail, p - 1);
                if (px < width - 1) tail = visit(pixels, seen, queue, tail, p + 1);
                if (py > 0) tail = visit(pixels, seen, queue, tail, p - width);
                if (py < height - 1) tail = visit(pixels, seen, queue, tail, p + width);
            }
            if (area >= minArea) {
                maskItems.add(new PhotoItem(left, top, right - left + 1, bottom - top + 1));
            }
        }
        Collections.sort(maskItems, Comparator.comparingInt((PhotoItem item) -> Integer.parseInt(item.getY()))
                .thenComparingInt(item -> Integer.parseInt(item.getX())));
    }

    private static int visit(int[] pixels, boolean[] seen, int[] queue, int tail, int p) {
        if (!seen[p] && (pixels[p] >>> 24) == 0) {
            seen[p] = true;
            queue[tail++] = p;
        }
        return tail;
    }
}
