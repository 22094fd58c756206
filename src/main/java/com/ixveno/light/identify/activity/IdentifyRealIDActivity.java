/*
 * Screen for real-name identity verification, which edits one IdentifyBO that is created lazily on
 * first use. Depending on the card type, it shows an ID number field with hand-held, front and
 * back photos, or a name and number field with only the hand-held photo. Photos come from the
 * Matisse picker, and onActivityResult routes each one by request code to the matching setter.
 * Each setter writes the URL into the bean and refreshes the confirm button. Card types are
 * fetched through IdentifyCall and picked in a lazily built options picker, and helper listener
 * classes call private methods through the static access$ methods.
 */
package com.ixveno.light.identify.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.callback.IdentifyCall;
import com.ixveno.light.identify.bean.CardBO;
import com.ixveno.light.identify.bean.IdentifyBO;
import com.ixveno.light.identify.bean.IdentifyBeanKt;
import com.ixveno.light.identify.bean.IdentifyImageBO;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class IdentifyRealIDActivity extends BaseActivity {

    /**
     * These three request codes tell onActivityResult and previewImage which photo slot,
     * hand-held, front or back, a pick belongs to.
     */
    final int codeHand = 1;
    final int codeFront = 2;
    final int codeBack = 3;
    /**
     * 认证bean
     */
    private final Lazy identifyBeanDelegate$delegate = LazyKt.lazy(new IdentifyBoIntentReader(this));

    /**
     * 卡类型的弹窗
     */
    private final Lazy cardTypePopDelegate$delegate = LazyKt.lazy(new PickerInitializer(this));

    /**
     * 卡类型列表
     */
    List<CardBO> cardList;

    /**
     * One listener instance serves every clickable view registered in initView.
     */
    private final IdentifyClickListener onClickListener = new IdentifyClickListener(this);

    /**
     * Maps view ids to views found so far, so that each findViewById lookup runs only once per id;
     * it is created on first use.
     */
    private HashMap _$_findViewCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_identify_real_id);
        // initView must run before setData, because setData fills views that initView has already
        // wired with listeners.
        initView();
        setData();
    }

    private void initView() {
        _$_findCachedViewById(ViewIds.iv_close).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.tv_confirm).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.tv_type).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.iv_hand).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.iv_hand_clear).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.iv_front).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.iv_front_clear).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.iv_back).setOnClickListener(onClickListener);
        _$_findCachedViewById(ViewIds.iv_back_clear).setOnClickListener(onClickListener);

        TextViewExtensionsKt.setOnTextChanged((EditText) _$_findCachedViewById(ViewIds.et_ID_card), new CardNumberChangedAction(this));
        TextViewExtensionsKt.setOnTextChanged((EditText) _$_findCachedViewById(ViewIds.et_name), new RealNameChangedAction(this));
    }

    @Override
    public String getTag() {
        return "实名认证";
    }

    void setData() {
        // A card type of 1 uses the front and back photos and hides the name group. Any other
        // value shows the name field, keeps only the hand-held photo, and fetches the card list if
        // it has not been loaded yet.
        if (getIdentifyBean().getCard_type() == 1) {
            _$_findCachedViewById(ViewIds.group_name).setVisibility(View.GONE);
            _$_findCachedViewById(ViewIds.tv_hand_hint).setVisibility(View.GONE);
            _$_findCachedViewById(ViewIds.group_front).setVisibility(View.VISIBLE);
            _$_findCachedViewById(ViewIds.group_back).setVisibility(View.VISIBLE);
            ((EditText) _$_findCachedViewById(ViewIds.et_ID_card)).setText(getIdentifyBean().getCard_number());
            setHandImage(getIdentifyBean().getHolding_certificate().getUrl());
            setFrontImage(getIdentifyBean().getPositive_img().getUrl());
            setBackImage(getIdentifyBean().getBack_img().getUrl());

        } else {
            _$_findCachedViewById(ViewIds.group_name).setVisibility(View.VISIBLE);
            _$_findCachedViewById(ViewIds.tv_hand_hint).setVisibility(View.GONE);
            _$_findCachedViewById(ViewIds.group_front).setVisibility(View.GONE);
            _$_findCachedViewById(ViewIds.group_back).setVisibility(View.GONE);
            ((EditText) _$_findCachedViewById(ViewIds.et_ID_card)).setText(getIdentifyBean().getCard_number());
            ((EditText) _$_findCachedViewById(ViewIds.et_name)).setText(getIdentifyBean().getReal_name());
            setHandImage(getIdentifyBean().getHolding_certificate().getUrl());
            Collection<CardBO> cards = cardList;
            if (cards == null || cards.isEmpty()) {
                // Passing false loads the list without opening the picker; showTypePop is opened
                // later from a click.
                requestCardType(false);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return without changes. Otherwise only the first selected item is used,
        // and a missing intent, list or path leaves the current photos untouched.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<Item> uris = Matisse.obtainPathResult(data);
            if (uris == null) {
                return;
            }
            String url = null;
            if (!uris.isEmpty()) {
                url = uris.get(0).getRealPath(this);
            }
            if (url == null) {
                return;
            }
            // Request codes other than the three photo codes fall through and are ignored.
            if (requestCode == codeHand) {
                setHandImage(url);
            } else if (requestCode == codeFront) {
                setFrontImage(url);
            } else if (requestCode == codeBack) {
                setBackImage(url);
            }
        }

    }

    private void gotoGallery(int requestCode) {
        // If the slot already has a URL, the stored photo opens in the preview gallery and the
        // picker is not shown.
        if (previewImage(requestCode)) {
            return;
        }
        // Opens the picker for a single image with camera capture through the file provider,
        // locked to portrait. The chosen item comes back to onActivityResult with the same
        // requestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.ixveno.light.fileprovider"))
                .maxSelectable(1)
                .addFilter(new ImageSizeFilter(320, 320, 5 * 1024 * 1024))
                .gridExpectedSize(
                        (int) DensityUtils.dp2px(94.0f))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ImageLoaderEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(requestCode);
    }

    /**
     * 预览图片
     */
    private boolean previewImage(int requestCode) {
        // Any null step in the chain, whether the bean, the image object or an unknown request
        // code, leaves url null. TextUtils.isEmpty then treats it as no photo.
        String url = null;
        if (requestCode == codeHand) {
            IdentifyBO identifyBean = getIdentifyBean();
            if (identifyBean == null) {
                url = null;
            } else {
                IdentifyImageBO holding_certificate = identifyBean.getHolding_certificate();
                url = (null == holding_certificate) ? null : holding_certificate.getUrl();
            }
        } else if (requestCode == codeFront) {
            IdentifyBO identifyBean = getIdentifyBean();
            if (identifyBean == null) {
                url = null;
            } else {
                IdentifyImageBO positive_img = identifyBean.getPositive_img();
                url = (null == positive_img) ? null : positive_img.getUrl();
            }
        } else if (requestCode == codeBack) {
            IdentifyBO identifyBean = getIdentifyBean();
            if (identifyBean == null) {
                url = null;
            } else {
                IdentifyImageBO back_img = identifyBean.getBack_img();
                url = (null == back_img) ? null : back_img.getUrl();
            }
        }
        // The setters store "" when a photo is cleared, so a cleared slot counts as empty here and
        // the next tap goes to the picker again.
        boolean hasUrl = !TextUtils.isEmpty(url);
        if (hasUrl) {
            ArrayList<PhotoGalleryBO> lists = new ArrayList<>();
            PhotoGalleryBO bo = new PhotoGalleryBO();
            bo.setImageUrl(url);
            lists.add(bo);
            // The gallery is launched with a one-item list, starting at index 0.
            PhotoGalleryActivity.launch(this, lists, 0);
        }
        return hasUrl;
    }

    /**
     * 设置手持照
     */
    void setHandImage(String path) {
        // A path that fails isPathExist resets the slot: the upload placeholder is shown, the
        // clear button is hidden, and the bean's id is set to 0 and its url to "". Otherwise the
        // image is loaded and the path is stored in the bean.
        if (!IdentifyBeanKt.isPathExist(path)) {
            ((RoundedImageView) _$_findCachedViewById(ViewIds.iv_hand)).setImageResource(R.drawable.identification_upload_icon);
            _$_findCachedViewById(ViewIds.iv_hand_clear).setVisibility(View.GONE);
            IdentifyImageBO bo = getIdentifyBean().getHolding_certificate();
            if (bo != null) {
                bo.setId(0);
                bo.setUrl("");
            }
        } else {
            ImageLoadUtils.loadImageView(this, path, (RoundedImageView) _$_findCachedViewById(ViewIds.iv_hand));
            _$_findCachedViewById(ViewIds.iv_hand_clear).setVisibility(View.VISIBLE);
            IdentifyImageBO bo = getIdentifyBean().getHolding_certificate();
            bo.setUrl(path);
        }
        // Every photo change ends here, so the confirm button always reflects the bean's current
        // state.
        setConfirmEnable();
    }

    /**
     * 身份证正面照
     */
    private void setFrontImage(String path) {

        // Works like setHandImage, except the clear button stays visible. It is disabled and its
        // drawable removed instead of being hidden.
        if (!IdentifyBeanKt.isPathExist(path)) {
            ((RoundedImageView) _$_findCachedViewById(ViewIds.iv_front)).setImageResource(R.drawable.identification_upload_icon);
            _$_findCachedViewById(ViewIds.iv_front_clear).setEnabled(false);
            ((ImageView) _$_findCachedViewById(ViewIds.iv_front_clear)).setImageDrawable(null);
            IdentifyImageBO bo = getIdentifyBean().getPositive_img();
            if (bo != null) {
                bo.setId(0);
                bo.setUrl("");
            }
        } else {
            ImageLoadUtils.loadImageView(this, path, (RoundedImageView) _$_findCachedViewById(ViewIds.iv_front));
            _$_findCachedViewById(ViewIds.iv_front_clear).setEnabled(true);
            ((ImageView) _$_findCachedViewById(ViewIds.iv_front_clear)).setImageResource(R.drawable.clear_image_icon);
            IdentifyImageBO bo = getIdentifyBean().getPositive_img();
            if (bo != null) {
                bo.setUrl(path);
            }
        }
        setConfirmEnable();
    }

    /**
     * 身份证反面图
     */
    private void setBackImage(String path) {

        // Same reset and load logic as setFrontImage, applied to the back photo and its clear
        // button.
        if (!IdentifyBeanKt.isPathExist(path)) {
            ((RoundedImageView) _$_findCachedViewById(ViewIds.iv_back)).setImageResource(R.drawable.identification_upload_icon);
            _$_findCachedViewById(ViewIds.iv_back_clear).setEnabled(false);
            ((ImageView) _$_findCachedViewById(ViewIds.iv_back_clear)).setImageDrawable(null);
            IdentifyImageBO bo = getIdentifyBean().getBack_img();
            if (bo != null) {
                bo.setId(0);
                bo.setUrl("");
            }
        } else {
            ImageLoadUtils.loadImageView(this, path, (RoundedImageView) _$_findCachedViewById(ViewIds.iv_back));
            _$_findCachedViewById(ViewIds.iv_back_clear).setEnabled(true);
            ((ImageView) _$_findCachedViewById(ViewIds.iv_back_clear)).setImageResource(R.drawable.clear_image_icon);
            IdentifyImageBO bo = getIdentifyBean().getBack_img();
            if (bo != null) {
                bo.setUrl(path);
            }
        }
        setConfirmEnable();
    }

    void setConfirmEnable() {
        // The button is enabled exactly when isRealIDCompleted returns true for the bean as it is
        // right now.
        _$_findCachedViewById(ViewIds.tv_confirm).setEnabled(getIdentifyBean().isRealIDCompleted());
    }


    /**
     * 请求卡列表
     *
     * @param isShow 是否显示
     */
    private void requestCardType(final boolean isShow) {
        // The callback receives both the activity and isShow, so the same request can just load
        // the list or also open the picker.
        IdentifyCall.INSTANCE.getCardType(this,
                new CardListCallback(this,isShow));
    }

    // isShow falls back to true when bit 0 of mask is set
    static void requestCardType$default(IdentifyRealIDActivity activity, boolean isShow, int mask, Object unused) {
        // For example, mask 1 with isShow false still requests with true, while mask 0 passes
        // isShow through unchanged.
        activity.requestCardType((mask & 1) != 0 ? true : isShow);
    }

    /**
     * The bean is built by the lazy delegate on the first call, and every later call returns that
     * same object, so all setters share one instance.
     */
    final IdentifyBO getIdentifyBean() {
        Lazy lazy = identifyBeanDelegate$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (IdentifyBO) lazy.getValue();
    }

    /**
     * Returns the same picker instance on every call once the lazy delegate has built it.
     */
    final OptionsPickerView<CardBO> getCardTypePop() {
        Lazy lazy = cardTypePopDelegate$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (OptionsPickerView<CardBO>) lazy.getValue();
    }

    void showTypePop() {
        {
            int count = 0;
            final Iterable $receiver = cardList;
            if ($receiver != null) {
                // Walks the card list with a running index and preselects each card whose id
                // equals the bean's card type. If several cards match, the last one wins. A null
                // list opens the picker with no preselection.
                for (Object element : $receiver) {
                    int index = count++;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    CardBO it = (CardBO) element;
                    if (it.getId() == getIdentifyBean().getCard_type()) {
                        getCardTypePop().setSelectOptions(index);
                    }

                }
            }
        }

        getCardTypePop().show();
    }

    /**
     * Selections are delivered to CardTypeSelectListener, and the custom layout's views are wired
     * by RealIdPickerLayoutListener.
     */
    final OptionsPickerView<CardBO> initCardTypePop() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new CardTypeSelectListener(this));
        builder.setLayoutRes(R.layout.identification_pickerview, new RealIdPickerLayoutListener(this));

        builder.setOutSideColor(ContextCompat.getColor(this, R.color.black50));
        builder.isDialog(false);//是否显示为对话框样式
        builder.setTextColorCenter(ContextCompat.getColor(this, R.color.gray_999999));
        builder.setContentTextSize(18);
        builder.setDividerColor(ContextCompat.getColor(this, R.color.gray_ededed));//设置分割线的颜色
        return builder.build();
    }

    void dismissTypePop() {
        if (getCardTypePop() != null) {
            getCardTypePop().dismiss();
        }
    }

    /**
     * 选择证件类型
     */
    void confirmType() {
        // returnData pushes the wheel's current choice to the select listener given to the
        // builder, and the picker is dismissed only afterwards.
        if (getCardTypePop() != null) {
            getCardTypePop().returnData();
        }
        if (getCardTypePop() != null) {
            getCardTypePop().dismiss();
        }

    }

    /**
     * Lets the listener classes reach the private gotoGallery, setBackImage and setFrontImage
     * methods.
     */
    public static final void access$gotoGallery(IdentifyRealIDActivity activity, int requestCode) {
        activity.gotoGallery(requestCode);
    }

    public static final void access$setBackImage(IdentifyRealIDActivity activity, String path) {
        activity.setBackImage(path);
    }

    public static final void access$setFrontImage(IdentifyRealIDActivity activity, String path) {
        activity.setFrontImage(path);
    }

    /**
     * A null lookup result is also stored, but the cache cannot tell it apart from a missing
     * entry, so findViewById runs again for that id on later calls.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Empties the view cache so the next lookups query the layout again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Starts this screen for a result from a fragment. The private constructor is reached only
     * through the marker overload used by Companion.
     */
    public static final class IdentifyLauncher {
        private IdentifyLauncher() {
        }

        public IdentifyLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The bean travels under the extra key "identifyBO". Because the activity is started from
         * the fragment, the result goes to the fragment with requestCode.
         */
        public final void launch(Context context, Fragment frg, IdentifyBO identifyBO, int requestCode) {
            frg.startActivityForResult(new Intent(context, IdentifyRealIDActivity.class)
                    .putExtra("identifyBO", identifyBO), requestCode);
        }
    }

    /**
     * Index 0 describes the identify bean property and index 1 the card-type picker property,
     * matching the reads in getIdentifyBean and getCardTypePop.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IdentifyRealIDActivity.class), "mIdentifyBean", "getMIdentifyBean()Lcom/ixveno/light/identify/bean/IdentifyBO;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IdentifyRealIDActivity.class), "mCardTypePop", "getMCardTypePop()Lcom/bigkoo/pickerview/view/OptionsPickerView;"))};
    /**
     * The single shared launcher used to start this activity.
     */
    public static final IdentifyLauncher Companion = new IdentifyLauncher(null);
}
