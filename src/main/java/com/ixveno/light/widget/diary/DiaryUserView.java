/*
 * Renders a diary entry's author row: a StatefulHeadView avatar with ring and signs, nickname, a
 * department line, an optional topic tag, a group-creator tag and a delete button added in code.
 * The setters for background, topic, group, creator id, delete button and verify display only
 * store flags that the next setData reads, so they must be called before it. setData(user, topic)
 * picks size 1 for VlogListActivity with comments shown or for DiaryDetailsActivity, and size 2
 * elsewhere. The three-argument setData rebuilds the avatar builder, sets visibility and text,
 * then a size routine finishes the builder and hands it to the avatar.
 */
package com.ixveno.light.widget.diary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.diary.TopicBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.LabelTextView;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public class DiaryUserView extends ConstraintLayout {

    /**
     * setData compares its type argument with these; a type matching neither skips both size
     * routines, so the avatar never receives the new builder and the text colors stay as they
     * were.
     */
    public static int TYPE_SIZE1 = 1;
    public static int TYPE_SIZE2 = 2;
    private Context context;
    private StatefulHeadView avatarView;
    private LabelTextView nameLabel;
    private TextView departmentView;
    private TextView topicView;
    private TextView groupTagView;
    private ImageView delButton;
    /**
     * Rebuilt on each setData as a 15.5dp square, resized by the size-1 routine, and given to the
     * avatar builder as the sign layout.
     */
    private RelativeLayout.LayoutParams signParams;
    /**
     * Rebuilt from the user on each setData and completed with size data by applySize1Layout or
     * applySize2Layout before being set on avatarView.
     */
    private StatefulHeadView.StatefulHeadBuilder avatarParams;

    private long diaryId;

    /**
     * Picks the name color and the light or dark delete icon; true by default.
     */
    private boolean whiteBg = true;
    private boolean showTopic = true;
    private boolean group = false;
    /**
     * Compared with the user's id in setData when group is true; a match shows the group tag.
     */
    private int groupBuilderId;// 讨论组创建者ID
    /**
     * Read only by updateDelButton, which runs only for the logged-in user's own entry.
     */
    private boolean showDelBtn = true;
    private boolean showVerify = false;// 是否展示认证账号相关信息
    private String statisticsPageName;// 页面来源统计标识

    public void setShowVerify(boolean showVerify) {

        this.showVerify = showVerify;
    }

    public void setmStatisticsPageName(String mStatisticsPageName) {
        this.statisticsPageName = mStatisticsPageName;
    }


    public void setDiaryId(long diaryId) {
        this.diaryId = diaryId;
    }

    public DiaryUserView(Context context) {
        this(context, null);
    }

    public DiaryUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_diary_user, this);
        avatarView = findViewById(R.id.iv_avatar);
        nameLabel = findViewById(R.id.tv_name_label);
        departmentView = findViewById(R.id.tv_department);
        topicView = findViewById(R.id.tv_topic);
        groupTagView = findViewById(R.id.tv_group_tag);
        // Runs after avatarView is found, because the new button is constrained to the avatar's
        // id.
        addDelButton();
    }

    public void setGroupBuilderId(int groupBuilderId) {
        this.groupBuilderId = groupBuilderId;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    public void setNoDelButton() {
        // Hides the button only until the next setData, which shows it again for the logged-in
        // user's entry when showDelBtn is true.
        delButton.setVisibility(View.GONE);
    }

    private void addDelButton() {
        ImageView delImg = new ImageView(getContext());
        // ConstraintSet keys constraints by view id, so the button needs an id before it is cloned
        // and connected.
        delImg.setId(R.id.iv_del);
        delImg.setScaleType(ImageView.ScaleType.CENTER);
        addView(delImg);
        ConstraintSet set = new ConstraintSet();
        // Cloned after addView so the set includes the new child; applyTo writes the constraints
        // back, centering the button vertically on the avatar at the right edge.
        set.clone(this);
        set.connect(delImg.getId(), ConstraintSet.TOP, avatarView.getId(), ConstraintSet.TOP);
        set.connect(delImg.getId(), ConstraintSet.BOTTOM, avatarView.getId(), ConstraintSet.BOTTOM);
        set.connect(delImg.getId(), ConstraintSet.RIGHT, getId(), ConstraintSet.RIGHT);
        set.applyTo(this);
        delButton = delImg;

    }

    /**
     * Only when showDelBtn is set, this shows the button, applies padding and picks the light or
     * dark icon from whiteBg; otherwise the button is hidden.
     */
    private void updateDelButton() {
        if (!showDelBtn) {
            delButton.setVisibility(View.GONE);
        } else {
            delButton.setVisibility(View.VISIBLE);
            int paddingHorizontal = (int) getResources().getDimension(R.dimen.dp_14);
            delButton.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
            delButton.setImageResource(whiteBg ? R.drawable.icon_del : R.drawable.icon_del_black);
        }
    }

    public void setWhiteBg(boolean whiteBg) {
        this.whiteBg = whiteBg;
    }

    public void clearMargin() {
        // Mutates the avatar's existing layout params in place; the change shows on the next
        // layout pass.
        LayoutParams layoutParams = (LayoutParams) avatarView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
    }

    public void setMargin(int top, int bottom) {
        LayoutParams layoutParams = (LayoutParams) avatarView.getLayoutParams();
        layoutParams.topMargin = top;
        layoutParams.bottomMargin = bottom;
    }

    public void setData(StudyDiaryUserBO user, TopicBO topicBO) {
        // Inside VlogListActivity with comments shown, the avatar also gets 5.5dp top and bottom
        // margins before the size-1 layout.
        if (context instanceof VlogListActivity && ((VlogListActivity) context).isShowComment()) {
            LayoutParams layoutParams = (LayoutParams) avatarView.getLayoutParams();
            layoutParams.topMargin = (int) (ScreenUtils.dp2px(5.5f));
            layoutParams.bottomMargin = (int) (ScreenUtils.dp2px(5.5f));

            setData(user, topicBO, TYPE_SIZE1);

        } else if (context instanceof DiaryDetailsActivity) {
            setData(user, topicBO, TYPE_SIZE1);
        } else {
            // Any other host, including VlogListActivity with comments hidden, uses size 2.
            setData(user, topicBO, TYPE_SIZE2);
        }
    }

    // 按尺寸类型填充用户信息
    public void setData(StudyDiaryUserBO diaryUserBO, TopicBO topicBO, int type) {
        // A null user leaves every child as it was.
        if (diaryUserBO == null) {
            return;
        }
        // The builder starts from the user's id, avatar URL and status info; size data is added
        // later by the size routine.
        avatarParams = StatefulHeadView.StatefulHeadBuilder.init(diaryUserBO.getId())
                .centerImgUrl(diaryUserBO.getAvatar()).statusInfo(diaryUserBO.getStatusInfo());
        signParams = new RelativeLayout.LayoutParams((int) (ScreenUtils.dp2px(15.5f)), (int) (ScreenUtils.dp2px(15.5f)));
        // Only in a group and only for its creator is the group tag shown, and in that branch
        // signParams gets no alignment rules; otherwise the sign is anchored bottom-end and the
        // verify sign follows showVerify and the user's verified flag.
        if (group && groupBuilderId == diaryUserBO.getId()) {
            groupTagView.setVisibility(View.VISIBLE);
            avatarParams.addDaoyouSign(false).addDaoyouSign(false);
        } else {
            signParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            signParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            groupTagView.setVisibility(View.GONE);
            avatarParams.addVerifySign(showVerify).addDaoyouSign(true).isVerify(diaryUserBO.isVerify());
        }

        // The button is hidden for every user. Only for the logged-in user's own entry does
        // updateDelButton show it, as showDelBtn says, with its icon.
        if (delButton != null) {
            delButton.setVisibility(View.GONE);
        }
        if (BaseApplication.app.getUid() == diaryUserBO.getId()) {
            updateDelButton();

        }
        nameLabel.setText(diaryUserBO.getNickname());
        // The department line text comes from the user and depends on showVerify.
        departmentView.setText(diaryUserBO.getShowStr(showVerify));
        if (showTopic) {
            // With showTopic on, a null topic or an empty name hides the tag; a topic named Math
            // shows as #Math.
            if (topicBO == null || TextUtils.isEmpty(topicBO.getName())) {
                topicView.setVisibility(View.GONE);
            } else {
                topicView.setVisibility(View.VISIBLE);
                topicView.setText(String.format("#%s", topicBO.getName()));
            }
        } else {
            topicView.setVisibility(View.GONE);
        }

        if (type == TYPE_SIZE1) {
            applySize1Layout();


            // Size 1: the name is dark on white and light otherwise, while the department color is
            // the same on both backgrounds.
            nameLabel.setTextColor(getResources().getColor(whiteBg ? R.color.c_333333 : R.color.c_eaeaea));
            departmentView.setTextColor(getResources().getColor(R.color.c_999999));


        } else if (type == TYPE_SIZE2) {
            applySize2Layout();


            // Size 2 picks both the name and the department colors from whiteBg.
            int labelColor = whiteBg ? getResources().getColor(R.color.c_333333) : getResources().getColor(R.color.c_b3b3b3);
            int departmentColor = whiteBg ? getResources().getColor(R.color.c_999999) : getResources().getColor(R.color.c_666666);
            nameLabel.setTextColor(labelColor);
            departmentView.setTextColor(departmentColor);
        }
    }

    public void setTextWhite() {
        // Overrides the colors setData sets and hides the delete button, so it must be called
        // after setData for the change to last.
        nameLabel.setTextColor(Color.WHITE);
        departmentView.setTextColor(Color.WHITE);
        delButton.setVisibility(View.GONE);
    }

    public void changeColor() {
        // Like setTextWhite, this lasts only until the next setData recolors the text; it leaves
        // the delete button alone.
        nameLabel.setTextColor(Color.parseColor("#000000"));
        departmentView.setTextColor(Color.parseColor("#666666"));
    }

    private void applySize1Layout() {
        // Avatar box 40.5dp, center image 30.5dp, ring spreading from 30.5dp to 40.5dp, and a 12dp
        // sign with a 5dp bottom margin.
        LayoutParams layoutParams = (LayoutParams) avatarView.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.dp2px(40.5f));
        layoutParams.height = (int) (ScreenUtils.dp2px(40.5f));

        signParams.height = (int) (ScreenUtils.dp2px(12));
        signParams.width = (int) (ScreenUtils.dp2px(12));
        signParams.bottomMargin = (int) (ScreenUtils.dp2px(5));
        avatarParams.centerImgWidth((int) (ScreenUtils.dp2px(30.5f)))
                .staticLineData(new LineDataBO((ScreenUtils.dp2px(30.5f)), ScreenUtils.dp2px(30.5f)))
                .spreadLineData(new LineDataBO((ScreenUtils.dp2px(30.5f)), ScreenUtils.dp2px(40.5f)))
                .signLayoutParams(signParams)
                .addVerifySign(true)
                .over();
        avatarView.setParams(avatarParams);


        // Name row 15dp high with a 5dp top margin; department row 11dp high with a 4.5dp top
        // margin.
        LayoutParams labelParams = (LayoutParams) nameLabel.getLayoutParams();
        labelParams.height = (int) (ScreenUtils.dp2px(15));
        labelParams.topMargin = (int) (ScreenUtils.dp2px(5));
        nameLabel.setTextSize((int) (ScreenUtils.dp2px(14)));

        LayoutParams departmentParams = (LayoutParams) departmentView.getLayoutParams();
        departmentParams.height = (int) (ScreenUtils.dp2px(11));
        departmentParams.topMargin = (int) (ScreenUtils.dp2px(4.5f));
        // The size is given in pixels, so the dp-to-px value is used as is.
        departmentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2px(10.5f));
    }

    private void applySize2Layout() {
        // Unlike size 1, avatarView's width and height are not set here, so they keep whatever was
        // last applied; the center image is 38.5dp and the ring spreads to 48.5dp.
        avatarParams.centerImgWidth((int) (ScreenUtils.dp2px(38.5f)))
                .staticLineData(new LineDataBO((ScreenUtils.dp2px(38.5f)), ScreenUtils.dp2px(38.5f)))
                .spreadLineData(new LineDataBO((ScreenUtils.dp2px(38.5f)), ScreenUtils.dp2px(48.5f)))
                .signLayoutParams(signParams)
                .over();
        signParams.bottomMargin = (int) (ScreenUtils.dp2px(5));
        avatarView.setParams(avatarParams);

        nameLabel.setTextSize(getContext().getResources().getDimension(R.dimen.dp_14));
    }

}
