/*
 * Handles one successful page of course results for PayLiveDetailActivity. On page 1 it fills the
 * header from pay_live_info, shows or hides the overdue tip, replaces the list and asks the
 * activity to show the start dialog for those courses. On later pages it appends the courses. It
 * then ends or continues paging from the returned count and advances the activity's page counter.
 */
package com.ixveno.light.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.adapter.live.PayLiveCourseAdapter;
import com.ixveno.light.bean.live.LiveBO;
import com.ixveno.light.bean.live.LiveCourseBO;
import com.ixveno.light.bean.live.PayLiveCourseListBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayLiveCourseCallback extends BaseObserver<PayLiveCourseListBean> {
   final PayLiveDetailActivity activity;

   PayLiveCourseCallback(PayLiveDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(PayLiveCourseListBean bean) {
      // When the activity has no adapter yet, the whole response is dropped, including the paging
      // state.
      PayLiveCourseAdapter adapter = this.activity.getMAdapter();
      if(adapter != null) {
         if(this.activity.getMPage() == 1) {
            PayLiveDetailActivity detailActivity = this.activity;
            LiveBO liveInfo;
            if(bean != null) {
               liveInfo = bean.getPay_live_info();
               if(liveInfo != null) {
                  TextView textView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_title_live);
                  Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title_live");
                  textView.setText(liveInfo.getTitle());
                  textView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_updated_num);
                  Intrinsics.checkExpressionValueIsNotNull(textView, "tv_updated_num");
                  StringBuilder updatedText = new StringBuilder();
                  updatedText.append("已更新");
                  // With current_course 3 and total_course 12, the label reads "已更新3期/共12期".
                  updatedText.append(liveInfo.getCurrent_course());
                  updatedText.append("期/共");
                  updatedText.append(liveInfo.getTotal_course());
                  updatedText.append("期");
                  textView.setText(updatedText.toString());
                  // The more button is visible only when audit_state is exactly 1.
                  if(liveInfo.getAudit_state() == 1) {
                     ImageView moreView = (ImageView)this.activity._$_findCachedViewById(ViewIds.iv_more_live);
                     Intrinsics.checkExpressionValueIsNotNull(moreView, "iv_more_live");
                     moreView.setVisibility(View.VISIBLE);
                  } else {
                     ImageView moreView = (ImageView)this.activity._$_findCachedViewById(ViewIds.iv_more_live);
                     Intrinsics.checkExpressionValueIsNotNull(moreView, "iv_more_live");
                     moreView.setVisibility(View.GONE);
                  }
               } else {
                  liveInfo = null;
               }
            } else {
               liveInfo = null;
            }

            // A missing bean or pay_live_info clears the activity's stored LiveBO to null.
            detailActivity.setMLiveBO(liveInfo);
            Integer overdueCount;
            if(bean != null) {
               overdueCount = bean.getOverdue_count();
            } else {
               overdueCount = null;
            }

            // The overdue count is required: a null bean or a null count throws here, before any
            // list update.
            if(overdueCount == null) {
               Intrinsics.throwNpe();
            }

            // A count of 2 shows "有2期逾期未直播"; zero or a negative count hides the tip.
            if(overdueCount.intValue() > 0) {
               TextView tipsView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_time_out_tips);
               Intrinsics.checkExpressionValueIsNotNull(tipsView, "tv_time_out_tips");
               tipsView.setVisibility(View.VISIBLE);
               TextView tipsTextView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_time_out_tips);
               Intrinsics.checkExpressionValueIsNotNull(tipsTextView, "tv_time_out_tips");
               StringBuilder tipsText = new StringBuilder();
               tipsText.append("有");
               tipsText.append(bean.getOverdue_count());
               tipsText.append("期逾期未直播");
               tipsTextView.setText(tipsText.toString());
            } else {
               TextView tipsView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_time_out_tips);
               Intrinsics.checkExpressionValueIsNotNull(tipsView, "tv_time_out_tips");
               tipsView.setVisibility(View.GONE);
            }

            adapter.setNewData(bean.getList());
            PayLiveDetailActivity courseActivity = this.activity;
            List<LiveCourseBO> courses = bean.getList();
            Intrinsics.checkExpressionValueIsNotNull(courses, "t.list");
            courseActivity.showStartDialogForCourse(courses);
         } else {
            // Later pages need a non-null bean, or a NullPointerException is thrown.
            if(bean == null) {
               Intrinsics.throwNpe();
            }

            List<LiveCourseBO> courses = bean.getList();
            Intrinsics.checkExpressionValueIsNotNull(courses, "t!!.list");
            adapter.addData(courses);
         }

         // Paging ends when count is below 10. With count 10 on page 1, the page moves to 2, and a
         // following count of 4 ends loading with the page left at 2.
         if(bean.getCount() < 10) {
            adapter.loadMoreEnd();
         } else {
            adapter.loadMoreComplete();
            PayLiveDetailActivity pagedActivity = this.activity;
            pagedActivity.setMPage(pagedActivity.getMPage() + 1);
         }
      }
   }
}
