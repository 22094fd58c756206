/*
 * Builds one pager page for a single image. The constructor uses the image's height-to-width ratio
 * to choose a content height relative to screen width, a scale mode and a type code. It then
 * stacks an optional blurred backdrop, the image and an optional label inside a resize container.
 * setImageUrl loads the image with Glide, and ImageScaleListener uses the type code and content
 * height to set the image matrix once the drawable arrives.
 */
package com.ixveno.light.widget.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

final class DynamicHeightItemView extends FrameLayout implements ViewPagerItemProvider {
    final ImageView imageView;
    private TextView longTextView;
    private final ImageView blurView;
    private final FrameLayout resizeContainer;
    /**
     * Natural page height in pixels, set by the constructor and read by ImageScaleListener and
     * through getOriginContentHeight.
     */
    int originContentHeight;
    private final float imageWidth;
    private final float imageHeight;
    /**
     * Height divided by width, so tall images give values above 1; a zero width gives infinity or
     * NaN, and both fall to the last branch.
     */
    private float aspectRatio = 1.0F;
    final int screenWidth;
    private final DynamicHeightItemInterface itemInterface;
    /**
     * Read by ImageScaleListener: 0 keeps the constructor's scale mode, 1 scales by height, 2 by
     * width, and 3 by height with horizontal centring.
     */
    private Integer type = 0;
    /**
     * Set by addLayers; when true, setImageUrl also loads a blurred copy into blurView.
     */
    private Boolean showLayer = false;
    private HashMap _$_findViewCache;

    public DynamicHeightItemView(Context context, DynamicHeightItemInterface dynamicHeightViewPagerItemInterface, float imageWidth, float imageHeight) {
        super(context);
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.itemInterface = dynamicHeightViewPagerItemInterface;
        this.resizeContainer = new FrameLayout(context);
        this.imageView = new ImageView(context);
        this.blurView = new ImageView(context);
        this.blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.aspectRatio = this.imageHeight / this.imageWidth;
        this.screenWidth = ScreenUtils.getWidth(context);
        this.originContentHeight = this.screenWidth;
        // Content height and scale mode depend on the image's height/width ratio
        if (this.aspectRatio >= 0.0F && this.aspectRatio <= 0.5625F) {
            this.addLayers(false);
            // Exactly 9/16 gives a 9:16 box of screen width, and type stays 0.
            if (this.aspectRatio == 0.5625F) {
                this.originContentHeight = (int) (9.0F * (float) this.screenWidth / (float) 16);
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // Ratios below 9/16 get a 3/4-width box, e.g. 810 px on a 1080 px screen, and type 1.
            if (this.aspectRatio < 0.5625F) {
                this.addLongTextView(false);
                this.originContentHeight = (int) (3.0F * (float) this.screenWidth / (float) 4);
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.type = 1;
            }
        } else if (this.aspectRatio >= 0.5625F && this.aspectRatio <= 1.7777778F) {
            this.addLayers(false);
            this.originContentHeight = (int) ((float) this.screenWidth * this.imageHeight / this.imageWidth);
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (this.aspectRatio >= 1.7777778F && this.aspectRatio <= 2.2222223F) {
            this.addLayers(true);
            this.originContentHeight = (int) (16.0F * (float) this.screenWidth / (float) 9);
            this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
            this.type = 3;
        } else {
            this.addLayers(false);
            this.addLongTextView(true);
            this.originContentHeight = (int) (16.0F * (float) this.screenWidth / (float) 9);
            this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
            this.type = 2;
        }

        // Only the container is added to this view, at the content height, so the page starts at
        // its natural height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, this.originContentHeight);
        this.addView(this.resizeContainer, layoutParams);
    }

    public final Integer getType() {
        return this.type;
    }

    public final TextView getLongTextView() {
        return this.longTextView;
    }

    public final void setShowLayer(Boolean showLayer) {
        this.showLayer = showLayer;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setLongTextView(TextView longTextView) {
        this.longTextView = longTextView;
    }

    public final Boolean getShowLayer() {
        return this.showLayer;
    }

    @Override
    public DynamicHeightItemInterface getViewPagerItemInterface() {
        return this.itemInterface;
    }

    /**
     * The backdrop is added before the image, so the image draws above it.
     */
    private final void addLayers(boolean showLayer) {
        this.showLayer = showLayer;
        if (showLayer) {
            this.resizeContainer.addView(this.blurView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 49));
        }

        this.resizeContainer.addView(this.imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 49));
    }

    /**
     * Builds a small label added after the image, so it draws on top; isLong selects its text, and
     * the new label replaces any earlier reference.
     */
    private final void addLongTextView(boolean isLong) {
        TextView textView = new TextView(this.getContext());
        Context context = textView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        textView.setBackground(context.getResources().getDrawable(R.drawable.common_corners_11_black));
        textView.setText(isLong ? "\u957f\u56fe" : "\u5bbd\u56fe");
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
        textView.setTextColor(Color.WHITE);
        this.longTextView = textView;

        // The size and margins are converted from dp, so the label looks the same across screen
        // densities.
        LayoutParams params = new LayoutParams((int) ScreenUtils.dp2px(32.0F), (int) ScreenUtils.dp2px(22.0F), 80);
        params.bottomMargin = (int) ScreenUtils.dp2px(14.0F);
        params.leftMargin = (int) ScreenUtils.dp2px(19.0F);
        this.resizeContainer.addView(this.longTextView, params);
    }

    public final View getResizeView() {
        return this.resizeContainer;
    }

    public final int getOriginContentHeight() {
        return this.originContentHeight;
    }

    public final void init(Function1<? super ImageView, Unit> invoke) {
        Intrinsics.checkParameterIsNotNull(invoke, "invoke");
        invoke.invoke(this.imageView);
    }

    /**
     * Nothing loads when ImageLoadUtils reports the context invalid. Otherwise the resize suffix
     * asks for the larger of screen width and image width, and the larger of content height and
     * image height.
     */
    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        if (!ImageLoadUtils.isInValid(this.getContext())) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.getContext()).load(imageUrl + OssImageUtils.getImageResize(Math.max(this.screenWidth, (int) this.imageWidth), Math.max(this.originContentHeight, (int) this.imageHeight))).placeholder(R.color.gray_e4e4e4).transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.listener(new ImageScaleListener(this)).into(this.imageView);
            if (this.showLayer) {
                // Reuses the variable for a separate request that fetches a blurred version of the
                // same URL.
                requestBuilder = Glide.with(this.getContext()).load(OssImageUtils.getBlurImage(imageUrl, 45, 45)).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.default_image).error(R.drawable.default_image);
                requestBuilder.into(this.blurView);
            }
        }

    }

    /**
     * Caches each lookup by id; a null result is stored but counts as absent, so a miss is looked
     * up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
