package com.ixveno.light.qa.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.network.QaRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000e2\u00020\u00012\u00020\u0002:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0016J\b\u0010\u0006\u001a\u00020\u0005H\u0016J\b\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00052\u0006\u0010\n\u001a\u00020\u0001H\u0002J\u0012\u0010\u000b\u001a\u00020\u00052\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0014\u00a8\u0006\u000f",
        d2 = {"Lcom/ixveno/light/qa/activity/QaGuideActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "Lcom/ixveno/lightlibrary/widget/TopToolbar$ToolbarClickListener;", "()V", "clickLeft", "", "clickRight", "getTag", "", "getWhetherCreated", "activity", "onCreate", "arg0", "Landroid/os/Bundle;", "Companion", "app_csfRelease"},
        k = 1,
        mv = {1, 1, 16}
)
public final class QaGuideActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {
    public static final QaGuideActivity.Launcher Companion = new QaGuideActivity.Launcher(null);

    public static final class Launcher {
        public final void launch(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, QaGuideActivity.class);
            context.startActivity(intent);
        }

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    private HashMap _$_findViewCache;

    @Override
    public String getTag() {
        return "答疑引导页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarColor(Color.WHITE);
        this.setStatusBarTheme(true);
        this.setContentView(R.layout.qa_guide_activity);
        ((TopToolbar)this._$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);
        ((TextView)this._$_findCachedViewById(ViewIds.tv_create_first_qa)).setOnClickListener(new QaGuideClickListener(this));
    }

    final void getWhetherCreated(BaseActivity activity) {
        QaRepository.INSTANCE.whetherCreateQaRoom(activity, new WhetherCreateCallback(this));
    }

    @Override
    public void clickLeft() {
        this.finish();
    }

    @Override
    public void clickRight() {
        WebViewActivity.launch(this, "http://activity.example/CommonWeb/TestReleased/answerAuestions.html", "攻略");
    }

    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
