/*
 * Builds x-oss-process query strings that ask the image server to blur, crop, resize, rotate,
 * snapshot or convert to webp. Most methods return only the query suffix and clamp sizes to the
 * 4096 limits. A few append the suffix to a given URL, and the centred-crop builders take their
 * numbers from calculateResizeBounds. The blur-avatar builders read the current user's avatar and
 * use the screen height as the size limit.
 */
package com.ixveno.lightlibrary.util;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.entity.User;

import android.text.TextUtils;

public class OssImageUtils {
    /**
     * Upper bounds that the style builders clamp widths and heights to; only values above them are
     * reduced.
     */
    public static final int MAX_IMAGE_WIDTH = 4096;
    public static final int MAX_IMAGE_HEIGHT = 4096;
    public static final int MIN_IMAGE_WIDTH = 300;
    public static final int MIN_IMAGE_HEIGHT = 300;
    public static final int MAX_USER_AVATAR_WIDTH = 720;
    public static final int MAX_USER_AVATAR_HEIGHT = 720;
    public static final int MIN_USER_AVATAR_WIDTH = 160;
    public static final int MIN_USER_AVATAR_HEIGHT = 160;

    /**
     * Returns {resizedWidth, resizedHeight, cropWidth, cropHeight}. The first pair is the source
     * size and the second pair is the wanted size. When the source is at least the wanted size on
     * both sides, it is scaled to cover the wanted box. Otherwise no scaling is done, and the
     * largest region with the wanted proportions is cut out. Integer division happens before
     * Math.floor, and a zero divisor throws ArithmeticException.
     */
    private static int[] calculateResizeBounds(int maxWidth, int maxHeight, int inSampleSizeWidth, int inSampleSizeHeight) {
        boolean needResizeWidth = maxWidth >= inSampleSizeWidth;
        boolean needResizeHeight = maxHeight >= inSampleSizeHeight;


        if (needResizeWidth && needResizeHeight) {
            // Example: source 1000x2000, wanted 500x500 gives 500*2000/1000 = 1000, which is at
            // least 500, so the result is {500, 1000, 500, 500}.
            int inSampleSizeHeightTemp = (int) Math.floor(inSampleSizeWidth * maxHeight / maxWidth);
            if (inSampleSizeHeightTemp >= inSampleSizeHeight) {
                return new int[]{inSampleSizeWidth, inSampleSizeHeightTemp, inSampleSizeWidth, inSampleSizeHeight};
            }
            return new int[]{(int) Math.floor(maxWidth * inSampleSizeHeight / maxHeight), inSampleSizeHeight, inSampleSizeWidth, inSampleSizeHeight};
        }


        // Example: source 300x900, wanted 600x600 gives cropHeight 300*600/600 = 300, which fits
        // in 900, so the result is {300, 900, 300, 300}.
        int cropHeight = (int) Math.floor(maxWidth * inSampleSizeHeight / inSampleSizeWidth);
        if (maxHeight >= cropHeight) {
            return new int[]{maxWidth, maxHeight, maxWidth, cropHeight};
        }
        return new int[]{maxWidth, maxHeight, (int) Math.floor(inSampleSizeWidth * maxHeight / inSampleSizeHeight), maxHeight};
    }

    /**
     * Uses size as both blur radius and sigma, and limits the longest side to the screen height.
     * If the URL already carries an image process query, the steps are appended with "/" instead
     * of a second "?". Returns "" when there is no user or the avatar is empty.
     */
    public static String getBlurAvatarUrl(int size) {
        User user = SystemUtils.getMyUserInfo();
        if (user != null) {
            String avatarUrl = user.getAvatar();
            if (!TextUtils.isEmpty(avatarUrl)) {
                int maxBoundSize = ScreenUtils.getHeight(BaseApplication.app);
                if (avatarUrl.contains("?x-oss-process=image"))
                    return avatarUrl +
                            String.format("/blur,r_%1$s,s_%2$s/resize,l_%3$s,limit_0", size, size, maxBoundSize);
                else
                    return avatarUrl + String.format("?x-oss-process=image/blur,r_%1$s,s_%2$s/resize,l_%3$s,limit_0", size, size, maxBoundSize);
            }
        }

        return "";
    }



    /**
     * Default blur radius and sigma of 20.
     */
    public static String getBlurAvatarUrl() {
        return getBlurAvatarUrl(20);
    }

    /**
     * Uses the same join rule as getBlurAvatarUrl but with no resize step; an empty URL gives "".
     */
    public static String getBlurImage(String imageUrl, int r, int s) {
        if(TextUtils.isEmpty(imageUrl))
            return "";

        if(imageUrl.contains("?x-oss-process=image"))
            return imageUrl +
                    String.format("/blur,r_%1$s,s_%2$s", r, s);
        else
            return imageUrl +
                    String.format("?x-oss-process=image/blur,r_%1$s,s_%2$s", r, s);
    }

    /**
     * Always starts a new query and does not check the URL, so a URL that already has a query gets
     * a second "?".
     */
    public static String getBluredImage(String imageUrl, int r, int s) {
        return imageUrl +
                String.format("?x-oss-process=image/blur,r_%1$s,s_%2$s", r, s);
    }

    //oss生成视频缩略图
    public static String getVideoSnapshot(int width, int height) {
        // Returns only the suffix; width and height are not clamped.
        return "?x-oss-process=video/snapshot,t_30000,f_jpg,w_" + width + ",h_" + height + ",m_fast";
    }

    public static String getGifResizeStyle(int width, int height) {
        // Width and height are passed through unclamped.
        return "?x-oss-process=image/resize,w_" + width + ",h_" + height + ",/format,gif";
    }

    public static String getSpCardImage(String imageUrl, int x, int y, int r, int s) {
        // Crops from offset x, y with no width or height given, then blurs; a new query is always
        // started.
        return imageUrl + String.format("?x-oss-process=image/crop,x_%1$s,y_%2$s,/blur,r_%3$s,s_%4$s", x, y, r, s);
    }

    public static String getSimpleResizeStyle(int w, int h) {
        // Only the upper limits are applied; zero or negative sizes pass through unchanged.
        w = (w > MAX_IMAGE_WIDTH) ? MAX_IMAGE_WIDTH : w;
        h = (h > MAX_IMAGE_HEIGHT) ? MAX_IMAGE_HEIGHT : h;
        return "?x-oss-process=image/resize,w_" + w + ",h_" + h + "/format,webp";
    }

    public static String getImageResizeStyle(int targetWidth, int targetHeight, int w, int h) {
        targetWidth = targetWidth > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : targetWidth;
        targetHeight = targetHeight > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : targetHeight;
        // The crop size is clamped, but the resize w and h are not.
        return "?x-oss-process=image/crop,x_0,y_0,w_" + targetWidth + ",h_" + targetHeight + "/resize,w_" + w + ",h_" + h + "/format,webp";
    }

    public static String getImageResizeStyle(int targetWidth, int targetHeight, int w, int h, int rotate) {
        // With rotation, the image is first bounded to 4096x4096, rotated, and then cropped to the
        // clamped w x h.
        if (rotate > 0) {
            return "?x-oss-process=image/resize,w_" + MAX_IMAGE_WIDTH + ",h_" + MAX_IMAGE_HEIGHT + ",/rotate," + rotate + ",/crop,x_0,y_0,w_" + (w > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : w) + ",h_" + (h > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : h) + "/format,webp";
        }

        // Example: targetWidth 800 with w 1000 crops to width 800. targetWidth 0, or one not below
        // w, crops to width w. Height always comes from targetHeight.
        if (targetWidth > 0 && targetWidth < w) {
            return "?x-oss-process=image/crop,x_0,y_0,w_" + (targetWidth > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : targetWidth) + ",h_" + (targetHeight > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : targetHeight) + "/format,webp";
        } else {
            return "?x-oss-process=image/crop,x_0,y_0,w_" + (w > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : w) + ",h_" + (targetHeight > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : targetHeight) + "/format,webp";
        }
    }

    /**
     * Resizes only when calculateResizeBounds changed the source size, then centre-crops and
     * converts to webp. For source 1000x2000 and wanted 500x500, this appends "/resize,w_500" and
     * then a crop at x 0, y 250, size 500x500.
     */
    public static String getImageResizeStyle(String imageUrl, int targetWidth, int targetHeight, int w, int h, int rotate) {
        String totalStyle = imageUrl + "?x-oss-process=image";
        int[] bounds = calculateResizeBounds(targetWidth, targetHeight, w, h);

        if (targetWidth != bounds[0] || targetHeight != bounds[1]) {
            totalStyle = totalStyle + "/resize,w_" + bounds[0];
        }

        // Each offset is half the excess on that axis, which centres the crop inside the resized
        // image.
        totalStyle = totalStyle + "/crop,x_" + (int) Math.floor((bounds[0] - bounds[2]) / 2) + ",y_" + (int) Math.floor((bounds[1] - bounds[3]) / 2) + ",w_" + bounds[2] + ",h_" + bounds[3];
        totalStyle = totalStyle + "/format,webp";

        return totalStyle;
    }

    public static String getImageDetailResizeStyle(int targetWidth, int targetHeight) {
        targetWidth = targetWidth > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : targetWidth;
        targetHeight = targetHeight > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : targetHeight;
        return "?x-oss-process=image/resize,w_" + targetWidth + ",h_" + targetHeight + "/format,webp";
    }

    public static String getImageResize(int width, int height) {
        // When both sides are within the limits, only the webp conversion is requested. Otherwise
        // the image is cropped from the top-left to the clamped size, so 5000x3000 gives
        // w_4096,h_3000.
        return (width > MAX_IMAGE_WIDTH || height > MAX_IMAGE_HEIGHT ? new StringBuilder().append("?x-oss-process=image/crop,x_0,y_0,w_").append(width > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : width).append(",h_").append(height > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : height).append("/format,webp").toString() : "?x-oss-process=image/format,webp");
    }


    /**
     * Same rotate-then-crop layout as the five-argument overload, but the crop size comes from the
     * target values.
     */
    public static String getImageResizeStyle(int targetWidth, int targetHeight, int rotate) {
        if (rotate > 0) {
            return "?x-oss-process=image/resize,w_" + MAX_IMAGE_WIDTH + ",h_" + MAX_IMAGE_HEIGHT + ",/rotate," + rotate + ",/crop,x_0,y_0,w_" + (targetWidth > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : targetWidth) + ",h_" + (targetHeight > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : targetHeight) + "/format,webp";
        } else {
            return "?x-oss-process=image/crop,x_0,y_0,w_" + (targetWidth > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : targetWidth) + ",h_" + (targetHeight > MAX_IMAGE_HEIGHT ? MAX_IMAGE_HEIGHT : targetHeight) + "/format,webp";
        }
    }

    /**
     * Works like the URL overload of getImageResizeStyle, except for tall sources. When
     * targetHeight/targetWidth in integer division exceeds 2, meaning at least three times as
     * tall, it crops from the top-left with height targetHeight*bounds[0]/w instead of centring. A
     * zero targetWidth throws ArithmeticException.
     */
    public static String getImageUrl(String imageUrl, int targetWidth, int targetHeight, int w, int h) {
        String totalStyle = imageUrl + "?x-oss-process=image";
        int[] bounds = calculateResizeBounds(targetWidth, targetHeight, w, h);

        if (targetWidth != bounds[0] || targetHeight != bounds[1]) {
            totalStyle = totalStyle + "/resize,w_" + bounds[0];
        }

        if (targetHeight / targetWidth > 2) {
            int bh = targetHeight * bounds[0] / w;
            totalStyle += "/crop,x_0,y_0,w_" + bounds[0] + ",h_" + bh;
        } else {
            totalStyle = totalStyle + "/crop,x_" + (int) Math.floor((bounds[0] - bounds[2]) / 2) + ",y_" + (int) Math.floor((bounds[1] - bounds[3]) / 2) + ",w_" + bounds[2] + ",h_" + bounds[3];
        }

        totalStyle = totalStyle + "/format,webp";

        return totalStyle;
    }

    /**
     * Suffix for a 720x720 avatar; 368 gives the 160x160 one.
     */
    public static String getMaxUserAvatarResizeStyle() {
        return getSimpleResizeStyle(MAX_USER_AVATAR_WIDTH, MAX_USER_AVATAR_HEIGHT);
    }

    public static String getSmallUserAvatarResizeStyle() {
        return getSimpleResizeStyle(MIN_USER_AVATAR_WIDTH, MIN_USER_AVATAR_HEIGHT);
    }

    public static String getWebp() {
        return "?x-oss-process=image/format,webp";
    }

    /**
     * A URL that already has a process query gets webp appended as another step; any other URL
     * starts a new query.
     */
    public static String getWebp(String imageUrl) {
        if (isOssImageUrl(imageUrl)) {
            return imageUrl + "/format,webp";
        } else {
            return imageUrl + "?x-oss-process=image/format,webp";
        }
    }

    /**
     * Matches any x-oss-process query, not only image ones.
     */
    public static boolean isOssImageUrl(String url) {
        if (StringUtils.isEmpty(url))
            return false;

        return url.contains("?x-oss-process");
    }

}
