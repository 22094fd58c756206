/*
 * Wraps one content child in a FrameLayout together with four overlay pages (loading, empty, error
 * and no network) and, for each of the five known status values, leaves exactly one of them or the
 * content visible through setStatus. Page texts, images, sizes and colors come from the static
 * sConfig. sConfig is read when the XML constructor resolves the background and when
 * onFinishInflate runs initViews, so global settings must be made before a layout is inflated to
 * affect it. The fluent setters then adjust one instance's pages afterwards. Both reload buttons
 * route clicks to the single OnReloadListener.
 */
package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.StyleableResources;
import com.ixveno.lightlibrary.util.DensityUtils;

/**
 * Must be inflated from XML with at most one child. setStatus and every page setter dereference
 * views that are created only in onFinishInflate, so they throw on an instance built in code or
 * used before inflation finishes.
 */
public class LoadingLayout extends FrameLayout
{
    /**
     * Status codes accepted by setStatus; any other value is stored in status but changes no
     * visibility.
     */
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;
    public static final int Loading=4;

    /**
     * 全局配置，可进行一些通用设置，无需每次使用LoadingPage都要单独设置
     */
    private static LoadingLayoutConfig sConfig=new LoadingLayoutConfig();

    /**
     * Shared by both reload buttons' click listeners; while null, reload clicks do nothing.
     */
    OnReloadListener onReloadListener;

    private Context context;

    /**
     * Read from isFirstVisible; when false, onFinishInflate hides the content child so a status
     * page is seen first.
     */
    private boolean firstVisible;

    /**
     * A resolved ARGB color value, not a resource id, applied to the four pages in initViews.
     */
    private int pageBackground;

    /**
     * The single XML child captured in onFinishInflate; setStatus shows it only for Success.
     */
    private View contentView;
    /**
     * Per-instance loading page installed by setLoadingPage; while it is non-null, setStatus
     * toggles it instead of globalLoadingPage.
     */
    private View loadingPage;   //加载中页面
    /**
     * Loading page built from the global config; it is removed from the hierarchy once a
     * per-instance page is installed.
     */
    private View globalLoadingPage; //公共加载中页面
    private View errorPage;     //错误页面
    private View emptyPage;     //空页面
    private View noNetworkPage; //网络不可用页面
    /**
     * Container inside the no-network page whose RelativeLayout rules cancelOriginGravity
     * rewrites.
     */
    private LinearLayout noNetworkLayout;
    /**
     * Last value passed to setStatus; it reads as Success (0) before the first call.
     */
    private int status;
    private ImageView errorImage;
    private ImageView emptyImage;
    private ImageView noNetworkImage;
    private ImageView emptyBigImage;
    private TextView emptyText;
    private TextView errorText;
    private TextView noNetworkText;
    private TextView noNetworkText2;
    private TextView errorReloadButton;
    private TextView noNetworkReloadButton;
    /**
     * Optional view inside the no-network page; it may be null, which setStatusBarShow tolerates.
     */
    private View statusBar;

    /**
     * Leaves firstVisible false and pageBackground 0. onFinishInflate, and with it initViews, runs
     * only when the layout is inflated from XML.
     */
    public LoadingLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Leaves the XML attributes unread, so firstVisible and pageBackground keep their field
     * defaults.
     */
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Reads isFirstVisible and pageBackground from the XML; the TypedArray is recycled as soon
        // as both are read.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.LoadingLayout);

        // Defaults to false, so content starts hidden unless the attribute is true.
        firstVisible= a.getBoolean(StyleableResources.LoadingLayout_isFirstVisible,false);

        // Falls back to the global config color (transparent by default) when the attribute is absent.
        pageBackground=a.getColor(StyleableResources.LoadingLayout_pageBackground, ContextCompat.getColor(LoadingLayout.this.context,sConfig.pageBackground));
        a.recycle();
    }

    /**
     * Builds the four status pages from sConfig, styles them and adds them above the content
     * child. It runs once from onFinishInflate, after contentView is captured, so index 0 remains
     * the content.
     */
    private void initViews() {
        // A ready-made View in the config takes precedence over the layout id; otherwise a fresh
        // page is inflated for this instance.
        if (sConfig.loadingPageView == null) {
            globalLoadingPage = LayoutInflater.from(context).inflate(sConfig.loadingPageLayout, null);
        } else {
            globalLoadingPage = sConfig.loadingPageView;
        }
        // Whichever source is used must contain empty_text and empty_img views, because both are
        // dereferenced below.
        if (sConfig.emptyView == null) {
            emptyPage = LayoutInflater.from(context).inflate(sConfig.emptyLayout, null);
        } else {
            emptyPage = sConfig.emptyView;
        }
        // Error and no-network pages always come from the library layouts; only their contents are
        // configurable.
        errorPage = LayoutInflater.from(context).inflate(LayoutIds.widget_error_page, null);
        noNetworkPage = LayoutInflater.from(context).inflate(LayoutIds.widget_nonetwork_page, null);


        // Starts without a per-instance loading page, so setStatus uses globalLoadingPage until
        // setLoadingPage is called.
        loadingPage=null;

        emptyText = emptyPage.findViewById(ResourceIds.empty_text);
        emptyImage = emptyPage.findViewById(ResourceIds.empty_img);
        emptyBigImage = emptyPage.findViewById(ResourceIds.empty_big_img);

        errorText = errorPage.findViewById(ResourceIds.error_text);
        errorImage = errorPage.findViewById(ResourceIds.error_img);
        errorReloadButton = errorPage.findViewById(ResourceIds.error_reload_btn);
        noNetworkImage = noNetworkPage.findViewById(ResourceIds.no_network_img);
        noNetworkText = noNetworkPage.findViewById(ResourceIds.no_network_text);
        noNetworkText2 = noNetworkPage.findViewById(ResourceIds.no_network_text2);
        statusBar = noNetworkPage.findViewById(ResourceIds.status_bar);
        noNetworkReloadButton = noNetworkPage.findViewById(ResourceIds.no_network_reload_btn);
        noNetworkLayout = noNetworkPage.findViewById(ResourceIds.ll_not_network);
        // Both buttons end in onReloadListener.onReload, with the clicked button as argument.
        errorReloadButton.setOnClickListener(new LoadingReloadClickListener());
        noNetworkReloadButton.setOnClickListener(new LoadingReloadTapListener());

        errorText.setText(sConfig.errorText);
        emptyText.setText(sConfig.emptyText);
        noNetworkText.setText(sConfig.noNetworkText);
        noNetworkText2.setText(sConfig.noNetworkText2);
        //设置文字大小
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sConfig.errorTextSize);
        // All configured sizes are applied as dp, not sp, so they do not follow the system font
        // scale.
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sConfig.emptyTextSize);
        noNetworkText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sConfig.noNetworkTextSize);

        // Config colors are resource ids resolved here with this context; noNetworkText2 alone
        // uses its own color.
        errorText.setTextColor(ContextCompat.getColor(context,sConfig.tipTextColor));
        emptyText.setTextColor(ContextCompat.getColor(context,sConfig.tipTextColor));
        noNetworkText.setTextColor(ContextCompat.getColor(context,sConfig.tipTextColor));
        noNetworkText2.setTextColor(ContextCompat.getColor(context,sConfig.noNetworkText2Color));

        //图片资源
        errorImage.setImageResource(sConfig.errorImage);
        emptyImage.setImageResource(sConfig.emptyImage);
        noNetworkImage.setImageResource(sConfig.noNetworkImage);

        //重试按钮
        errorReloadButton.setBackgroundResource(sConfig.reloadButtonBackground);
        noNetworkReloadButton.setBackgroundResource(sConfig.reloadButtonBackground);
        errorReloadButton.setText(sConfig.reloadButtonText);
        noNetworkReloadButton.setText(sConfig.reloadButtonText);
        errorReloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sConfig.reloadButtonTextSize);
        noNetworkReloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sConfig.reloadButtonTextSize);
        errorReloadButton.setTextColor(ContextCompat.getColor(context, sConfig.reloadButtonTextColor));
        noNetworkReloadButton.setTextColor(ContextCompat.getColor(context, sConfig.reloadButtonTextColor));

        // -1 is the config's unset marker and keeps the layout's size. Any other value is treated
        // as dp and converted to pixels, because TextView.setHeight and setWidth take pixels.
        if (sConfig.reloadButtonHeight != -1) {
            errorReloadButton.setHeight(DensityUtils.dip2px(context, sConfig.reloadButtonHeight));
            noNetworkReloadButton.setHeight(DensityUtils.dip2px(context, sConfig.reloadButtonHeight));
        }

        if (sConfig.reloadButtonWidth != -1) {
            errorReloadButton.setWidth(DensityUtils.dip2px(context, sConfig.reloadButtonWidth));
            noNetworkReloadButton.setWidth(DensityUtils.dip2px(context, sConfig.reloadButtonWidth));
        }
        // pageBackground already holds a color value, so no resource lookup is needed here.
        globalLoadingPage.setBackgroundColor(pageBackground);
        emptyPage.setBackgroundColor(pageBackground);
        errorPage.setBackgroundColor(pageBackground);
        noNetworkPage.setBackgroundColor(pageBackground);
        // FrameLayout draws later children on top and gives each the default MATCH_PARENT size.
        // The loading page is added last, so it sits above no-network, empty and error, all of
        // which are above the content at index 0. No visibility is set here; each page keeps its
        // layout's visibility until setStatus runs.
        addView(noNetworkPage);
        addView(emptyPage);
        addView(errorPage);
        addView(globalLoadingPage);
    }
    /**
     * Returns the shared static instance. Changes made through it reach only layouts inflated
     * afterwards, because its values are applied to views during initViews.
     */
    public static LoadingLayoutConfig getConfig() {
        return sConfig;
    }

    /**
     * false is a no-op. true switches the no-network content from centered in both directions to
     * horizontally centered only. This requires its parent to be a RelativeLayout, since the
     * params are cast to RelativeLayout.LayoutParams.
     */
    public void cancelOriginGravity(boolean isCancel) {
        if(!isCancel){
            return;
        }
        //取消居中，改为水平居中
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noNetworkLayout.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        noNetworkLayout.setLayoutParams(layoutParams);
    }

    public View getGlobalLoadingPage() {
        return globalLoadingPage;
    }

    /**
     * null until setLoadingPage is called.
     */
    public View getLoadingPage() {
        return loadingPage;
    }

    public int getStatus() {
        return status;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // At most one child is allowed. It is taken as contentView before initViews adds the
        // status pages, so getChildAt(0) still refers to the XML child.
        if (getChildCount() > 1) {
            throw new IllegalStateException("LoadingLayout can host only one direct child");
        }

        contentView = getChildAt(0);

        if(!firstVisible){
            //内容布局默认隐藏
            contentView.setVisibility(GONE);

        }

        initViews();
    }
    /**
     * 设置loading、empty、error、nonetwork的背景色，不包括content的背景色
     */
    public LoadingLayout setDefineBackgroundColor(@ColorRes int color) {
        //各个界面背景色
        if(loadingPage==null){
            // color is a resource id. When a per-instance loading page exists, only that page is
            // recolored, since globalLoadingPage has already been removed.
            globalLoadingPage.setBackgroundColor(ContextCompat.getColor(context,color));
        }else{
            loadingPage.setBackgroundColor(ContextCompat.getColor(context,color));
        }
        errorPage.setBackgroundColor(ContextCompat.getColor(context, color));
        emptyPage.setBackgroundColor(ContextCompat.getColor(context, color));
        noNetworkPage.setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * 设置empty的大图片
     */
    public LoadingLayout setEmptyBigImage(@DrawableRes int image) {
        // Switches the empty page to big-image mode by showing the big image and hiding the small
        // image and the text; setEmptyText(int) reverses this.
        emptyBigImage.setImageResource(image);
        emptyBigImage.setVisibility(VISIBLE);

        emptyImage.setVisibility(GONE);
        emptyText.setVisibility(GONE);

        return this;
    }

    /**
     * 设置empty图片
     */
    public LoadingLayout setEmptyImage(@DrawableRes int image) {
        // 0 is treated as no image and hides the view instead of loading a resource.
        if(image==0){
            emptyImage.setVisibility(GONE);
        }else{
            emptyImage.setVisibility(VISIBLE);
        emptyImage.setImageResource(image);
        }
        return this;
    }

    public LoadingLayout setEmptyImageVisible(boolean isVisble) {
        if (isVisble) {
            emptyImage.setVisibility(VISIBLE);

        } else {
            emptyImage.setVisibility(GONE);
        }
        return this;
    }

    public LoadingLayout setEmptyMargin(int margin) {
        // The empty page carries FrameLayout params, which are MarginLayoutParams. This sets the
        // top margin in pixels and zeroes the other three.
        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) emptyPage.getLayoutParams();

        params.setMargins(0,margin,0,0);
        return this;
    }

    /**
     * 设置empty的文字内容
     */
    public LoadingLayout setEmptyText(String text) {
        // Changes only the text; image and text visibility are left as they are, unlike the
        // @StringRes overload.
        emptyText.setText(text);
        return this;
    }

    /**
     * 设置empty的文字内容
     */
    public LoadingLayout setEmptyText(@StringRes int text) {
        // Text-only mode: both images are hidden before the text is shown.
        emptyBigImage.setVisibility(GONE);
        emptyImage.setVisibility(GONE);
        emptyText.setVisibility(VISIBLE);

        emptyText.setText(text);
        return this;
    }
    public LoadingLayout setEmptyText2(@StringRes int text) {
        // Shows the text without touching the images, so it can appear beneath an image set
        // earlier.
        emptyText.setVisibility(VISIBLE);
        emptyText.setText(text);
        return this;
    }

    /**
     * 设置empty内容文字的颜色
     */
    public LoadingLayout setEmptyTextColor(@ColorRes int color) {

        // color is a resource id resolved through getResources().
        emptyText.setTextColor(this.getResources().getColor(color));
        return this;
    }

    public LoadingLayout setEmptyTextMargin(int margin) {
        // Requires the empty text's parent to be a LinearLayout; a custom empty view with another
        // parent type throws ClassCastException here. The pixel margin replaces all four margins.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) emptyText.getLayoutParams();

        params.setMargins(0,margin,0,0);

        return this;
    }

    /**
     * 设置empty内容文字的大小
     */
    public LoadingLayout setEmptyTextSize(int sizeDp) {

        // Applied as dp.
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        return this;
    }

    /**
     * 设置error图片
     */
    public LoadingLayout setErrorImage(@DrawableRes int image) {
        // Changes only this instance's error image; the config's errorImage is untouched.
        errorImage.setImageResource(image);
        return this;
    }

    public LoadingLayout setErrorImageVisible(boolean isVisble) {
        if (isVisble) {
            errorImage.setVisibility(VISIBLE);

        } else {
            errorImage.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置error的文字内容
     */
    public LoadingLayout setErrorText(String text) {
        errorText.setText(text);
        return this;
    }


    /**
     * 设置error内容文字的颜色
     */
    public LoadingLayout setErrorTextColor(int color) {
        // Takes a color value, not a resource id, unlike setEmptyTextColor and
        // setNoNetworkTextColor.
        errorText.setTextColor(color);
        return this;
    }

    /**
     * 设置error内容文字的大小
     */
    public LoadingLayout setErrorTextSize(int sizeSp) {
        // sizeSp is applied as dp despite its name.
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp);
        return this;
    }

    /**
     * 设置已定义的loading所有内容
     */
    public LoadingLayout setLoadingPage(View convertView) {
        // Replaces any earlier per-instance page and removes the global one, then adds convertView
        // hidden and on top of the other pages. setStatus(Loading) makes it visible.
        // pageBackground is not applied to it.
        this.removeView(loadingPage);
        loadingPage = convertView;
        this.removeView(globalLoadingPage);
        //默认不显示
        loadingPage.setVisibility(GONE);
        this.addView(convertView);
        return this;
    }
    /**
     * 设置已定义的loading所有内容
     */
    public LoadingLayout setLoadingPage(@LayoutRes int convertView) {
        // Works like the View overload but inflates a new page from the layout id without a
        // parent, so the FrameLayout default MATCH_PARENT params are used.
        this.removeView(globalLoadingPage);
        this.removeView(loadingPage);

        loadingPage = LayoutInflater.from(context).inflate(convertView, null);
        //默认不显示
        loadingPage.setVisibility(GONE);
        this.addView(loadingPage);

        return this;
    }
    public void setMarginBottom(int bottom) {
        // Sets only the empty page's bottom margin, in pixels; the other margins stay as they are.
        ViewGroup.MarginLayoutParams  params= (ViewGroup.MarginLayoutParams) emptyPage.getLayoutParams();

        params.bottomMargin=bottom;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE; only the no-network button is affected.
     */
    public LoadingLayout setNetworkReloadBtnVisibility(int visibility) {
        noNetworkReloadButton.setVisibility(visibility);
        return this;
    }

    public void setNoNetBottom(int bottom) {
        // Sets only the no-network page's bottom margin, in pixels.
        ViewGroup.MarginLayoutParams  params= (ViewGroup.MarginLayoutParams) noNetworkPage.getLayoutParams();

        params.bottomMargin=bottom;
    }
    public void setNoNetWorkFirstMarginTop(int margin) {
        // Requires the no-network text's parent to be a LinearLayout; sets only its top margin, in
        // pixels.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)noNetworkText.getLayoutParams();
        params.topMargin=margin;
        noNetworkText.setLayoutParams(params);
    }

    public void setNoNetWorkSecondMarginTop(int margin) {
        // Same as above for the no-network reload button's top margin.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)noNetworkReloadButton.getLayoutParams();
        params.topMargin=margin;
        noNetworkReloadButton.setLayoutParams(params);
    }

    /**
     * 设置no_networks图片
     */
    public LoadingLayout setNoNetworkImage(@DrawableRes int image) {
        noNetworkImage.setImageResource(image);
        return this;
    }

    public LoadingLayout setNoNetworkImageVisible(boolean isVisble) {
        if (isVisble) {
            noNetworkImage.setVisibility(VISIBLE);

        } else {
            noNetworkImage.setVisibility(GONE);
        }
        return this;
    }

    public LoadingLayout setNoNetworkImgMargin(int margin) {
        // Replaces all four margins of the no-network image with a pixel top margin; its parent
        // must be a LinearLayout.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) noNetworkImage.getLayoutParams();
        params.setMargins(0,margin,0,0);
        return this;
    }

    /**
     * 设置no_network的文字内容
     */
    public LoadingLayout setNoNetworkText(String text) {

        noNetworkText.setText(text);
        return this;
    }

    /**
     * 设置no_network的文字内容
     */
    public LoadingLayout setNoNetworkText(@StringRes int resId) {

        noNetworkText.setText(resId);
        return this;
    }

    /**
     * 设置no_network内容文字的颜色
     */
    public LoadingLayout setNoNetworkTextColor(@ColorRes int color) {

        noNetworkText.setTextColor(this.getResources().getColor(color));
        return this;
    }

    /**
     * 设置no_network内容文字的大小
     */
    public LoadingLayout setNoNetworkTextSize(int sizeDp) {

        noNetworkText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        return this;
    }

    /**
     * 重新加载监听
     */
    public LoadingLayout setOnReloadListener(OnReloadListener reloadListener) {
        // One listener serves both reload buttons; passing null silences them.
        this.onReloadListener = reloadListener;
        return this;
    }

    public LoadingLayout setNoNetworkText2(String text2) {

        noNetworkText2.setText(text2);
        return this;
    }

    public LoadingLayout setNoNetworkTextColor2(@ColorRes int ColorId) {

        noNetworkText2.setTextColor(this.getResources().getColor(ColorId));
        return this;
    }
    public LoadingLayout setNoNetworkTextSize2(int sizeSp) {

        noNetworkText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp);
        return this;
    }

    /**
     * 设置重新加载的按钮样式
     */
    public LoadingLayout setReloadButtonBackgroundResource(@DrawableRes int drawableResId) {

        // Affects the no-network button only; the error page's button keeps the config background.
        noNetworkReloadButton.setBackgroundResource(drawableResId);
        return this;
    }

    public LoadingLayout setReloadButtonText(@NonNull String text) {
        // No-network button only; the error button keeps reloadButtonText from the config.
        noNetworkReloadButton.setText(text);
        return this;
    }

    /**
     * 设置重新加载按钮文字的颜色
     */
    public LoadingLayout setReloadButtonTextColor(@ColorRes int ColorId) {

        // Unlike the other reload-button setters, this recolors both the error and no-network
        // buttons.
        errorReloadButton.setTextColor(ContextCompat.getColor(context, ColorId));
        noNetworkReloadButton.setTextColor(ContextCompat.getColor(context, ColorId));
        return this;
    }


    /**
     * 设置重新加载按钮文字的大小
     */
    public LoadingLayout setReloadButtonTextSize(int sizeSp) {

        // No-network button only; the size is applied as dp.
        noNetworkReloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp);
        return this;
    }
    /**
     * 设置当前状态
     */

    public void setStatus(int status) {
        // status is stored before the switch, so getStatus reports even an unknown value. For each
        // known value, one of the content and the pages ends visible, and a custom loadingPage
        // stands in for globalLoadingPage in every branch. For example, setStatus(Loading)
        // followed by setStatus(Success) hides the loading page and shows the content.
        this.status = status;
        switch (status) {
            case Error:
                contentView.setVisibility(GONE);
                globalLoadingPage.setVisibility(GONE);
                emptyPage.setVisibility(GONE);
                errorPage.setVisibility(VISIBLE);
                noNetworkPage.setVisibility(GONE);
                if(loadingPage!=null){
                    loadingPage.setVisibility(GONE);
                }else{
                    globalLoadingPage.setVisibility(GONE);
                }
                break;
            case Empty:
                contentView.setVisibility(GONE);
                emptyPage.setVisibility(VISIBLE);
                errorPage.setVisibility(GONE);
                noNetworkPage.setVisibility(GONE);
                if(loadingPage!=null){
                    loadingPage.setVisibility(GONE);
                }else{
                    globalLoadingPage.setVisibility(GONE);
                }
                break;
            case No_Network:
                contentView.setVisibility(GONE);
                globalLoadingPage.setVisibility(GONE);
                emptyPage.setVisibility(GONE);
                errorPage.setVisibility(GONE);
                noNetworkPage.setVisibility(VISIBLE);
                if(loadingPage!=null){
                    loadingPage.setVisibility(GONE);
                }else{
                    globalLoadingPage.setVisibility(GONE);
                }
                break;
            case Loading:
                contentView.setVisibility(GONE);
                emptyPage.setVisibility(GONE);
                errorPage.setVisibility(GONE);
                noNetworkPage.setVisibility(GONE);
                if(loadingPage!=null){
                    loadingPage.setVisibility(VISIBLE);
                }else{
                    globalLoadingPage.setVisibility(VISIBLE);
                }
                break;
            case Success:
                contentView.setVisibility(VISIBLE);
                emptyPage.setVisibility(GONE);
                errorPage.setVisibility(GONE);
                noNetworkPage.setVisibility(GONE);
                if(loadingPage!=null){
                    loadingPage.setVisibility(GONE);
                }else{
                    globalLoadingPage.setVisibility(GONE);
                }
                break;
        }
    }

    public void setStatusBarShow(boolean isShow) {
        if (statusBar != null) {
            // Does nothing when the no-network layout has no status_bar view.
            statusBar.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Receives the clicked reload button, so one implementation can tell the error button from the
     * no-network one by the view.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /***
     * Config
     *
     */
    public static class LoadingLayoutConfig {
       /**
        * Defaults read by initViews: text fields hold literal strings, image fields hold drawable
        * ids and color fields hold color resource ids.
        */
       String emptyText="暂无数据";
       String errorText="加载失败，请点击重试···";
       String noNetworkText="无可用网络";
       String noNetworkText2="检查网络链接权限及当前网络状态";
       String reloadButtonText="重新加载";
       int emptyImage= DrawableResources.custom_empty;
        int errorImage=DrawableResources.error;

        int noNetworkImage=DrawableResources.custom_no_network;

        //重新加载按钮
        int reloadButtonBackground=DrawableResources.rectangle_1000dp_stroke_999999_bg_00000000;
        /**
         * Sizes are in dp, since initViews applies them with COMPLEX_UNIT_DIP.
         */
        int errorTextSize=13;
        int emptyTextSize=13;
        int noNetworkTextSize=15;
        int reloadButtonTextSize=15;

        int tipTextColor=ColorResources.c_333333;
        int noNetworkText2Color=ColorResources.c_999999;

        int reloadButtonTextColor=ColorResources.c_333333;
        /**
         * -1 means keep the layout's size; any other value is a size in dp.
         */
        int reloadButtonWidth=-1;
        int reloadButtonHeight=-1;

        int loadingPageLayout=LayoutIds.widget_loading_page;

        /**
         * When non-null, this view is used as the page instead of inflating loadingPageLayout;
         * emptyView takes precedence over emptyLayout in the same way.
         */
        View loadingPageView=null;
        int emptyLayout=LayoutIds.widget_empty_page;

        View emptyView=null;

        /**
         * A color resource id, resolved in the LoadingLayout constructor as the fallback page
         * background.
         */
        int pageBackground=ColorResources.transparent;

        /**
         * 设置全局loading布局
         */
        public LoadingLayoutConfig setLoadingPageLayout(@LayoutRes int convertLayoutId) {
            // Setters store values on this config and return the config for chaining.
            loadingPageLayout = convertLayoutId;
            return sConfig;
        }

        /**
         * 设置全部背景色
         */
        public LoadingLayoutConfig setAllPageBackgroundColor(@ColorRes int ColorId) {
            // Stored as a resource id and read only by the constructor, as the fallback when
            // pageBackground is not set in XML.
            pageBackground=ColorId;
            return sConfig;
        }
        /**
         * 设置全局loading所有内容
         */
        public LoadingLayoutConfig setLoadingPageView(View convertView) {
            loadingPageView = convertView;
            return sConfig;
        }

        /**
         * 设置全局 空的图片
         */
        public LoadingLayoutConfig setEmptyImage(@DrawableRes int image) {
            emptyImage = image;
            return this;
        }

        /**
         * 设置全局 emptyText
         */
        public LoadingLayoutConfig setEmptyText(@NonNull String text) {
            emptyText = text;
            return sConfig;
        }
        /**
         * 设置全局empty所有内容
         */
        public LoadingLayoutConfig setEmptyView(@LayoutRes int convertLayoutId) {
            // Used only while emptyView is null.
            emptyLayout = convertLayoutId;
            return sConfig;
        }
        /**
         * 设置全局empty所有内容
         */
        public LoadingLayoutConfig setEmptyView(View convertView) {
            // Takes precedence over the layout id once set.
            emptyView = convertView;
            return sConfig;
        }

        /**
         * 设置全局 错误图片
         */
        public LoadingLayoutConfig setErrorImage(@DrawableRes int image) {
            errorImage = image;
            return sConfig;
        }

        /**
         * 设置全局 errorText
         */
        public LoadingLayoutConfig setErrorText(@NonNull String text) {
            errorText = text;
            return sConfig;
        }

        /**
         * 设置 无网络图片
         */
        public LoadingLayoutConfig setNoNetworkImage(@DrawableRes int imageRes) {
            noNetworkImage = imageRes;
            return sConfig;
        }
        /**
         * 设置全局 无网络text
         */
        public LoadingLayoutConfig setNoNetworkText(@NonNull String text) {
            noNetworkText = text;
            return sConfig;
        }
        /**
         * 设置全局 noNetworkText2文字提示
         */
        public LoadingLayoutConfig setNoNetworkText2(@NonNull String text) {
            noNetworkText2 = text;
            return sConfig;
        }

        /**
         * 设置重新加载的按钮背景
         */
        public LoadingLayoutConfig setReloadButtonBackgroundResource(@DrawableRes int drawableRes) {
            reloadButtonBackground = drawableRes;
            return sConfig;
        }
        public LoadingLayoutConfig setReloadButtonText(@NonNull String text) {
            reloadButtonText = text;
            return sConfig;
        }

        /**
         * 设置重新加载按钮文字的颜色
         */
        public LoadingLayoutConfig setReloadButtonTextColor(@ColorRes int colorRes) {
            reloadButtonTextColor = colorRes;
            return sConfig;
        }

        /**
         * 设置重新加载按钮文字的大小
         */
        public LoadingLayoutConfig setReloadButtonTextSize(int textSizeDp) {
            reloadButtonTextSize = textSizeDp;
            return sConfig;
        }
        /**
         * 设置全局的所有文本字体的颜色
         */
        public LoadingLayoutConfig setAllTipTextColor(@ColorRes int color) {

            // Applies to the error, empty and first no-network texts; the second no-network text
            // keeps noNetworkText2Color.
            tipTextColor=color;
            return sConfig;
        }
        /**
         * 设置重新加载按钮的宽高
         */
        public LoadingLayoutConfig setReloadButtonWidthAndHeight(int DpWidth, int DpHeight) {
            // Both values are in dp; pass -1 for either to keep that dimension from the layout.
            reloadButtonWidth = DpWidth;
            reloadButtonHeight = DpHeight;
            return sConfig;
        }
        /**
         * 设置全局无网络文本字体的大小
         */
        public LoadingLayoutConfig setAllTipTextSize(int size) {
            // Changes only noNetworkTextSize; the error and empty sizes stay at 13.
            noNetworkTextSize=size;
            return sConfig;
        }
    }
    /**
     * Forwards error-page reload clicks; clicks are ignored while no listener is set.
     */
    class LoadingReloadClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        }
    }

    /**
     * Forwards no-network reload clicks the same way.
     */
    class LoadingReloadTapListener implements OnClickListener {


        @Override
        public void onClick(View v) {
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        }
    }

}
