package com.ixveno.light.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.live.api.LiveRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.TopToolbar;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0;\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\t\n\u0002\b\u0004*\u0001\u0007\u0018\0 \u001c2\u00020\u00012\u00020\u0002:\u0001\u001cB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\fH\u0016J\b\u0010\u000e\u001a\u00020\u0005H\u0016J\u0006\u0010\u000f\u001a\u00020\fJ\b\u0010\u0010\u001a\u00020\fH\u0016J\u0012\u0010\u0011\u001a\u00020\f2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014J\u0006\u0010\u0014\u001a\u00020\fJ\b\u0010\u0015\u001a\u00020\fH\u0002J(\u0010\u0016\u001a\u00020\f2\u0006\u0010\u0017\u001a\u00020\u00052\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00052\u0006\u0010\u001b\u001a\u00020\u0005H\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\bR\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001d",
   d2 = {"Lcom/ixveno/light/live/activity/LiveDoneActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "Lcom/ixveno/lightlibrary/widget/TopToolbar$ToolbarClickListener;", "()V", "liveId", "", "mOnListener", "com/ixveno/light/live/activity/LiveDoneActivity$mOnListener$1", "Lcom/ixveno/light/live/activity/LiveDoneActivity$mOnListener$1;", "type", "", "clickLeft", "", "clickRight", "getTag", "initViews", "onBackPressed", "onCreate", "arg0", "Landroid/os/Bundle;", "parseIntent", "requestData", "setData", "title", "time", "", "audienceCount", "commentCount", "Companion", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class LiveDoneActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {
   public static final LiveDoneActivity.Companion Companion = new LiveDoneActivity.Companion((DefaultConstructorMarker)null);
   private String liveId = "";
   private int liveType;
   private final LiveDoneClickListener mOnListener = new LiveDoneClickListener(this);
   private HashMap _$_findViewCache;

   final void setData(String title, long time, String audienceCount, String commentCount) {
      TextView textView = (TextView)this._$_findCachedViewById(ViewIds.tv_title);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
      textView.setText(title);
      textView = (TextView)this._$_findCachedViewById(ViewIds.tv_duration);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_duration");
      textView.setText(DateTimeUtils.formatTime(time));
      textView = (TextView)this._$_findCachedViewById(ViewIds.tv_audience_count);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_audience_count");
      textView.setText(audienceCount);
      textView = (TextView)this._$_findCachedViewById(ViewIds.tv_comment_count);
      Intrinsics.checkExpressionValueIsNotNull(textView, "tv_comment_count");
      textView.setText(commentCount);
   }

   private final void requestData() {
      if(!SystemUtils.isNetworkAvailable()) {
         showToast(R.string.err_network_not_available, false);
      } else {
         showLoading();
         if(this.liveType == 1) {
            LiveRepository.INSTANCE.payLiveDetail(this, this.liveId, new CourseDetailCallback(this));
         } else {
            LiveRepository.INSTANCE.liveDetail(this, this.liveId, new LiveInfoCallback(this));
         }
      }

   }

   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(Integer.valueOf(id));
      View view = cachedView;
      if(cachedView == null) {
         cachedView = this.findViewById(id);
         view = cachedView;
         this._$_findViewCache.put(Integer.valueOf(id), cachedView);
      }

      return view;
   }

   @Override
   public void clickLeft() {
      TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickLeft(this);
      this.onBackPressed();
   }

   @Override
   public void clickRight() {
      TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
   }

   @Override
   public String getTag() {
      return "直播结束";
   }

   public final void initViews() {
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_close)).setOnClickListener(this.mOnListener);
      ((TextView)this._$_findCachedViewById(ViewIds.tv_confirm)).setOnClickListener(this.mOnListener);
   }

   @Override
   public void onBackPressed() {
      MainActivity.Companion.launch(this);
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_live_done);
      this.parseIntent();
      this.initViews();
      this.requestData();
   }

   public final void parseIntent() {
      Intent intent = this.getIntent();
      this.liveType = intent != null ? intent.getIntExtra("liveType", 0) : 0;

      Intent idIntent = this.getIntent();
      String id = "";
      if(idIntent != null) {
         String extra = idIntent.getStringExtra("liveId");
         if(extra != null) {
            id = extra;
         }
      }

      this.liveId = id;
   }

   public static final class Companion {
      public final void launch(Context context, int liveType, String liveId) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(liveId, "liveId");
         Intent intent = new Intent(context, LiveDoneActivity.class);
         intent.putExtra("liveType", liveType);
         intent.putExtra("liveId", liveId);
         context.startActivity(intent);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
