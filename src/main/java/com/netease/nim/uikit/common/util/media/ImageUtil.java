package com.netease.nim.uikit.common.util.media;

public class ImageUtil {

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static boolean isGif(String extension) {
        return "gif".equalsIgnoreCase(extension);
    }

    /**
     * Fits a picture of the given size between the two edge limits, keeping its aspect ratio: the
     * longer side is cut to maxEdge, then the shorter side is raised to minEdge (within maxEdge).
     */
    public static ImageSize getThumbnailDisplaySize(int srcWidth, int srcHeight, int maxEdge, int minEdge) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize(minEdge, minEdge);
        }
        float longer = Math.max(srcWidth, srcHeight);
        float scale = longer > maxEdge ? maxEdge / longer : 1f;
        float width = srcWidth * scale;
        float height = srcHeight * scale;
        float shorter = Math.min(width, height);
        if (shorter < minEdge) {
            float up = minEdge / shorter;
            width = Math.min(width * up, maxEdge);
            height = Math.min(height * up, maxEdge);
        }
        return new ImageSize((int) width, (int) height);
    }
}
