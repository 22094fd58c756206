/*
 * Member card dialog. The constructor stores the display mode, role and user info, then builds the
 * whole view at once from that user's nickname, avatar and follower and following counts. The
 * display mode decides which action controls and dividers are shown, and each control gets a
 * listener object built with this dialog. The window is centered, wraps its content and has a
 * transparent background, and actions are reported through a ReportActionListener set after
 * construction.
 */
package com.ixveno.light.studyroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

/**
 * 显示成员信息
 */

public class ChatRoomCardsDialog extends Dialog implements View.OnClickListener {
    Context context;
    View rootView;
    private TextView reportText;
    private View closeView;
    private View divider, divider2;
    private CircleImageView avatarImage;
    private TextView nameText;
    TextView focusText;
    TextView fansCountText;
    private TextView focusCountText;
    private TextView kickText;
    private TextView downMcText;
    private View bottomLayout;
    private TextView addFriendText;
    RoomUserInfo.RoomUserInfoBo userInfo;
    private SparseIntArray cache;
    private int viewMode;
    private int roleType;

    /**
     * Null until setReportChatRoomListener is called; the constructor does not set it.
     */
    ReportActionListener reportListener;

    /**
     * Fields are assigned before initViews because it reads userInfo and viewMode; userInfo must
     * be non-null.
     */
    public ChatRoomCardsDialog(@NonNull Context context, int themeResId, int mode, int keeprType, RoomUserInfo.RoomUserInfoBo userInfoBo) {
        super(context, themeResId);
        this.viewMode = mode;
        roleType = keeprType;
        this.context = context;
        userInfo = userInfoBo;
        cache = new SparseIntArray();
        initViews();
    }

    public void setReportChatRoomListener(ReportActionListener reportActionListener) {
        this.reportListener = reportActionListener;
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_show_member_card, null);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);
        divider = rootView.findViewById(R.id.view);
        divider2 = rootView.findViewById(R.id.view2);
        closeView = rootView.findViewById(R.id.iv_cha);
        reportText = rootView.findViewById(R.id.tv_report);
        avatarImage = rootView.findViewById(R.id.iv_avater);
        nameText = rootView.findViewById(R.id.tv_name);
        focusText = rootView.findViewById(R.id.tv_focus);
        focusCountText = rootView.findViewById(R.id.tv_focus_num);
        fansCountText = rootView.findViewById(R.id.tv_fans_num);
        kickText = rootView.findViewById(R.id.tv_kick);
        downMcText = rootView.findViewById(R.id.tv_down_mc);
        addFriendText = rootView.findViewById(R.id.tv_addfriend);
        closeView.setOnClickListener(v -> {
            dismiss();
        });

        focusText.setOnClickListener(new FollowClickListener(this));

        nameText.setText(userInfo.getNickname());
        ImageLoadUtils.loadImageView(context, userInfo.getAvatar(), avatarImage,
                ScreenUtils.dip2px(context, 65), ScreenUtils.dip2px(context, 65));
        // Both counts pass through NumberFormatUtils.formatCount and get a fixed label prefix.
        fansCountText.setText("粉丝:" + NumberFormatUtils.formatCount(userInfo.getFansCount()));
        focusCountText.setText("关注:" + NumberFormatUtils.formatCount(userInfo.getFollowUserCount()));
        avatarImage.setOnClickListener(new NavToDetailListener(this));

        // Mode 1 shows the bottom action bar only for a user who is in the chatroom, and any other
        // mode hides it. Example: mode 1, in the room, role 2 keeps every control; mode 1, in the
        // room, role 3 hides divider and downMcText; mode 0 hides the whole bar.
        if(viewMode == 1){
            bottomLayout.setVisibility(View.VISIBLE);
            if(!userInfo.isInChatroom()){
                bottomLayout.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so divider2 still takes up its space in the layout.
                divider2.setVisibility(View.INVISIBLE);
            }else{
                if(userInfo.getChatroomRole() == 2){

                }else{
                    divider.setVisibility(View.GONE);
                    downMcText.setVisibility(View.GONE);
                }
            }
        }else{
            bottomLayout.setVisibility(View.GONE);
            divider2.setVisibility(View.INVISIBLE);
        }
        reportText.setOnClickListener(new ReportClickListener(this));
        kickText.setOnClickListener(new KickClickListener(this));
        downMcText.setOnClickListener(new DownMcClickListener(this));

        // Looks up the platform title divider by resource name, before setContentView; when the id
        // or view is absent the result is null and nothing changes.
        View divider = this.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
        if (divider != null) {
            divider.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            // Wrap content in both directions with zero decor padding, so the card's own layout
            // decides the dialog size.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
            // A ColorDrawable of 0 is fully transparent, so only the inflated card is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        prepareWindow();
        addFriendText.setOnClickListener(new AddFriendClickListener(this));
    }

    private void prepareWindow() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Callbacks through which the card's actions are reported to whoever shows the dialog.
     */
    public interface ReportActionListener {
        void jubao();

        void kick();

        void downMc();

        void navToFriendDetail(long id);

        void addFirend(long id);
    }
}
