package com.ixveno.light.group.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000I\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u000e\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\b\u0013\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\r*\u0001)\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\r\u0010:\u001a\u00020)H\u0002¢\u0006\u0002\u0010+J\b\u0010;\u001a\u00020<H\u0002J\u0012\u0010=\u001a\u00020<2\b\u0010>\u001a\u0004\u0018\u00010?H\u0014JP\u0010@\u001a\u00020<2\u0006\u0010A\u001a\u00020\f2\u0006\u0010B\u001a\u00020\u00062\u0006\u0010C\u001a\u00020\f2\u0006\u0010D\u001a\u00020\f2\u0006\u0010E\u001a\u00020\u00122\u0006\u0010F\u001a\u00020\u00122\u0006\u0010G\u001a\u00020!2\b\u0010H\u001a\u0004\u0018\u00010\f2\u0006\u0010I\u001a\u00020\fJP\u0010J\u001a\u00020<2\u0006\u0010A\u001a\u00020\f2\u0006\u0010B\u001a\u00020\u00062\u0006\u0010C\u001a\u00020\f2\u0006\u0010D\u001a\u00020\f2\u0006\u0010E\u001a\u00020\u00122\u0006\u0010F\u001a\u00020\u00122\u0006\u0010G\u001a\u00020!2\b\u0010H\u001a\u0004\u0018\u00010\f2\u0006\u0010I\u001a\u00020\fJ\u0016\u0010K\u001a\u00020<2\u0006\u0010A\u001a\u00020\f2\u0006\u0010B\u001a\u00020\u0006R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001e\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0086\u000e¢\u0006\u0010\n\u0002\u0010\u0017\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001c\u0010\u0018\u001a\u0004\u0018\u00010\fX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0019\u0010\u000e\"\u0004\b\u001a\u0010\u0010R\u001a\u0010\u001b\u001a\u00020\u0012X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001fR\u001a\u0010 \u001a\u00020!X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b \u0010\"\"\u0004\b#\u0010$R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b%\u0010&\"\u0004\b'\u0010\u0004R\u001b\u0010(\u001a\u00020)8BX\u0082\u0084\u0002¢\u0006\f\n\u0004\b,\u0010-\u001a\u0004\b*\u0010+R\u001a\u0010.\u001a\u00020\fX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b/\u0010\u000e\"\u0004\b0\u0010\u0010R\u001c\u00101\u001a\u0004\u0018\u00010\fX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b2\u0010\u000e\"\u0004\b3\u0010\u0010R\u001c\u00104\u001a\u0004\u0018\u00010\fX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b5\u0010\u000e\"\u0004\b6\u0010\u0010R\u001a\u00107\u001a\u00020\u0012X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b8\u0010\u001d\"\u0004\b9\u0010\u001f¨\u0006L"}, d2 = {"Lcom/ixveno/light/group/widget/TeamAnnouncementDialog;", "Landroidx/appcompat/app/AppCompatDialog;", "mContext", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "(Lcom/ixveno/lightlibrary/base/BaseActivity;)V", "announcementPostTime", "", "getAnnouncementPostTime", "()J", "setAnnouncementPostTime", "(J)V", "builderAvatar", "", "getBuilderAvatar", "()Ljava/lang/String;", "setBuilderAvatar", "(Ljava/lang/String;)V", "builderID", "", "getBuilderID", "()Ljava/lang/Integer;", "setBuilderID", "(Ljava/lang/Integer;)V", "Ljava/lang/Integer;", "builderName", "getBuilderName", "setBuilderName", "groupID", "getGroupID", "()I", "setGroupID", "(I)V", "isBuilder", "", "()Z", "setBuilder", "(Z)V", "getMContext", "()Lcom/ixveno/lightlibrary/base/BaseActivity;", "setMContext", "mOnclick", "com/ixveno/light/group/widget/TeamAnnouncementDialog$initListener$1", "getMOnclick", "()Lcom/ixveno/light/group/widget/TeamAnnouncementDialog$initListener$1;", "mOnclick$delegate", "Lkotlin/Lazy;", "pageSource", "getPageSource", "setPageSource", "teamAnnouncement", "getTeamAnnouncement", "setTeamAnnouncement", "teamID", "getTeamID", "setTeamID", "teamType", "getTeamType", "setTeamType", "initListener", "initView", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setData", "mTeamAnnouncement", "mAnnouncementPostTime", "mBuilderName", "mBuilderAvatar", "mBuildID", "mGroupID", "mIsBuilder", "mTeamID", "mPageSource", "show", "updateData", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class TeamAnnouncementDialog extends AppCompatDialog {

    // lazily created click listener shared by the confirm button and the root layout
    private final Lazy clickListenerDelegate;

    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamAnnouncementDialog.class), "mOnclick", "getMOnclick()Lcom/ixveno/light/group/widget/TeamAnnouncementDialog$initListener$1;"))};
    private long announcementPostTime;
    private String builderAvatar;
    private Integer builderID;
    private String builderName;
    private int groupID;
    private boolean isBuilder;
    private BaseActivity mContext;
    private String pageSource;
    private String teamAnnouncement;
    private String teamID;
    private int teamType;

    public TeamAnnouncementDialog(BaseActivity mContext) {
        super(mContext, R.style.NoTitleDialogTheme);
        this.mContext = mContext;
        this.teamAnnouncement = "";
        this.builderName = "";
        this.builderAvatar = "";
        this.builderID = 0;
        this.teamID = "";
        this.pageSource = "";
        this.clickListenerDelegate = LazyKt.lazy(new AnnouncementListenerProvider(this));
    }

    private final AnnouncementDialogClickListener getClickListener() {
        Lazy lazy = this.clickListenerDelegate;
        KProperty property = delegatedProperties[0];
        return (AnnouncementDialogClickListener) lazy.getValue();
    }

    final AnnouncementDialogClickListener createClickListener() {
        return new AnnouncementDialogClickListener(this);
    }

    private final void initView() {
        setOnKeyListener(new BackKeyListener());
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(ViewIds.tv_confirm)).setOnClickListener(getClickListener());
        ((ConstraintLayout) findViewById(ViewIds.cl_root)).setOnClickListener(getClickListener());
        if (!TextUtils.isEmpty(this.teamAnnouncement)) {
            ((TextView) findViewById(ViewIds.tv_content)).setText(this.teamAnnouncement);
        }
    }

    public final long getAnnouncementPostTime() {
        return this.announcementPostTime;
    }

    public final String getBuilderAvatar() {
        return this.builderAvatar;
    }

    public final Integer getBuilderID() {
        return this.builderID;
    }

    public final String getBuilderName() {
        return this.builderName;
    }

    public final int getGroupID() {
        return this.groupID;
    }

    public final BaseActivity getMContext() {
        return this.mContext;
    }

    public final String getPageSource() {
        return this.pageSource;
    }

    public final String getTeamAnnouncement() {
        return this.teamAnnouncement;
    }

    public final String getTeamID() {
        return this.teamID;
    }

    public final int getTeamType() {
        return this.teamType;
    }

    public final boolean isBuilder() {
        return this.isBuilder;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_team_announcement);
        initView();
    }

    public final void setAnnouncementPostTime(long announcementPostTime) {
        this.announcementPostTime = announcementPostTime;
    }

    public final void setBuilder(boolean isBuilder) {
        this.isBuilder = isBuilder;
    }

    public final void setBuilderAvatar(String builderAvatar) {
        this.builderAvatar = builderAvatar;
    }

    public final void setBuilderID(Integer builderID) {
        this.builderID = builderID;
    }

    public final void setBuilderName(String builderName) {
        this.builderName = builderName;
    }

    public final void setData(String mTeamAnnouncement, long mAnnouncementPostTime, String mBuilderName, String mBuilderAvatar, int mBuildID, int mGroupID, boolean mIsBuilder, String mTeamID, String mPageSource) {
        this.teamAnnouncement = mTeamAnnouncement;
        this.announcementPostTime = mAnnouncementPostTime;
        this.builderName = mBuilderName;
        this.builderAvatar = mBuilderAvatar;
        this.builderID = mBuildID;
        this.groupID = mGroupID;
        this.isBuilder = mIsBuilder;
        this.teamID = mTeamID;
        this.pageSource = mPageSource;
    }

    public final void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public final void setMContext(BaseActivity mContext) {
        this.mContext = mContext;
    }

    public final void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public final void setTeamAnnouncement(String teamAnnouncement) {
        this.teamAnnouncement = teamAnnouncement;
    }

    public final void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public final void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public final void show(String mTeamAnnouncement, long mAnnouncementPostTime, String mBuilderName, String mBuilderAvatar, int mBuildID, int mGroupID, boolean mIsBuilder, String mTeamID, String mPageSource) {
        setData(mTeamAnnouncement, mAnnouncementPostTime, mBuilderName, mBuilderAvatar, mBuildID, mGroupID, mIsBuilder, mTeamID, mPageSource);
        show();
        updateData(mTeamAnnouncement, mAnnouncementPostTime);
    }

    public final void updateData(String mTeamAnnouncement, long mAnnouncementPostTime) {
        this.teamAnnouncement = mTeamAnnouncement;
        this.announcementPostTime = mAnnouncementPostTime;
        if (!TextUtils.isEmpty(this.teamAnnouncement)) {
            ((TextView) findViewById(ViewIds.tv_content)).setText(this.teamAnnouncement);
        }
    }
}
