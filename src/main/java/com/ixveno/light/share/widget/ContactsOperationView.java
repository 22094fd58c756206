/*
 * Builds a share-and-forward panel with third-party share buttons, a fans entry and a recent-chat
 * list of Contacts whose picks feed a forward bar. The constructor inflates the layout, attaches
 * one shared click listener, then creates the adapter and requests the user's groups.
 * setForwardData sets the forwarding type, and refreshContactsLv then shows or hides each card
 * according to that type and to whether the list has items. updateSelection keeps selectedNames
 * and the name text in step with item picks, and shows the forward bar while any list item is
 * flagged as selected.
 */
package com.ixveno.light.share.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.group.api.GroupHomeService;
import com.ixveno.light.share.adapter.ForwardingAdapter;
import com.ixveno.light.share.bean.Contacts;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsOperationView extends FrameLayout {
    /**
     * Receiver for share and forward actions, set through setOnContactsOperationView; null until
     * then.
     */
    ContactsOperationListener operationListener;
    Context context;
    private View rootView;

    //朋友圈
    private View momentShare;
    //微信
    private View wechatShare;
    //QQ
    private View qqShare;
    //QQ空间
    private View qzoneShare;
    //微博
    private View weiboShare;

    //第三方面板(朋友圈,微信,微博,QQ空间)
    private View thirdPartyCard;
    //粉丝面板
    private View fansCard;
    //粉丝标题
    private View fansTitle;
    //最近聊天面板
    private View recentChatCard;
    //最近聊天标题
    private View recentChatTitle;
    //最近聊天列表
    private RecyclerView recentChatList;
    //无粉丝
    private TextView noFellowsText;

    //转发板块
    private View forwardLayout;
    //转发人员
    private EditText selectedNameText;

    private View extraView;

    ForwardingAdapter forwardingAdapter;

    /**
     * Picked contact names in the order they were picked; created in initRecyclerView and joined
     * into selectedNameText.
     */
    List<String> selectedNames;
    ForwardShareInfo forwardData;
    String forwardMessage;
    /**
     * Passed unchanged to getMyGroup when the group list is requested.
     */
    int groupId = 0;
    /**
     * A field initializer, so it runs before the constructor body and is ready when
     * bindClickListeners attaches it.
     */
    private NoDoubleClickListener clickListener = new ContactsClickListener(this);

    /**
     * Copied from ForwardShareInfo in setForwardData; 0 until then, and 0 matches no case in
     * updateViewsByType.
     */
    private int forwardingType; //转发类型
    private boolean useTypeLayout = true;

    public ContactsOperationView(Context context, AttributeSet attrs) {
        // initViews must run first: bindClickListeners and initRecyclerView use the views it looks
        // up, and initRecyclerView must precede any updateSelection call because it creates
        // selectedNames.
        super(context, attrs);
        this.context = context;

        initViews();
        bindClickListeners();
        initRecyclerView();
    }

    public ContactsOperationListener getOnContactsOperationView() {
        return operationListener;
    }

    /**
     * Call after the list data or forwarding type changes. The no-fans text appears only when the
     * list is empty and the type is not 8, then the cards are laid out either by type or by the
     * default layout.
     */
    public void refreshContactsLv() {
        if (forwardingAdapter.getData().size() == 0 && forwardingType != 8) {
            ScreenUtils.showView(noFellowsText);
        } else {
            ScreenUtils.hideView(noFellowsText);
        }
        if (useTypeLayout) {
            updateViewsByType();
        } else {
            updateDefaultViews();
        }
    }

    public void contactsLoadSuccess() {

    }

    public void contactsLoadFailed() {

    }


    public void updateContactsList(boolean refresh) {

    }

    /**
     * A null forwardData keeps the previous data and type, but the message is replaced in either
     * case, even with null.
     */
    public void setForwardData(ForwardShareInfo forwardData, String forwardMessage) {
        if (forwardData != null) {
            this.forwardData = forwardData;
            forwardingType = forwardData.getContentForwardingType();
        }
        this.forwardMessage = forwardMessage;
    }

    public void setOnContactsOperationView(ContactsOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Sets up the recent-chat list and starts the first group load, so the adapter exists before
     * any callback can fill it.
     */
    private void initRecyclerView() {
        //初始化转发用的参数
        selectedNames = new ArrayList<>();

        initAdapter();
        // A null item animator means rows change without animation when selection flags are
        // rebound.
        recentChatList.setItemAnimator(null);
        recentChatList.setLayoutManager(new LinearLayoutManager(context));
        recentChatList.setAdapter(forwardingAdapter);

        loadMyGroup();
    }


    /**
     * Every button gets the same listener instance, so it must tell the buttons apart by the
     * clicked view. The wechat and qq rows are found again by id; they are the same views held in
     * wechatShare and qqShare.
     */
    private void bindClickListeners() {
        momentShare.setOnClickListener(clickListener);
        qzoneShare.setOnClickListener(clickListener);
        weiboShare.setOnClickListener(clickListener);
        findViewById(R.id.ll_share_wechat).setOnClickListener(clickListener);
        findViewById(R.id.ll_share_qq).setOnClickListener(clickListener);
        findViewById(R.id.ll_follower).setOnClickListener(clickListener);
        findViewById(R.id.iv_forward).setOnClickListener(clickListener);


    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as the root, the layout is attached to this FrameLayout, and inflate
        // returns this view.
        rootView = inflater.inflate(R.layout.contacts_operation, this);

        thirdPartyCard = rootView.findViewById(R.id.cardview_third_party_sharing);

        momentShare = rootView.findViewById(R.id.ll_share_moment);
        wechatShare = rootView.findViewById(R.id.ll_share_wechat);
        qqShare = rootView.findViewById(R.id.ll_share_qq);
        qzoneShare = rootView.findViewById(R.id.ll_share_qzone);
        weiboShare = rootView.findViewById(R.id.ll_share_weibo);

        fansTitle = rootView.findViewById(R.id.tv_fans);
        fansCard = rootView.findViewById(R.id.cardview_fans);

        recentChatTitle = rootView.findViewById(R.id.tv_recent_chat);
        recentChatList = rootView.findViewById(R.id.listview_recent_chat);
        noFellowsText = rootView.findViewById(R.id.tv_no_fellows);
        recentChatCard = rootView.findViewById(R.id.cardview_recent_chat);

        selectedNameText = rootView.findViewById(R.id.tv_selected_name);
        forwardLayout = rootView.findViewById(R.id.ll_forward);
        // The forward bar starts in the same state updateSelection leaves it in when no contact is
        // selected.
        ScreenUtils.invisibleView(forwardLayout);
    }

    /**
     * Requests the groups for groupId; the callback receives this view so it can act on the panel
     * when results arrive.
     */
    final void loadMyGroup() {
        GroupHomeService.obtain().getMyGroup(groupId, new GroupListCallback(this));
    }

    /**
     * Works in three passes: recent-chat visibility follows the list size, all five share buttons
     * are shown, and the switch then overrides cards and buttons for the current type. Types not
     * listed, such as 6 and 7, keep the cards' previous visibility.
     */
    private void updateViewsByType() {
        if (forwardingAdapter.getData().size() > 0) {
            ScreenUtils.showView(recentChatCard);
            ScreenUtils.showView(recentChatTitle);
        } else {
            ScreenUtils.hideView(recentChatCard);
            ScreenUtils.hideView(recentChatTitle);
        }
        ScreenUtils.showView(momentShare);
        ScreenUtils.showView(wechatShare);
        ScreenUtils.showView(qqShare);
        ScreenUtils.showView(qzoneShare);
        ScreenUtils.showView(weiboShare);

        switch (forwardingType) {
            case 1:
            case 2:
            case 13:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.showView(fansTitle);
                ScreenUtils.showView(fansCard);
                ScreenUtils.hideView(extraView);
                break;
            case 3:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.showView(fansTitle);
                ScreenUtils.showView(fansCard);
                ScreenUtils.hideView(extraView);
                break;
            case 4:
            case 17:
            case 19:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(extraView);
                break;
            case 5:
                ScreenUtils.hideView(thirdPartyCard);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(extraView);
                break;
            // Type 8 hides recent chat even when the list has items, which is also why
            // refreshContactsLv keeps the no-fans text hidden for this type.
            case 8:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(recentChatTitle);
                ScreenUtils.hideView(recentChatCard);
                ScreenUtils.hideView(extraView);
                return;
            case 11:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.hideView(extraView);
                // Cases 10, 11 and 12 change single share buttons, and all buttons are shown again
                // before the switch, so buttons hidden by an earlier type reappear after the type changes.
                ScreenUtils.showView(momentShare);
                ScreenUtils.hideView(wechatShare);
                ScreenUtils.hideView(qqShare);
                ScreenUtils.showView(qzoneShare);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(recentChatTitle);
                ScreenUtils.hideView(recentChatCard);
                break;
            case 12:
                ScreenUtils.hideView(qzoneShare);
                ScreenUtils.hideView(weiboShare);
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(recentChatTitle);
                ScreenUtils.hideView(recentChatCard);
                ScreenUtils.hideView(extraView);
                break;
            // Type 16 shows recent chat even when the list is empty, overriding the size check
            // made above.
            case 16:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.showView(recentChatTitle);
                ScreenUtils.showView(recentChatCard);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(extraView);
                break;
            case 9:
            case 15:
                ScreenUtils.showView(extraView);
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(fansTitle);
                break;
            case 18:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.showView(recentChatTitle);
                ScreenUtils.showView(recentChatCard);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(extraView);

                break;
            case 14:
                ScreenUtils.hideView(extraView);
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(fansTitle);
                break;
            case 10:
                ScreenUtils.showView(thirdPartyCard);
                ScreenUtils.showView(extraView);
                ScreenUtils.hideView(qqShare);
                ScreenUtils.hideView(qzoneShare);
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(fansCard);
                ScreenUtils.hideView(recentChatTitle);
                ScreenUtils.hideView(recentChatCard);
                break;
            // Has no break, so type 26 falls into the shared branch below after hiding the fans
            // entry; types 20 to 25 and 27 leave the fans entry as it was.
            case 26:
                ScreenUtils.hideView(fansTitle);
                ScreenUtils.hideView(fansCard);
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 27:
                ScreenUtils.hideView(extraView);
                break;
            default:
                break;
        }
    }

    /**
     * Used when the layout by type is off: only recent chat can appear, and only when the list has
     * items.
     */
    private void updateDefaultViews() {
        ScreenUtils.hideView(thirdPartyCard);
        ScreenUtils.hideView(fansTitle);
        ScreenUtils.hideView(fansCard);
        if (forwardingAdapter.getData().size() > 0) {
            ScreenUtils.showView(recentChatCard);
            ScreenUtils.showView(recentChatTitle);
        } else {
            ScreenUtils.hideView(recentChatCard);
            ScreenUtils.hideView(recentChatTitle);
        }
    }


    /**
     * 更新选中转发对象
     */
    final void updateSelection(boolean isChecked, String name) {
        // Adding does not check for duplicates, and removal drops only the first equal name, so a
        // name reported as checked twice stays listed once after one uncheck.
        if (isChecked) {
            selectedNames.add(name);
        } else {
            selectedNames.remove(name);
        }
        selectedNameText.setText(joinNames(selectedNames));

        selectedNameText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Putting the cursor at the end keeps the last added name in view once the text is longer
        // than its box.
        selectedNameText.setSelection(selectedNameText.getText().length(), selectedNameText.getText().length());
        // The bar follows the items' selected flags rather than selectedNames, so the caller must
        // set the item's flag before calling this.
        for (Contacts contacts : forwardingAdapter.getData()) {
            if (contacts.isSelected()) {
                ScreenUtils.showView(forwardLayout);
                return;
            }
        }
        ScreenUtils.invisibleView(forwardLayout);
    }

    /**
     * Starts with two tabs and puts "、" between names: ["A", "B"] gives "\t\tA、B", while an empty
     * or null list gives just the two tabs.
     */
    private String joinNames(List<String> collection) {
        StringBuffer sb = new StringBuffer();
        sb.append("\t\t");
        for (int i = 0; collection != null && i < collection.size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            String name = collection.get(i);
            sb.append(name);
        }
        return sb.toString();
    }


    /**
     * 初始化最近聊天列表的adapter
     */
    private void initAdapter() {
        forwardingAdapter = new ForwardingAdapter();
        forwardingAdapter.setEmptyBuilder(null);
        // adapter监听
        forwardingAdapter.setOnItemClickListener(new ContactsItemClickListener(this));
        // 加载更多监听
        forwardingAdapter.getLoadMoreModule().setOnLoadMoreListener(new ContactsLoadMoreListener(this));
    }

    /**
     * Implemented by the host to carry out the user's choice: one method per share target, plus
     * forwarding with the chosen contacts.
     */
    public interface ContactsOperationListener {
        // 朋友圈
        void share2Moment();

        // 微信
        void share2Wechat();

        // qq
        void share2QQ();

        // qqzone
        void share2Qzone();

        // weibo
        void share2Weibo();

        // forwarding
        void forwarding(List<Contacts> contacts);

    }
}
