/*
 * Builds an avatar layout from a StatefulHeadBuilder: a centred circular head image, up to two
 * ring views (a static one and a spreading one), an optional status label at the bottom and an
 * optional verify badge. setParams adds the children in a fixed order, then updateState picks a
 * mode from the status type. The default mode hides the rings and label; learning and sleep colour
 * the rings, set the label and, unless learningActive gets cleared, start the spreading ring's
 * pulse and scale the head down from 1 to 0.8 with listeners on both scale sets. stopAnimations
 * cancels all of it and resetHeadLayout restores the head's size and scale.
 */
package com.ixveno.lightlibrary.widget.avatar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.ResourceIds2;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

public class StatefulHeadView extends RelativeLayout {

    /**
     * Set only by setParams once the builder passes its checks; the state and layout helpers read
     * it without a null check, so setParams must have succeeded first.
     */
    private StatefulHeadBuilder params;
    private Context context;
    /**
     * Ring colours come from the status colour resource in setTvStateData, not from the builder's
     * line data; both rings get the same colour.
     */
    private int staticLineColor;
    private int spreadLineColor;
    /** 静态circle */
    private CircleLineView staticLineView;
    /** 动态circle */
    private CircleLineView spreadLineView;
    /**
     * Created on the first setupHeadImage call, with id circle_center that the default verify
     * badge aligns to.
     */
    private CircleImageView headImageView;
    private RelativeLayout.LayoutParams headLayoutParams;
    /** 是否处于学习状态（控制动画） */
    boolean learningActive;
    /** 是否在做动画 */
    boolean animating;
    /**
     * Both sets are non-null only while a run started by startAnimations is live; stopAnimations
     * nulls them, and startAnimations treats two non-null sets as already running.
     */
    AnimatorSet scaleUpSet, scaleDownSet;
    private ImageView stateBackground;
    private ImageView verifyIcon;
    /**
     * Filled in onMeasure and used by resetHeadLayout as a fallback head size.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * 状态文字布局
     */
    private View stateView;
    /** 状态文字 */
    private TextView stateText;
    /**
     * Kept so stopAnimations can cancel each scale animator directly as well as through its set.
     */
    private ObjectAnimator scaleXUpAnimator;
    private ObjectAnimator scaleYUpAnimator;
    private ObjectAnimator scaleXDownAnimator;
    private ObjectAnimator scaleYDownAnimator;

    /**
     * No constructor reads attributes; the view stays empty until setParams or setDefaultHeadIcon
     * adds children.
     */
    public StatefulHeadView(Context context) {
        super(context);
        this.setContext(context);
    }

    public StatefulHeadView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setContext(context);
    }

    public StatefulHeadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth/getHeight report the size from the last layout, not this measure pass, so both
        // are 0 before the first layout; resetHeadLayout checks for that.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * 实时更新状态
     */
    private void updateState() {
        StatusInfoBean st = this.params.statusData;
        // With a URL the head is reloaded on every update, after OssImageUtils.getWebp transforms
        // the URL; status icons below are used only when there is no URL.
        if (!TextUtils.isEmpty(this.params.imageUrl)) {
            ImageLoadUtils.loadImageView(context, OssImageUtils.getWebp(this.params.imageUrl), headImageView);
        }

        // Missing status data counts as the default state.
        if (st == null) {
            resetState();
            return;
        }

        // Type values other than 1, 2 and 3 change nothing here, so the previous state stays.
        if (1 == st.getType()) {
            // 默认状态
            resetState();
        } else if (2 == st.getType()) {
            // 学习状态
            learningActive = true;
            if (TextUtils.isEmpty(this.params.imageUrl)) {
                setImageResData(st.getLearningData());
            }
            // setTvStateData runs before startAnimations because it may clear learningActive, in
            // which case startAnimations only resets the head layout.
            setTvStateData(st.getLearningData());
            startAnimations();
        } else if (3 == st.getType()) {
            // 睡眠状态
            learningActive = true;
            // Sleep reuses the learning-data path with a synthetic bean of type "8", which maps to
            // the sleep icon, text and colour.
            StatusInfoBean.LearningDataBean bean = new StatusInfoBean.LearningDataBean();
            bean.setType("8");
            if (TextUtils.isEmpty(this.params.imageUrl)) {
                setImageResData(bean);
            }
            setTvStateData(bean);
            startAnimations();
        }
    }

    /**
     * 重置状态到最初状态
     */
    private void resetState() {
        // Clearing learningActive keeps startAnimations from running anything until a learning or
        // sleep status sets it again.
        learningActive = false;
        if (spreadLineView != null) {
            spreadLineView.setVisibility(View.GONE);
        }
        if (staticLineView != null) {
            staticLineView.setVisibility(GONE);
        }
        // The label is removed and the field cleared so the next setupStateView inflates a fresh
        // one.
        if (stateView != null) {
            this.removeView(stateView);
            stateView = null;
        }
        // The whole view hides only when there is no URL; with a URL the plain avatar stays
        // visible.
        if (TextUtils.isEmpty(this.params.imageUrl)) {
            setVisibility(View.GONE);
        }
        // stopAnimations ends with resetHeadLayout, so the head must already exist; setParams
        // creates it before updateState.
        stopAnimations();
    }

    /**
     * 开始学习状态动画监听
     */
    private void startAnimations() {

        // Without an active status nothing animates; the head is only put back to its rest size.
        if (!learningActive) {
            resetHeadLayout();
            return;
        }

        if (scaleUpSet != null && scaleDownSet != null) {
            // 两个动画都不为空，说明动画正在进行中
            return;
        }

        // The spreading ring pulses on its own animators; its start() does nothing when that
        // view's move flag is off.
        if (spreadLineView != null) {
            spreadLineView.start();
        }

        // Scale animators are rebuilt for each run. Example: scaleDownSet takes the head from 1 to
        // 0.8 over 500 ms; scaleUpSet goes from 0.8 to 1 but is not started here.
        scaleXUpAnimator = ObjectAnimator.ofFloat(headImageView, "scaleX", 0.8f, 1f);
        scaleYUpAnimator = ObjectAnimator.ofFloat(headImageView, "scaleY", 0.8f, 1f);
        scaleUpSet = new AnimatorSet();
        scaleUpSet.setDuration(500);
        scaleUpSet.playTogether(scaleXUpAnimator, scaleYUpAnimator);

        scaleXDownAnimator = ObjectAnimator.ofFloat(headImageView, "scaleX", 1f, 0.8f);
        scaleYDownAnimator = ObjectAnimator.ofFloat(headImageView, "scaleY", 1f, 0.8f);
        scaleDownSet = new AnimatorSet();
        scaleDownSet.setDuration(500);
        scaleDownSet.playTogether(scaleXDownAnimator, scaleYDownAnimator);
        // Only the down set is started; the listeners attached next govern what follows each set.
        scaleDownSet.start();

        scaleUpSet.addListener(new LoopingAnimatorListener(this));

        scaleDownSet.addListener(new HeadAnimatorListener(this));
    }

    /**
     * 停止学习状态动画并重置头像尺寸
     */
    private void stopAnimations() {
        // Each scale animator is cancelled on its own as well as through its set, and the sets are
        // nulled so the next startAnimations builds a new run.
        if (this.scaleXUpAnimator != null) {
            this.scaleXUpAnimator.cancel();
        }
        if (this.scaleYUpAnimator != null) {
            this.scaleYUpAnimator.cancel();
        }
        if (this.scaleXDownAnimator != null) {
            this.scaleXDownAnimator.cancel();
        }
        if (this.scaleYDownAnimator != null) {
            this.scaleYDownAnimator.cancel();
        }
        // end() rather than pause(), so the ring's animators settle at their final values.
        if (spreadLineView != null) {
            spreadLineView.end();
        }
        if (scaleUpSet != null) {
            scaleUpSet.cancel();
            scaleUpSet = null;
        }
        if (scaleDownSet != null) {
            scaleDownSet.cancel();
            scaleDownSet = null;
        }
        resetHeadLayout();
    }

    /**
     * 设置中心点图片
     */
    private void setImageResData(StatusInfoBean.LearningDataBean learningBean) {
        // Null data is treated like the default state.
        if (learningBean == null) {
            resetState();
            return;
        }
        int resImageId = 0;
        String stateSource = learningBean.getSource();
        // A gameLibrary source picks the library icon whatever the type; types "1", "7" and
        // unknown values leave the id at 0.
        if ("gameLibrary".equals(stateSource)) {
            resImageId = DrawableResources.user_state_home_ic_library;
        } else {
            String type = learningBean.getType();
            if ("1".equals(type)) {

            } else if ("2".equals(type)) {
                resImageId = DrawableResources.user_state_home_ic_farm;
            } else if ("3".equals(type)) {
                resImageId = DrawableResources.user_state_home_ic_tomato;
            } else if ("4".equals(type)) {
                resImageId = DrawableResources.user_state_home_ic_link;
            } else if ("5".equals(type)) {
                resImageId = DrawableResources.user_state_home_ic_study;
            } else if ("6".equals(type)) {
                resImageId = DrawableResources.user_state_home_ic_video;
            } else if ("7".equals(type)) {

            } else if ("8".equals(type)) {
                resImageId = DrawableResources.user_state_home_ic_sleep;
            }
        }

        // With id 0 nothing is loaded and visibility is left as is. Example: type "8" shows the
        // view and loads the sleep icon.
        if (resImageId != 0) {
            setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(context, resImageId, headImageView);
        }
    }

    /**
     * 设置状态内容
     */
    private void setTvStateData(StatusInfoBean.LearningDataBean leaningBean) {
        if (leaningBean == null) {
            resetState();
            return;
        }
        int stateTextId = 0;
        int stateColorId = 0;
        // The view is shown even when the type maps to no text or colour.
        setVisibility(VISIBLE);
        String stateSource = leaningBean.getSource();
        if ("gameLibrary".equals(stateSource)) {
            stateTextId = ResourceIds2.user_state_tv_library;
            stateColorId = ColorResources.user_state_color_library;
        } else {
            String type = leaningBean.getType();
            if ("1".equals(type)) {

            } else if ("2".equals(type)) {
                stateTextId = ResourceIds2.user_state_tv_farm;
                stateColorId = ColorResources.user_state_color_farm;
                // 当前登录用户本人时不做动画
                if (BaseApplication.app.getUid() == params.stateType) {
                    learningActive = false;
                }
            } else if ("3".equals(type)) {
                stateTextId = ResourceIds2.user_state_tv_tomato;
                stateColorId = ColorResources.user_state_color_tomato;
                // 当前登录用户本人时不做动画
                if (BaseApplication.app.getUid() == params.stateType) {
                    learningActive = false;
                }

            } else if ("4".equals(type)) {
                stateTextId = ResourceIds2.user_state_tv_link;
                stateColorId = ColorResources.user_state_color_link;
            } else if ("5".equals(type)) {
                stateTextId = ResourceIds2.user_state_tv_study;
                stateColorId = ColorResources.user_state_color_study;
            } else if ("6".equals(type)) {
                stateTextId = ResourceIds2.user_state_tv_video;
                stateColorId = ColorResources.user_state_color_video;
            } else if ("7".equals(type)) {

            } else if ("8".equals(type)) {
                stateTextId = ResourceIds2.user_state_tv_sleep;
                stateColorId = ColorResources.user_state_color_sleep;
            }
        }
        // With id 0 the previous colours stay; on a first call they are still 0, which
        // CircleLineView treats as transparent and does not draw.
        if (stateColorId != 0) {
            staticLineColor = context.getResources().getColor(stateColorId);
            spreadLineColor = context.getResources().getColor(stateColorId);
        }
        // applyLineViews overrides the builder's line colours and movement on every status update.
        applyLineViews();

        if (params.tvStateVisible && stateText != null) {//展示线下的状态文字

            if (stateTextId != 0) {
                stateText.setText(context.getResources().getString(stateTextId));
            }

            if (stateColorId != 0) {
                stateBackground.setImageResource(stateColorId);
            }
        }
    }


    /**
     * 建造者
     */
    public static class StatefulHeadBuilder {
        /**
         * Each line's data sizes and configures one ring; a missing one skips creating that ring
         * and makes applyLineViews do nothing.
         */
        private LineDataBO spreadLine, staticLine;
        /**
         * 必需传递
         */
        private int stateType;
        /**
         * finished is set only by over(); setParams ignores a builder without it.
         */
        private boolean tvStateVisible, verified, finished, daoyouSign, verifySign;
        /**
         * A value of 0 or less means the static line's max width is used instead.
         */
        private int imageWidth;
        /** 此宽高无限制，只是清除动画时重新赋值 */
        private int imageWidthFree;
        /**
         * A verifyIconRes of 0 selects the default verify drawable.
         */
        private int verifyIconRes, daoyouIconRes;
        private RelativeLayout.LayoutParams signParams;
        private String imageUrl;
        private StatusInfoBean statusData;


        /**
         * Stored as stateType; setParams rejects 0, and setTvStateData compares it with the
         * logged-in uid.
         */
        public StatefulHeadBuilder(int type) {
            stateType = type;
        }

        /**
         * 初始化对象
         */
        public static StatefulHeadBuilder init(int type) {
            return new StatefulHeadBuilder(type);
        }

        public StatefulHeadBuilder addDaoyouSign(boolean sign) {
            this.daoyouSign = sign;
            return this;
        }

        public StatefulHeadBuilder addVerifySign(boolean verifySign) {
            this.verifySign = verifySign;
            return this;
        }

        /**
         * @param imageUrl 中心点展示的头像
         */
        public StatefulHeadBuilder centerImgUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * @param imgWidth 中心点展示头像的宽高，若不传，取静态线的最大宽度
         */
        public StatefulHeadBuilder centerImgWidth(int imgWidth) {
            this.imageWidth = imgWidth;
            return this;
        }

        public StatefulHeadBuilder centerImgWidthFree(int imgWidthFree) {
            this.imageWidthFree = imgWidthFree;
            return this;
        }

        public StatefulHeadBuilder daoyouResourceId(int daoyouResId) {
            this.daoyouIconRes = daoyouResId;
            return this;
        }

        /**
         * @param isverified 是否认证
         */
        public StatefulHeadBuilder isVerify(boolean isverified) {
            this.verified = isverified;
            return this;
        }

        /**
         * 当以上参数添加完毕，调用该方法，否则setParams不生效
         */
        public StatefulHeadBuilder over() {
            this.finished = true;
            return this;
        }

        /**
         * @param tvStateVisible 是否显示线下的状态文字
         */
        public StatefulHeadBuilder showTvState(boolean tvStateVisible) {
            this.tvStateVisible = tvStateVisible;
            return this;
        }

        /**
         * @param signParams 红v的位置
         */
        public StatefulHeadBuilder signLayoutParams(RelativeLayout.LayoutParams signParams) {
            this.signParams = signParams;
            return this;
        }

        /**
         * @param spreadLine 动态线数据
         */
        public StatefulHeadBuilder spreadLineData(LineDataBO spreadLine) {
            this.spreadLine = spreadLine;
            return this;
        }

        /**
         * @param staticLine 静态线数据
         */
        public StatefulHeadBuilder staticLineData(LineDataBO staticLine) {
            this.staticLine = staticLine;
            return this;
        }

        /**
         * @param statusData 头像状态
         */
        public StatefulHeadBuilder statusInfo(StatusInfoBean statusData) {
            this.statusData = statusData;
            return this;
        }

        /**
         * @param verifyResId 红V的图片
         */
        public StatefulHeadBuilder verifyResourceId(int verifyResId) {
            this.verifyIconRes = verifyResId;
            return this;
        }
    }

    /**
     * Shows a fixed drawable in the head with no status handling. A width of 0 or less reads
     * params.staticLine, so setParams must have succeeded before such a call.
     */
    public void setDefaultHeadIcon(int iconRes, int width) {
        setupHeadImage(width);

        headImageView.setImageResource(iconRes);
    }

    public void setParams(StatefulHeadBuilder params) {

        // A null, unfinished or zero-type builder is ignored, leaving any earlier params and
        // children untouched.
        if (params == null || !params.finished || params.stateType == 0) {
            return;
        }
        this.params = params;

        // Order matters: rings are added before the head so the head is drawn over them, the head
        // before the badge because the default badge aligns to its id, and updateState last
        // because it needs all children.
        setupStaticLine(params.staticLine);

        setupSpreadLine(params.spreadLine);

        setupHeadImage(params.imageWidth);

        setupStateView();

        refreshVerifyIcon();

        updateState();

    }

    /**
     * 中心头像控件
     */
    private void setupHeadImage(int width) {

        // Example: width 0 with a static line of max width 120.5 gives a 120 px head. Without
        // static line data the width is used unchanged, so 0 gives a zero-size head.
        if (width <= 0 && params.staticLine != null) {
            width = (int) params.staticLine.getMaxWidth();
        }
        // 创建或更新头像控件
        if (headImageView == null) {

            headImageView = new CircleImageView(context);
            headLayoutParams = new RelativeLayout.LayoutParams(width, width);
            headImageView.setId(ResourceIds.circle_center);
            //居中显示
            headLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            headImageView.setLayoutParams(headLayoutParams);
            this.addView(headImageView);
        } else {
            // A new LayoutParams object replaces the old one on each call; resetHeadLayout later
            // edits this same object in place.
            headLayoutParams = new RelativeLayout.LayoutParams(width, width);
            //居中显示
            headLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            headImageView.setLayoutParams(headLayoutParams);
        }

    }

    /**
     * 重置到默认状态尺寸
     */
    final void resetHeadLayout() {
        // Priority is imageWidthFree if non-zero, else the static line's max width, else the
        // smaller measured side, or the current width while nothing is measured yet. Example: with
        // neither set, a 120x100 view gives 100. Resetting the scale to 1 undoes the animation.
        int measuredSide = Math.min(viewWidth, viewHeight);
        headLayoutParams.width = params.imageWidthFree == 0 ? (params.staticLine == null ? (measuredSide > 0 ? measuredSide : headLayoutParams.width) : (int) params.staticLine.getMaxWidth()) : params.imageWidthFree;
        headLayoutParams.height = headLayoutParams.width;
        headImageView.setScaleX(1f);
        headImageView.setScaleY(1f);
        // Setting the params again after editing width and height is what triggers a new layout.
        headImageView.setLayoutParams(headLayoutParams);
    }

    /**
     * 设置线条
     */
    private void applyLineViews() {

        // Both lines must be present; their ring views exist whenever the data does, since
        // setupStaticLine and setupSpreadLine created them.
        if (params.staticLine == null) {
            return;
        }
        if (params.spreadLine == null) {
            return;
        }

        staticLineView.setVisibility(View.VISIBLE);
        staticLineView.setLineColor(staticLineColor);
        staticLineView.setLineWidth(params.staticLine.getLineWidth());
        // Here the static ring never moves and the spreading ring always does, whatever the
        // builder's isMove flags say.
        staticLineView.setMove(false);
        staticLineView.setOver();

        spreadLineView.setVisibility(View.VISIBLE);
        spreadLineView.setLineColor(spreadLineColor);
        spreadLineView.setLineWidth(params.spreadLine.getLineWidth());
        spreadLineView.setLineMaxMoveWidth(params.spreadLine.getMaxWidth());
        spreadLineView.setLineMinMoveWidth(params.spreadLine.getMinWidth());
        spreadLineView.setMove(true);
        spreadLineView.setOver();
    }

    /**
     * 设置用户认证标志
     */
    private void refreshVerifyIcon() {
        // In either daoyouSign case the badge shows only when verifySign and verified are both
        // true; otherwise an existing badge is removed and the field cleared so it can be rebuilt.
        if (this.params.daoyouSign) {
            if (this.params.verifySign && this.params.verified) {
                setupVerifyIcon(this.params.verifyIconRes == 0 ? DrawableResources.verify_icon : this.params.verifyIconRes);
            } else if (this.verifyIcon != null) {
                this.removeView(verifyIcon);
                this.verifyIcon = null;
            }
        } else {
            if (this.params.verifySign && this.params.verified) {
                setupVerifyIcon(this.params.verifyIconRes == 0 ? DrawableResources.verify_icon : this.params.verifyIconRes);
            } else if (this.verifyIcon != null) {
                this.removeView(verifyIcon);
                this.verifyIcon = null;
            }
        }
    }

    private void setupStateView() {
        if (params.tvStateVisible && this.stateView == null) {
            // Inflated once with no parent, so the 40x17 dp layout params set here decide its
            // size; resetState removes it and clears the field so it can be inflated again.
            stateView = LayoutInflater.from(context).inflate(LayoutIds.layout_state_avatar_tv_state, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2px(40), (int) ScreenUtils.dp2px(17));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            stateView.setLayoutParams(layoutParams);
            this.addView(stateView);
            this.stateText = (TextView) this.stateView.findViewById(ResourceIds.tv_state);
            this.stateBackground = (ImageView) this.stateView.findViewById(ResourceIds.iv_state_bg);
        }
    }

    /**
     * 设置头像标志
     */
    private void setupVerifyIcon(int iconRes) {
        // Layout params are fixed when the badge is created, so a later signParams takes effect
        // only after the badge has been removed; later calls change only the image.
        if (verifyIcon == null) {
            verifyIcon = new ImageView(context);

            if (params.signParams == null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Default position: bottom edge aligned with the head image, at the parent's end
                // edge.
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.circle_center);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                verifyIcon.setLayoutParams(layoutParams);

            } else {
                verifyIcon.setLayoutParams(params.signParams);
            }
            this.addView(verifyIcon);
        }
        verifyIcon.setImageResource(iconRes);
    }

    private void setupStaticLine(LineDataBO staticLineData) {

        if (staticLineData == null) {
            return;
        }

        // Created and sized once from the line's max width; later calls only rebind colour, width
        // and movement.
        if (staticLineView == null) {
            staticLineView = new CircleLineView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) staticLineData.getMaxWidth(), (int) staticLineData.getMaxWidth());
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            staticLineView.setLayoutParams(layoutParams);

            this.addView(staticLineView);
        }

        bindLineView(staticLineView, staticLineData);
    }

    private void setupSpreadLine(LineDataBO spreadLineData) {

        if (spreadLineData == null) {
            return;
        }

        // Same pattern as the static ring: sized once, rebound on each call.
        if (spreadLineView == null) {
            spreadLineView = new CircleLineView(context);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) spreadLineData.getMaxWidth(), (int) spreadLineData.getMaxWidth());
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            spreadLineView.setLayoutParams(layoutParams);

            this.addView(spreadLineView);
        }

        bindLineView(spreadLineView, spreadLineData);
    }

    private void bindLineView(CircleLineView lineView, LineDataBO lineData) {
        lineView.setVisibility(View.VISIBLE);
        lineView.setLineColor(lineData.getLineColor());
        lineView.setLineWidth(lineData.getLineWidth());
        // Move widths are passed on only for moving lines; a static line keeps whatever values the
        // view had.
        if (lineData.isMove()) {
            lineView.setLineMaxMoveWidth(lineData.getMaxWidth());
            lineView.setLineMinMoveWidth(lineData.getMinWidth());
        }
        lineView.setMove(lineData.isMove());
        // setOver rebuilds the paint so the new colour and width take effect.
        lineView.setOver();
    }
}
