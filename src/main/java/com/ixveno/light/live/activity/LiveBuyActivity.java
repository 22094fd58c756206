/*
 * Shows one paid live item in a list: the id and optional course index arrive through the intent
 * extras written by either openAct overload, and onCreate then reads them, binds the views, wires
 * the toolbar buttons, builds the adapter and requests the details. requestLiveDetail hands the
 * payLiveId and currentCourse to PayLiveModel with a LiveBuyDetailsCallback, and share() forwards
 * the details held in liveDetails to ForwardingActivity.
 */
package com.ixveno.light.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.album.bean.SpLiveDetailsBean;
import com.ixveno.light.album.widget.AlbumPayView;
import com.ixveno.light.live.adapter.SpLiveAdapter;
import com.ixveno.light.live.api.PayLiveModel;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

public class LiveBuyActivity extends BaseActivity {
   private TextView titleView;
   private ImageView backView;
   ImageView shareView;
   private ImageView reportView;
   private RecyclerView recyclerView;
   SpLiveAdapter adapter;
   boolean hasLoaded = false;
   AlbumPayView albumPayView;
   SpLiveDetailsBean.LiveDetailsBO liveDetails;
   private String payLiveId;
   private ReportDlg reportDialog;
   /**
    * Stays 0 when the screen is opened through the two-argument openAct, because parseIntent reads
    * the extra with 0 as its fallback.
    */
   private int currentCourse = 0;
   String refPage = "";
   String refId = "";

   /**
    * The adapter must exist before requestLiveDetail runs, since the offline branch calls
    * loadMoreFail on it.
    */
   private void initAdapter() {
      this.adapter = new SpLiveAdapter(this);
      this.recyclerView.setAdapter(this.adapter);
      this.adapter.setOnRefreshListener(new LiveBuyRetryAction(this));
   }

   private void initView() {
      this.backView = (ImageView)this.findViewById(R.id.iv_back);
      this.titleView = (TextView)this.findViewById(R.id.tv_title);
      this.shareView = (ImageView)this.findViewById(R.id.iv_share);
      this.reportView = (ImageView)this.findViewById(R.id.iv_report);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
      this.albumPayView = (AlbumPayView)this.findViewById(R.id.album_pay_view);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.recyclerView.addItemDecoration(new LiveBuyItemDecoration(this));
      this.titleView.setText("付费Live");
   }

   /**
    * The extra keys written here must match the ones parseIntent reads ("payLiveID" and
    * "currentCourse").
    */
   public static void openAct(Context context, String payLiveId, int currentCourse) {
      Intent intent = new Intent(context, LiveBuyActivity.class);
      intent.putExtra("payLiveID", payLiveId);
      intent.putExtra("currentCourse", currentCourse);
      context.startActivity(intent);
   }

   private void parseIntent() {
      if(this.getIntent() != null) {
         this.payLiveId = this.getIntent().getStringExtra("payLiveID");
         this.currentCourse = this.getIntent().getIntExtra("currentCourse", 0);
      }
   }

   final void share() {
      // Does nothing until both liveDetails and its user are set, so an early tap on share is
      // silently ignored.
      if(this.liveDetails != null && this.liveDetails.getSpUser() != null) {
         String description = this.liveDetails.getDescription();
         String id = String.valueOf(this.liveDetails.getId());
         String title = this.liveDetails.getTitle();
         String coverUrl;
         // A missing cover is passed on as an empty URL instead of null.
         if(this.liveDetails.getCover() == null) {
            coverUrl = "";
         } else {
            coverUrl = this.liveDetails.getCover().getUrl();
         }

         // The heading is the user's nickname followed by the paid-live suffix, and the price and
         // state go along with the id, title, cover and description.
         ForwardShareInfo forwardData = ForwardDataBuilder.serviceFormatForwardData(this.liveDetails.getSpUser().getNickname() + "的付费Live", 21, id, title, coverUrl, description, this.liveDetails.getDisplayPrice(), this.liveDetails.getState());
         Intent intent = new Intent(this, ForwardingActivity.class);
         intent.putExtra("forward_data", forwardData);
         this.startActivity(intent);
      }

   }

   public static void openAct(Context context, String payLiveId) {
      Intent intent = new Intent(context, LiveBuyActivity.class);
      intent.putExtra("payLiveID", payLiveId);
      context.startActivity(intent);
   }

   final void requestLiveDetail() {
      // Offline, no request is made; the adapter is told the load failed, so its retry path stays
      // usable.
      if(!SystemUtils.isNetworkAvailable()) {
         this.showToast(R.string.err_network_not_available, false);
         this.adapter.loadMoreFail();
      } else {
         this.showLoading();
         // payLiveId is null if the intent carried no "payLiveID" extra, and it is passed through
         // unchanged.
         PayLiveModel.obtain().getLiveDetail(this.payLiveId, this.currentCourse, new LiveBuyDetailsCallback(this));
      }

   }

   @Override
   public String getTag() {
      return "付费Live页";
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_music_album);
      this.setStatusBarColor(this.getResources().getColor(R.color.album_background_color));
      this.parseIntent();
      this.initView();
      this.initListeners();
      this.initAdapter();
      this.requestLiveDetail();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      SpLiveAdapter currentAdapter = this.adapter;
      // The adapter is only null if onCreate stopped before initAdapter.
      if(currentAdapter != null) {
         currentAdapter.onDestroy();
      }

   }

   private void initListeners() {
      this.backView.setOnClickListener(new LiveBuyBackClickListener(this));
      // The share button is hidden here, so share() is reachable only if the view is made visible
      // later.
      this.shareView.setVisibility(View.GONE);
      this.shareView.setOnClickListener(new LiveBuyShareClickListener(this));
      this.reportView.setOnClickListener(view -> {
         // The report dialog is built on the first tap and reused after that, keyed to the
         // payLiveId and the fixed type 13.
         if(this.reportDialog == null) {
            this.reportDialog = new ReportDlg(this).setRelateID(this.payLiveId).setType(13);
         }
         this.reportDialog.show();
      });
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // The tracking event is sent after the default back handling, using the same page name that
      // getTag returns.
      EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "付费Live页", "返回", this.payLiveId, this.refPage, "", this.refId, "");
   }
}
