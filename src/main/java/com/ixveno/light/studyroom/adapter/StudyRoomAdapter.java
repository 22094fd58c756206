/*
 * Binds ongoing sponsored study rooms into list rows. Each row shows the room cover as webp, the
 * sponsor's avatar and nickname, and the room name. It also shows a line with the seat count and
 * the sponsored hours, and either the number of free seats or a no-seats label. A missing sponsor
 * info or avatar gives a null URL or text instead of failing.
 */
package com.ixveno.light.studyroom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBO;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public final class StudyRoomAdapter extends BaseAdapter<DialogOngoingStudyRoomBO, BaseViewHolder> {

 public StudyRoomAdapter() {
     // No initial list is passed; rows come from data supplied later through the base adapter.
     super(R.layout.study_room_list_item, null);
 }


 @Override
 protected void convert(BaseViewHolder helper,DialogOngoingStudyRoomBO bo) {
     if (bo!=null){
         ImageLoadUtils.loadImageView(this.getContext(), OssImageUtils.getWebp(bo.getCover().getUrl()), (ImageView)helper.getView(R.id.riv_support_ad));

         Context context = this.getContext();
         UserBean.UserBO spInfo = bo.getSp_info();
         // Each step falls back to null. The small-avatar resize style is appended only when a URL
         // exists, so a null URL is never turned into text.
         ImageBO avatar = spInfo != null ? spInfo.getAvatar() : null;
         String avatarUrl = avatar != null ? avatar.getUrl() : null;
         ImageLoadUtils.loadImageView(context, avatarUrl != null ? avatarUrl + OssImageUtils.getSmallUserAvatarResizeStyle() : null, (ImageView)helper.getView(R.id.riv_support_avatar));
         UserBean.UserBO supportInfo = bo.getSp_info();
         helper.setText(R.id.iv_support_name, supportInfo != null ? supportInfo.getNickname() : null);
         helper.setText(R.id.tv_room_name, bo.getName());
         StringBuilder builder=new StringBuilder();
         builder.append("赞助规模：");
         builder.append(bo.getSeat_count());
         builder.append("座·");
         // The duration is divided by 3600, read as seconds to hours: 20 seats and 7200 give
         // "赞助规模：20座·2小时".
         builder.append(bo.getSelect_duration()/3600);
         builder.append("小时");
         helper.setText(R.id.tv_open_notice,
                 builder.toString());
         // Free seats are seat_count minus study_count. For example, 30 and 28 show "剩余位置:" with
         // "2", while 30 and 30 hide the count and show "无空位".
         helper.setVisible(R.id.tv_free_position_count,bo.getSeat_count()-bo.getStudy_count()>0);
          if (bo.getSeat_count()-bo.getStudy_count()>0) {
              helper.setText(R.id.tv_free_position,"剩余位置:\t");
              helper.setText(R.id.tv_free_position_count,String.valueOf(bo.getSeat_count()-bo.getStudy_count()));
          }else {
              helper.setText(R.id.tv_free_position,"无空位");
          }
     }

 }

}
