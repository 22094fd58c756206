/*
 * Composes a mass message of text plus up to six images and sends it to every group chosen on
 * another screen. The text is held in mContent through ContentTextWatcher, and the images are held
 * in a lazily built TeamMessageSendImageAdapter. onActivityResult takes both the group list
 * (request code 1) and picker results, and updateConfirmButton then enables sending only when
 * groups are chosen and there is text or at least one image. sendMessage posts a text message and
 * image messages to each group's team session through the NIM MsgService, shows a toast, and
 * schedules the activity to finish. View lookups go through a HashMap cache keyed by id.
 */
package com.ixveno.light.group.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.group.adapter.TeamMessageSendImageAdapter;
import com.ixveno.light.group.widget.TeamAvatarsView;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KProperty;

/**
 * 群发消息
 */
public final class TeamMessageSendActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {
    /**
     * Holds property metadata for the mAdAdapter delegate. getMAdAdapter reads entry 0 but returns
     * the delegate's value.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(TeamMessageSendActivity.class), "mAdAdapter",
            "getMAdAdapter()Lcom/ixveno/light/group/adapter/TeamMessageSendImageAdapter;"))};
    /**
     * Map from view id to view. It is created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Null until a group list comes back in onActivityResult with request code 1.
     */
    List<GroupInfo> mGroupList;
    /**
     * Starts empty and can never become null, because setMContent rejects null.
     */
    private String mContent = "";

    private boolean hasImg;
    /**
     * ImageAdapterFactory builds the adapter on the first getMAdAdapter call, and later calls
     * reuse it.
     */
    private final Lazy mAdAdapter$delegate = LazyKt.lazy(ImageAdapterFactory.INSTANCE);

    /**
     * One listener is shared by the group-choose row and the confirm button.
     */
    private final MessageSendClickListener mOnListener = new MessageSendClickListener(this);

    public static final Launcher Companion = new Launcher();

    /**
     * The selection limit is 6 minus the images already picked; with 4 chosen, 2 more are allowed.
     * Images must pass ImageSizeFilter(320, 320, 5242880), where 5242880 bytes is 5 MiB, and
     * camera captures are stored through the given file-provider authority.
     */
    final void openGallery(final int requestCode) {
        Matisse.from(TeamMessageSendActivity.this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(true)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.ixveno.light.fileprovider", "dir_dynamics"))
                .maxSelectable(6 - getMAdAdapter().getData().size())
                .addFilter(new ImageSizeFilter(320, 320, 5242880))
                .gridExpectedSize((int) ScreenUtils.dp2px(94.f))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ImageLoaderEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .forResult(requestCode);
    }

    /**
     * A three-column grid bound to the shared image adapter. Taps on the delete icon go to
     * PhotoDeleteClickListener.
     */
    private void initImageRecyclerView() {
        RecyclerView imageListView = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_image);
        Intrinsics.checkExpressionValueIsNotNull(imageListView, "rv_image");
        imageListView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView imageRecyclerView = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_image);
        Intrinsics.checkExpressionValueIsNotNull(imageRecyclerView, "rv_image");
        imageRecyclerView.setAdapter(getMAdAdapter());

        getMAdAdapter().setOnItemClickListener(new PhotoItemClickListener(this));

        getMAdAdapter().addChildClickViewIds(R.id.iv_delete);
        getMAdAdapter().setOnItemChildClickListener(new PhotoDeleteClickListener(this));
    }

    @Override
    public void clickLeft() {
        // Runs the interface's default handling first, then behaves like the back key.
        TopToolbar.ToolbarClickListener.DefaultImpls.clickLeft(this);
        onBackPressed();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
    }

    @Override
    public String getTag() {
        return "群发消息";
    }

    public final boolean getHasImg() {
        return this.hasImg;
    }

    public final String getMContent() {
        return this.mContent;
    }

    public final Function0<Unit> getOnDeleteImg() {
        return this.onDeleteImg;
    }

    public final Function0<Unit> getOnSelectedImg() {
        return this.onSelectedImg;
    }

    /**
     * Must run after setContentView, because every lookup reads from the inflated layout.
     */
    public final void initViews() {
        ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);

        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.cl_choose)).setOnClickListener(this.mOnListener);
        ((EditText) this._$_findCachedViewById(ViewIds.et_content)).addTextChangedListener(new ContentTextWatcher(this));
        ((TextView) this._$_findCachedViewById(ViewIds.tv_confirm)).setOnClickListener(this.mOnListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches below run only for RESULT_OK with non-null data.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                Serializable groupListExtra = data.getSerializableExtra("groupList");
                // An extra that is not a mutable list leaves the earlier selection untouched.
                List<GroupInfo> value = (List<GroupInfo>) (TypeIntrinsics.isMutableList(groupListExtra) ? groupListExtra : null);
                if (value != null) {
                    this.mGroupList = value;
                    TextView chooseTipView = (TextView) this._$_findCachedViewById(ViewIds.tv_choose_tip);
                    Intrinsics.checkExpressionValueIsNotNull(chooseTipView, "tv_choose_tip");
                    // The tip shows the group count, and the avatars view gets at most the first
                    // three groups. For example, 5 groups give subList(0, 3).
                    chooseTipView.setText(String.valueOf(value.size()));
                    ((TeamAvatarsView) _$_findCachedViewById(ViewIds.teamAvatars)).setData(value.subList(0, Math.min(3, value.size())));
                }
            }
            // The picker result is parsed for every request code, including 1.
            List<Item> items = Matisse.obtainPathResult(data);
            if (items != null) {
                // New images are appended to those already chosen. hasImg and the matching
                // callback follow the resulting count.
                getMAdAdapter().getData().addAll(items);
                getMAdAdapter().notifyDataSetChanged();
                if (getMAdAdapter().getData().size() > 0) {
                    this.hasImg = true;
                    this.onSelectedImg.invoke();
                } else {
                    this.hasImg = false;
                    this.onDeleteImg.invoke();
                }
            }
            updateConfirmButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_team_message_send);
        this.initViews();
        this.initImageRecyclerView();
    }

    /**
     * Offline shows a toast. When AntiSpamUtils.localAnti returns true, or the current user is not
     * found locally, nothing is sent and no toast appears.
     */
    public final void sendMessage() {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.network_is_not_available, false);

        } else if (!AntiSpamUtils.localAnti(this.mContent)) {
            User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
            if (user != null) {
                if (mGroupList != null) {
                    // One round per selected group, into the group's team: the text if non-empty,
                    // then every picked image whose file still exists.
                    for (GroupInfo userMessage : mGroupList) {
                        if (!TextUtils.isEmpty(this.mContent)) {
                            NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(userMessage.getTeamID(), SessionTypeEnum.Team, this.mContent), false);
                        }
                        for (Item userImg : getMAdAdapter().getData()) {
                            // Images whose local file no longer exists are skipped without notice.
                            String localPath = userImg.getPath(this);
                            File file = new File(localPath);
                            if (file.exists()) {
                                NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createImageMessage(userMessage.getTeamID(), SessionTypeEnum.Team, file, file.getName()), false);
                            }
                        }

                    }
                }


                // The success toast and the delayed finish run whether or not mGroupList was set.
                this.showToast("发布成功", true);
                MainThreadUtils.postDelayed(new FinishActivityRunnable(this), 200L);
            }
        }
    }

    public final void setHasImg(boolean hasImg) {
        this.hasImg = hasImg;
    }

    public final void setMContent(String content) {
        Intrinsics.checkParameterIsNotNull(content, "<set-?>");
        this.mContent = content;
    }

    public final void setOnDeleteImg(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "<set-?>");
        this.onDeleteImg = action;
    }

    public final void setOnSelectedImg(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "<set-?>");
        this.onSelectedImg = action;
    }

    /**
     * Both callbacks start as fixed action objects, and the setters can replace them.
     * onActivityResult invokes one of them after each image result.
     */
    private Function0<Unit> onSelectedImg = EmptyAction.INSTANCE;
    private Function0<Unit> onDeleteImg = NoOpAction.INSTANCE;

    /**
     * Requires a non-empty group list plus text or at least one image. For example, 2 groups with
     * empty text and no images disables the button, and with no groups it is disabled in every
     * case.
     */
    final void updateConfirmButton() {
        boolean enabled = true;
        boolean hasGroup = mGroupList != null && mGroupList.size() > 0;
        TextView confirmView = (TextView) this._$_findCachedViewById(ViewIds.tv_confirm);
        Intrinsics.checkExpressionValueIsNotNull(confirmView, "tv_confirm");
        if (hasGroup) {
            // enabled when there is text or at least one image
            if (!(this.mContent.length() > 0) && getMAdAdapter().getData().isEmpty()) {
                enabled = false;
            }
        } else {
            enabled = false;
        }

        confirmView.setEnabled(enabled);
    }

    final TeamMessageSendImageAdapter getMAdAdapter() {
        Lazy adapterDelegate = this.mAdAdapter$delegate;
        KProperty property = propertyDelegates[0];
        return (TeamMessageSendImageAdapter) adapterDelegate.getValue();
    }

    /**
     * Static accessor that lets other classes set mGroupList directly.
     */
    public static final void access$setMGroupList$p(TeamMessageSendActivity $this, List<GroupInfo> groupList) {
        $this.mGroupList = (List<GroupInfo>) groupList;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * A missing view is stored as null, but because get then returns null again, the next call
     * looks it up again.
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

    /**
     * Its constructor is private, so the only instance is Companion.
     */
    public static final class Launcher {

        private Launcher() {
        }

        /**
         * Starts the screen with no extras, so it opens with no groups and no content.
         */
        public final void launch(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, TeamMessageSendActivity.class));
        }
    }
}
