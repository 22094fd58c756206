/*
 * Static helpers that turn a context, fragment or activity plus a source (URL string, Uri or
 * drawable resource id) into a Glide request that fills an ImageView. Nearly every load method
 * first calls isInValid, or runs its own Fragment or Activity liveness check, and returns silently
 * when the host is gone, so no request starts for a finishing or destroyed screen. After that
 * check, each method builds a RequestOptions chain of placeholder, error drawable, size override,
 * crop or transform and decode mode, then calls into(). Many overloads only pick default drawables
 * from DrawableResources and delegate to a fuller overload, which repeats the same check. The
 * class keeps no state of its own; the only shared pieces are Glide's per-context request managers
 * and caches.
 */
package com.ixveno.lightlibrary.utils.glide;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.DrawableResources;

public class ImageLoadUtils {

    /**
     * 判断Context是否已失效（为空，或所属Activity已结束、已销毁）
     *
     * @param context context
     */
    public static boolean isInValid(Context context) {
        // A null context counts as invalid, so every caller that checks it returns before touching
        // Glide.
        if (context == null) {
            return true;
        }

        // The host is inspected only on the main thread and only for non-Application contexts;
        // from a background thread, or for the application context, the method reports valid and
        // the load goes ahead.
        if (Util.isOnMainThread() && !(context instanceof Application)) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Glide refuses to start a load for a destroyed Activity by throwing, so a
                // finishing or destroyed Activity is reported invalid here.
                return activity == null || activity.isFinishing() || activity.isDestroyed();
            } else if (context instanceof ContextWrapper) {
                // Wrappers are unwrapped one level per call until an Activity or a non-wrapper
                // base is reached; for example, a themed wrapper around a finishing Activity
                // yields true, and a wrapper whose base is null yields true through the first
                // check.
                return isInValid(((ContextWrapper) context).getBaseContext());
            }
        }
        // A context that is neither an Activity nor a ContextWrapper, or any context seen off the
        // main thread, is treated as valid.
        return false;
    }

    /**
     * 暂停请求
     *
     * @param context context
     */
    public static void pauseRequest(Context context) {
        if (isInValid(context)) {
            return;
        }
        // Pauses the in-flight requests of the RequestManager tied to this context; they stay
        // paused until resumeRequest is called with a context that maps to the same manager.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复请求
     *
     * @param context context
     */
    public static void resumeRequest(Context context) {
        if (isInValid(context)) {
            return;
        }
        // Counterpart of pauseRequest; it has no effect when the context is invalid, so paused
        // requests of a dead host are left as they are.
        Glide.with(context).resumeRequests();
    }

    /**
     * glide清除内存缓存
     *
     * @param context context
     */
    public static void glideClearMemory(Context context) {
        // There is no validity check here because Glide.get returns the process-wide Glide
        // instance; Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * glide清除硬盘缓存
     *
     * @param context context
     */
    public static void glideClearDiskCache(Context context) {
        // Glide requires clearDiskCache to run off the main thread, so callers must invoke this
        // from a background thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * 加载圆形头像图片，异常时显示默认头像
     *
     * @param context   context
     * @param avatarUrl avatarUrl
     * @param imageView imageView
     */
    public static void loadCircleAvatarImageView(Context context, String avatarUrl, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // Delegates with the shared avatar drawable as placeholder; the four-argument overload
        // runs the same validity check again.
        loadCircleImageView(context, avatarUrl, imageView, DrawableResources.avatar);
    }

    /**
     * 加载圆形图片，异常时显示默认头像
     *
     * @param context   context
     * @param avatarUrl avatarUrl
     * @param imageView imageView
     */
    public static void loadCircleImageView(Context context, String avatarUrl, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // Same delegation and placeholder as loadCircleAvatarImageView, so both calls produce
        // identical requests.
        loadCircleImageView(context, avatarUrl, imageView, DrawableResources.avatar);
    }

    /**
     * 加载圆形图片,指定占位图和出错图
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     * @param resId     resId
     */
    public static void loadCircleImageViewWithErrorId(Context context, String url,
                                                      ImageView imageView, int resId) {
        if (isInValid(context)) {
            return;
        }

        // The same resId is both the placeholder during loading and the error drawable on failure,
        // so a failed load leaves the view showing what it showed while loading.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(resId)
                        .error(resId))
                .into(imageView);
    }

    /**
     * 加载指定尺寸的图片，使用默认图库占位图
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     * @param width     width
     * @param height    height
     */
    public static void loadGalleryResImageView(Context context, String imgUrl, ImageView imageView,
                                               int width, int height) {
        if (isInValid(context)) {
            return;
        }

        // override asks Glide to decode at width by height pixels instead of the view's measured
        // size; the gallery default is only a placeholder, and no error drawable is set.
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .placeholder(DrawableResources.default_gallery)
                        .override(width, height))
                .into(imageView);
    }

    /**
     * 加载Gif图片
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     */
    public static void loadGif(Context context, String imgUrl, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // asGif makes Glide decode the source as an animated GIF; a source that is not a GIF fails
        // to load.
        Glide.with(context)
                .asGif()
                .load(imgUrl)
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     * @param options   options
     */
    public static void loadImage(Context context, String imgUrl, ImageView imageView,
                                 @NonNull BaseRequestOptions<?> options) {
        if (isInValid(context)) {
            return;
        }

        // All placement, caching and transform choices come from the caller's options, which must
        // not be null.
        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 以Gif方式加载网络图片
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     * @param options   options
     */
    public static void loadImageAsGIF(Context context, String imgUrl, ImageView imageView,
                                      @NonNull BaseRequestOptions<?> options) {
        if (isInValid(context)) {
            return;
        }

        // Combines GIF decoding with the caller's options, so any transform in them must work on
        // GIF resources.
        Glide.with(context)
                .asGif()
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 以Bitmap方式加载网络图片
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     * @param options   options
     */
    public static void loadImageAsBitmap(Context context, String imgUrl, ImageView imageView,
                                         @NonNull BaseRequestOptions<?> options) {
        if (isInValid(context)) {
            return;
        }

        // asBitmap decodes a single Bitmap, so an animated source shows one still frame.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 在Fragment中加载网络图片
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     * @param options   options
     */
    public static void loadImageInFragment(Fragment context, String imgUrl,
                                           @NonNull BaseRequestOptions<?> options, ImageView imageView) {
        // Fragment overloads check the fragment and its Activity directly instead of calling
        // isInValid; a detached fragment, or one whose Activity is missing, finishing or
        // destroyed, starts no load.
        if (context != null && !context.isDetached() && context.getActivity() != null &&
                !context.getActivity().isFinishing() && !context.getActivity().isDestroyed()) {
            // Passing the Fragment ties the request to the fragment's lifecycle, so it is paused
            // and cleared with the fragment rather than with the whole Activity.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 通过Uri加载图片
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     * @param options   options
     */
    public static void loadImageWithUri(Context context, Uri imgUrl, ImageView imageView,
                                        @NonNull BaseRequestOptions<?> options) {
        if (isInValid(context)) {
            return;
        }

        // Same request as loadImage with options, but the model is a Uri, such as a content or
        // file Uri.
        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageRotate(Context context, String imgUrl, ImageView imageView,
                                       float rotate) {
        if (isInValid(context)) {
            return;
        }

        // DiskCacheStrategy.NONE is set on the builder before the options are applied, so this
        // load neither reads nor writes the disk cache; the rotation comes from RotateTransform
        // with the given angle.
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(new RequestOptions().transform(new RotateTransform(rotate)))
                .into(imageView);
    }

    public static void loadImageViewDynamicGif(Context context, String imgUrl, ImageView imageView,
                                               int defaultId) {
        if (isInValid(context)) {
            return;
        }

        // RESOURCE keeps the decoded result in the disk cache rather than the raw downloaded data;
        // PREFER_ARGB_8888 asks for full 32-bit colour frames.
        Glide.with(context)
                .asGif()
                .load(imgUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .placeholder(defaultId))
                .into(imageView);
    }

    public static void loadImageViewDynamicGif(Context context, String imgUrl, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // Supplies the shared default image as placeholder and delegates to the four-argument GIF
        // overload.
        loadImageViewDynamicGif(context, imgUrl, imageView, DrawableResources.default_image);
    }

    /**
     * 加载本地资源图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     */
    public static void loadImage(Context context, int url, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // The int model is treated as a drawable resource id, loaded with Glide's default options.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     * @param options   options
     */
    public static void loadImage(Context context, int url, ImageView imageView, @NonNull BaseRequestOptions<?> options) {
        if (isInValid(context)) {
            return;
        }

        // Resource-id load with caller options, which must not be null.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 通过Uri加载图片
     *
     * @param context   context
     * @param uri       uri
     * @param imageView imageView
     */
    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // Uri load with Glide's default options: no placeholder, no error drawable, no transform.
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    public static void loadImageAsGIF(Context context, @DrawableRes int url, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }
        // The @DrawableRes annotation lets lint flag ids that are not drawables; the resource is
        // decoded as a GIF.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     */
    public static void loadResImageView(Context context, int url, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // Builds the same request as the two-argument resource overload of loadImage.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载指定尺寸的本地资源图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     * @param width     width
     * @param height    height
     */
    public static void loadResImageView(Context context, int url, ImageView imageView, int width, int height) {
        if (isInValid(context)) {
            return;
        }

        // Resource load at a fixed width by height with the default image as placeholder and no
        // error drawable.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(DrawableResources.default_image)
                        .override(width, height))
                .into(imageView);
    }

    /**
     * 加载本地Gif资源图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     */
    public static void loadResImageViewDynamicGif(Context context, int url, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // Disk caching is turned off for this local GIF, so each call decodes the resource again;
        // the default image shows while frames are decoded.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(DrawableResources.default_image))
                .into(imageView);
    }

    /**
     * 加载指定尺寸的本地Gif资源图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     * @param width     width
     * @param height    height
     */
    public static void loadResImageViewDynamicGif(Context context, int url, ImageView imageView, int width, int height) {
        if (isInValid(context)) {
            return;
        }

        // Same as the three-argument resource GIF overload, plus a fixed decode size.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(DrawableResources.default_image)
                        .override(width, height))
                .into(imageView);
    }

    /**
     * 加载圆形本地资源图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     */
    public static void loadResCircleImageView(Context context, int url, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // The placeholder is the very resource being loaded; Glide does not transform
        // placeholders, so it appears uncropped until the circle-cropped result arrives.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(url))
                .into(imageView);
    }

    public static void loadResRoundImageView(Context context, int url, ImageView imageView, int radiusDp) {
        if (isInValid(context)) {
            return;
        }

        // radiusDp is handed to RoundedCornersTransform unchanged, with no unit conversion in this
        // method.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransform(radiusDp))
                        .placeholder(DrawableResources.default_image))
                .into(imageView);
    }

    /**
     * Loads a local image file path as a thumbnail and chooses the view's scale type from the
     * file's own aspect ratio before the request starts.
     */
    public static void loadLocationThumbnail(Context context, ImageView imageView, String url,
                                             int width, int height) {
        if (isInValid(context)) {
            return;
        }

        // A null or empty path starts no load, so the view keeps whatever drawable it already had.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 读取本地图片尺寸，按宽高比选择缩放方式
        int imgHight = 0, imgWidth = 0;
        boolean isDefaultStyle = true;
        // The extension is the text from the last dot onward, and ins > 0 rejects a dot in the
        // first position; for example, "/sdcard/DCIM/a.JPG" gives ".jpg" after lowercasing, which
        // matches the list.
        int ins = url.lastIndexOf(".");
        if (ins > 0) {
            String lowerCase = url.substring(ins, url.length()).toLowerCase();
            if (lowerCase.equals(".jpg") || lowerCase.equals(".jpeg") || lowerCase.equals(".png")
                    || lowerCase.equals(".bmp") || lowerCase.equals(".webp")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile reads only the header to fill outWidth
                // and outHeight and allocates no pixels; its null return is ignored.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(url, options);
                // When the file cannot be read or decoded the dimensions are not positive, so the
                // check below is skipped and isDefaultStyle stays true.
                imgHight = options.outHeight;
                imgWidth = options.outWidth;
            }
        }

        if (imgHight > 0 && imgWidth > 0) {
            // Height is divided by width: a 1000 wide by 1200 high image gives 1.2, at most 16/9
            // (about 1.78), so CENTER_CROP; a 1000 by 3000 image gives 3.0, so MATRIX.
            float pictureProportion = (float) imgHight / (float) imgWidth;
            if (pictureProportion <= 16f / 9f) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imageView.setScaleType(ImageView.ScaleType.MATRIX);//使用图片的原始大小
            }
            // The flag is false only when real dimensions were read and a scale type was set; it
            // is passed on to ImageScaleListener with the view and target size.
            isDefaultStyle = false;
        }

        // dontAnimate drops the default transition; the default image serves as both placeholder
        // and error, and the decode size is fixed at width by height.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(DrawableResources.default_image)
                        .dontAnimate()
                        .error(DrawableResources.default_image)
                        .override(width, height))
                .listener(new ImageScaleListener(isDefaultStyle, imageView, width, height))
                .into(imageView);
    }

    /**
     * The URL is rewritten through OssImageUtils.getImageUrl with the target and source sizes,
     * then loaded through FitStartTransform.
     */
    public static void loadStudyLife(Context context, ImageView imageView, String url,
                                     int width, int height, int sWidth, int sHeight, int thumbLevel) {
        if (isInValid(context)) {
            return;
        }

        // The parameter is reassigned, so the request below uses the rewritten URL.
        url = OssImageUtils.getImageUrl(url, width, height, sWidth, sHeight);

        // The default image is both placeholder and error drawable, and dontAnimate removes the
        // transition.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new FitStartTransform())
                        .placeholder(DrawableResources.default_image)
                        .dontAnimate()
                        .error(DrawableResources.default_image))
                .into(imageView);
    }

    /**
     * 圆形头像图片处理
     *
     * @param context     activity
     * @param url         图片地址
     * @param imageView   imageView
     * @param borderWidth 边框大小
     * @param borderColor 边框颜色
     */
    public static void loadStrokeCircleAvatarImageView(Context context, String url,
                                                       ImageView imageView, int borderWidth,
                                                       int borderColor) {
        if (isInValid(context)) {
            return;
        }

        // The avatar drawable becomes the placeholder; border width and colour are forwarded
        // unchanged.
        loadStrokeCircleImageView(context, url, imageView, DrawableResources.avatar, borderWidth, borderColor);
    }

    /**
     * 圆形头像图片处理
     *
     * @param context     activity
     * @param url         图片地址
     * @param imageView   imageView
     * @param borderWidth 边框大小
     * @param borderColor 边框颜色
     */
    public static void loadStrokeCircleImageView(Context context, String url, ImageView imageView,
                                                 int borderWidth, int borderColor) {
        if (isInValid(context)) {
            return;
        }

        // Same as the avatar variant, but with the default image as placeholder.
        loadStrokeCircleImageView(context, url, imageView, DrawableResources.default_image, borderWidth, borderColor);
    }

    /**
     * Full stroke-circle overload: placeholder is defaultId and no error drawable is set.
     */
    public static void loadStrokeCircleImageView(Context context, String url, ImageView imageView,
                                                 int defaultId, int borderWidth, int borderColor) {
        if (isInValid(context)) {
            return;
        }

        // CircleCropTransform receives the context along with the border values; the placeholder
        // is shown without that transform.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CircleCropTransform(context, borderWidth, borderColor))
                        .placeholder(defaultId))
                .into(imageView);
    }

    /**
     * Loads the avatar URL at a fixed width by height with the caller's placeholder and no error
     * drawable.
     */
    public static void loadYunXinAvatar(Context context, int defaultId, String avatar,
                                        ImageView imageView, int width, int height) {
        if (isInValid(context)) {
            return;
        }

        Glide.with(context)
                .load(avatar)
                .apply(new RequestOptions()
                        .placeholder(defaultId)
                        .override(width, height))
                .into(imageView);
    }

    /**
     * Full circle-crop overload reached by both two-drawable helpers above; resId is only the
     * placeholder, so on failure Glide has no separate error drawable.
     */
    public static void loadCircleImageView(Context context, String url, ImageView imageView, int resId) {
        if (isInValid(context)) {
            return;
        }

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(resId))
                .into(imageView);
    }

    /**
     * Rounded-corner load with the caller's placeholder and no transition.
     */
    public static void loadRoundImageView(Context context, String url, ImageView imageView, int defaultId,
                                          int radiusDp) {
        if (isInValid(context)) {
            return;
        }

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransform(radiusDp))
                        .dontAnimate()
                        .placeholder(defaultId))
                .into(imageView);
    }

    public static void loadRoundImageView(Context context, String url, ImageView imageView, int radiusDp,
                                          int width, int height) {
        if (isInValid(context)) {
            return;
        }

        // override is set on the builder after apply, so the fixed size still joins the request;
        // this overload sets no placeholder or error drawable.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransform(radiusDp))
                        .dontAnimate())
                .override(width, height)
                .into(imageView);
    }

    public static void loadRoundImageView(Context context, String url, ImageView imageView, int radiusDp) {
        if (isInValid(context)) {
            return;
        }

        // Supplies the default image as placeholder and delegates to the five-argument overload.
        loadRoundImageView(context, url, imageView, DrawableResources.default_image, radiusDp);
    }

    public static void loadRoundAvatarImageView(Context context, String avatar, ImageView imageView, int radius) {
        if (isInValid(context)) {
            return;
        }

        // Uses the default image, not the avatar drawable, as placeholder, so its requests match
        // loadRoundImageView with a radius.
        loadRoundImageView(context, avatar, imageView, DrawableResources.default_image, radius);
    }

    public static void loadThumbnail(Context context, ImageView imageView, String url,
                                     int width, int height, int sWidth, int sHeight, int thumbLevel) {
        // Delegates with the default image, which the nine-argument overload uses as both
        // placeholder and error.
        loadThumbnail(context, imageView, url, width, height, sWidth, sHeight, thumbLevel,
                DrawableResources.default_image);
    }

    public static void loadThumbnail(Context context, ImageView imageView, String url,
                                     int width, int height, int sWidth, int sHeight, int thumbLevel,
                                     int errorPicRes) {
        if (isInValid(context)) {
            return;
        }

        // The style string from getImageResizeStyle is appended to the URL as-is, with no
        // separator added here.
        url += OssImageUtils.getImageResizeStyle(width, height, thumbLevel);

        // errorPicRes is used as both the placeholder and the error drawable.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new FitStartTransform())
                        .placeholder(errorPicRes)
                        .dontAnimate()
                        .error(errorPicRes))
                .into(imageView);
    }

    public static void loadImageView(Activity context, String url, int errorRes, int placeholderId,
                                     ImageView view) {
        // Activity overloads check the Activity directly, so unlike isInValid the check also
        // applies off the main thread.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(placeholderId)
                        .error(errorRes))
                .into(view);
    }

    /**
     * 使用默认占位图和出错图
     *
     * @param context   context
     * @param url       图片地址
     * @param imageView imageView
     */
    public static void loadImageView(Activity context, String url, ImageView imageView) {
        // Same Activity check; the default image is both placeholder and error drawable.
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(DrawableResources.default_image)
                        .error(DrawableResources.default_image))
                .into(imageView);
    }

    /**
     * 指定占位图和出错图
     *
     * @param context     context
     * @param urlOrId     urlOrId
     * @param errorRes    errorRes
     * @param placeholder placeholder
     * @param imageView   imageView
     */
    public static void loadImageView(Context context, String urlOrId, int errorRes,
                                     int placeholder, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // urlOrId is passed to Glide as a String model, whatever form it takes.
        Glide.with(context)
                .load(urlOrId)
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(errorRes))
                .into(imageView);
    }

    /**
     * 使用默认占位图和出错图
     *
     * @param context   context
     * @param imgUrl    imgUrl
     * @param imageView imageView
     */
    public static void loadImageView(Context context, String imgUrl, ImageView imageView) {
        if (isInValid(context)) {
            return;
        }

        // Same defaults as the Activity overload, but with dontAnimate added.
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .placeholder(DrawableResources.default_image)
                        .dontAnimate()
                        .error(DrawableResources.default_image))
                .into(imageView);
    }

    /**
     * 使用默认占位图和出错图
     *
     * @param context context
     * @param imgUrl  imgUrl
     * @param view    view
     */
    public static void loadImageView(Fragment context, String imgUrl, ImageView view) {
        if (context != null && !context.isDetached() && context.getActivity() != null &&
                !context.getActivity().isFinishing() && !context.getActivity().isDestroyed()) {
            // Fragment-scoped load with the default image as both placeholder and error drawable.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .placeholder(DrawableResources.default_image)
                            .error(DrawableResources.default_image))
                    .into(view);
        }
    }

    /**
     * Loads a drawable resource at a fixed width by height for an Activity, with no placeholder or
     * error drawable.
     */
    public static void loadImageViewSetOverride(Activity context, int logo, ImageView imageView,
                                                int width, int height) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }

        Glide.with(context)
                .load(logo)
                .apply(new RequestOptions()
                        .override(width, height))
                .into(imageView);
    }

    /**
     * 指定占位图和出错图
     *
     * @param context      context
     * @param imgUrl       imgUrl
     * @param view         view
     * @param placeholders placeholders
     * @param errorRes     errorRes
     */
    public static void loadImageView(Fragment context, String imgUrl, int placeholders, int errorRes, ImageView view) {
        if (context != null && !context.isDetached() && context.getActivity() != null &&
                !context.getActivity().isFinishing() && !context.getActivity().isDestroyed()) {
            // Fragment-scoped load with the caller's placeholder and error drawables.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .placeholder(placeholders)
                            .error(errorRes))
                    .into(view);
        }
    }

    public static void loadImageView(Context context, String imgUrl, ImageView imageView, int errorRes) {
        if (isInValid(context)) {
            return;
        }

        // errorRes is used only as the placeholder; no error drawable is set on this request.
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions().placeholder(errorRes))
                .into(imageView);
    }

    public static void loadImageView(Context context, String imgUrl, ImageView imageView, int width, int height) {
        if (isInValid(context)) {
            return;
        }

        // Fixed-size URL load with the default image as placeholder and no error drawable.
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .placeholder(DrawableResources.default_image)
                        .override(width, height))
                .into(imageView);
    }

}
