// Part of the content server stand-in: writes the placeholder files it serves. Every image is a
// plain solid shape saved as PNG under the name the app asks for (Android reads the format from
// the bytes, not the name): a frame is a solid border round transparent windows. A font pack
// zips copies of the app's own asset fonts.
package contentserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Placeholders {
    private static final int LAYER_COUNT = 4;
    private static final int BACKGROUND_COUNT = 49;

    public static void write(File root) throws IOException {
        // Two categories: single-photo frames (3:4, one window) and masking frames (1:1, two; the third, three).
        for (int n = 1; n <= 3; n++) {
            frame(root, "Love", n, 300, 400, new int[][]{{30, 30, 240, 340}});
            frame(root, "Holi", n, 400, 400, n < 3 ? new int[][]{{30, 30, 160, 340}, {210, 30, 160, 340}}
                    : new int[][]{{30, 30, 100, 340}, {150, 30, 100, 340}, {270, 30, 100, 340}});
        }
        String[] layers = {"border", "overlays", "filter", "filmyoverlay", "scratches", "texture"};
        String[] thumbs = {"border_thumb", "overlay_thumb", "filter_thumb", "filmyoverlay_thumb", "scratches_thumb", "texture_thumb"};
        for (int i = 0; i < layers.length; i++) {
            for (int n = 1; n <= LAYER_COUNT; n++) {
                // Layers lie over the photo, so they are half transparent.
                Color color = hue(n * 0.23f + i * 0.11f, 128);
                png(solid(200, 200, color), new File(root, layers[i] + "/" + n + ".webp"));
                png(solid(64, 64, color), new File(root, thumbs[i] + "/" + n + ".webp"));
            }
        }
        for (int n = 1; n <= BACKGROUND_COUNT; n++) {
            png(solid(64, 64, hue(n / (float) BACKGROUND_COUNT, 255)), new File(root, "uploads/bg/background" + n + ".png"));
        }
        for (String pack : new String[]{"Crown", "Tattoo"}) {
            for (int n = 1; n <= LAYER_COUNT; n++) {
                png(disc(128, hue(n * 0.19f, 255)), new File(root, "Sticker/" + pack + "/" + n + ".webp"));
            }
        }
        for (int n = 1; n <= 3; n++) {
            fontPack(root, n);
        }
        png(solid(96, 96, hue(0.6f, 255)), new File(root, "apps/image/icon/app1.png"));
        png(solid(320, 160, hue(0.6f, 255)), new File(root, "apps/image/native/app1.png"));
        text("[{\"name\":\"Sample App\",\"description\":\"A placeholder app\",\"packageName\":\"com.example.sample\","
                + "\"icon\":\"app1.png\",\"nativeImage\":\"app1.png\"}]", new File(root, "apps/getapps.json"));
        text("<html><body><h1>Privacy policy</h1><p>Placeholder page.</p></body></html>", new File(root, "privacy.html"));
    }

    /** Frame/<folder>/<n>.webp and its thumbnail: a coloured border with the given windows cut out. */
    private static void frame(File root, String folder, int n, int width, int height, int[][] windows) throws IOException {
        BufferedImage image = solid(width, height, hue(n * 0.3f + folder.length() * 0.07f, 255));
        for (int[] w : windows) {
            for (int y = w[1]; y < w[1] + w[3]; y++) {
                for (int x = w[0]; x < w[0] + w[2]; x++) {
                    image.setRGB(x, y, 0);
                }
            }
        }
        png(image, new File(root, "Frame/" + folder + "/" + n + ".webp"));
        BufferedImage thumb = new BufferedImage(width / 3, height / 3, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = thumb.createGraphics();
        g.drawImage(image, 0, 0, width / 3, height / 3, null);
        g.dispose();
        png(thumb, new File(root, "Frame_thumb/" + folder + "/" + n + ".webp"));
    }

    /** The number of 4-connected regions of fully transparent pixels. */
    static int countWindows(BufferedImage image) {
        int width = image.getWidth(), height = image.getHeight();
        boolean[] seen = new boolean[width * height];
        int[] stack = new int[width * height];
        int windows = 0;
        for (int start = 0; start < seen.length; start++) {
            if (seen[start] || !clear(image, start % width, start / width)) continue;
            windows++;
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int p = stack[--top];
                int x = p % width, y = p / width;
                int[][] next = {{x - 1, y}, {x + 1, y}, {x, y - 1}, {x, y + 1}};
                for (int[] q : next) {
                    if (q[0] < 0 || q[1] < 0 || q[0] >= width || q[1] >= height) continue;
                    int i = q[1] * width + q[0];
                    if (!seen[i] && clear(image, q[0], q[1])) {
                        seen[i] = true;
                        stack[top++] = i;
                    }
                }
            }
        }
        return windows;
    }

    private static boolean clear(BufferedImage image, int x, int y) {
        return (image.getRGB(x, y) >>> 24) == 0;
    }

    private static Color hue(float h, int alpha) {
        Color c = Color.getHSBColor(h % 1f, 0.6f, 0.9f);
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }

    private static BufferedImage solid(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    private static BufferedImage disc(int size, Color color) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillOval(0, 0, size, size);
        g.dispose();
        return image;
    }

    private static void png(BufferedImage image, File file) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    /** font/Pack<n>.zip: two copies of the app's own asset fonts, named after the pack. */
    private static void fontPack(File root, int n) throws IOException {
        File file = new File(root, "font/Pack" + n + ".zip");
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (String font : new String[]{"f2", "f3"}) {
                zip.putNextEntry(new ZipEntry("Pack" + n + "_" + font + ".ttf"));
                Files.copy(new File("src/main/assets/fonts/" + font + ".ttf").toPath(), zip);
                zip.closeEntry();
            }
        }
    }

    private static void text(String content, File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }
}
