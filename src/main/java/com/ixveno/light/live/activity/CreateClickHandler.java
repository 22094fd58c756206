/*
 * Routes taps on the pay-Live create form to their actions, and NoDoubleClickListener filters out
 * double taps. The title row and its arrow open a title editor, and the intro row and its arrow
 * open an intro editor. The outline row opens the course outline screen, and the create button
 * submits the form. A tap on any other view, or a null view, does nothing.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.IntroEditActivity;
import com.ixveno.light.activity.TitleEditActivity;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class CreateClickHandler extends NoDoubleClickListener {
    final PayLiveCreateActivity activity;

    CreateClickHandler(PayLiveCreateActivity payLiveCreateActivity) {
        this.activity = payLiveCreateActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A null view gives a null id, which matches none of the branches below.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // The branches are nested negatively, so the title check comes first, then intro, then
        // outline and create.
        if ((viewId == null || viewId.intValue() != R.id.cl_pay_live_title) && (viewId == null || viewId.intValue() != R.id.tv_pay_live_title_right)) {
            if ((viewId == null || viewId.intValue() != R.id.cl_pay_live_intro) && (viewId == null || viewId.intValue() != R.id.iv_pay_live_intro_right)) {
                if (viewId != null && viewId.intValue() == R.id.cl_pay_live_outline) {
                    String liveId;
                    MyLiveBean.MyLiveBO mLiveBO = this.activity.getMLiveBO();
                    // When no Live is being edited, an empty id is passed to the outline screen
                    // instead.
                    if (mLiveBO != null) {
                        liveId = mLiveBO.getId();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(liveId, "id");
                    } else {
                        liveId = "";
                    }
                    // Hands over the current course list along with the activity's add, edit,
                    // delete and page values, so the outline screen starts from the form's state.
                    PayLiveOutlineActivity.Companion.launch(this.activity, this.activity.getListCourses(), liveId, this.activity.getMAdd(), this.activity.getMEdit(), this.activity.getMDel(), this.activity.getMPage());
                } else if (viewId != null && viewId.intValue() == R.id.tv_create) {
                    this.activity.submitPayLiveForm();
                }
            } else {
                // Passes the current intro text, a fixed screen title and hint text.
                IntroEditActivity.Companion.launch(this.activity, this.activity.getIntro(), "编辑简介", "介绍本套Live的内容、卖点等，吸引更多用户购买");
            }
        } else {
            TitleEditActivity.Launcher launcher = TitleEditActivity.Companion;
            PayLiveCreateActivity payLiveCreateActivity = this.activity;
            String liveTitle = payLiveCreateActivity.getLiveTitle();
            // The editor's title comes from a string resource; a null result fails the check below
            // with an exception.
            String string = this.activity.getString(R.string.str_pay_live_edit_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.str_pay_live_edit_title)");
            launcher.launch(payLiveCreateActivity, liveTitle, string);
        }
    }
}
