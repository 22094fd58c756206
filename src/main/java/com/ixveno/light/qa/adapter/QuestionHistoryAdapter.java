/*
 * Binds a list of summarized past questions, each row showing the question, the answering user's
 * avatar and name, and the answer. The adapter also carries navigation context that callers set: a
 * hashcode, a question-room id, and whether the screen was opened from a question room. When a row
 * is tapped, QuestionHistoryClickListener reads this context to decide which screen to open.
 */
package com.ixveno.light.qa.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.qa.bean.RelatedQuestionBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;

public final class QuestionHistoryAdapter extends BaseQuickAdapter<RelatedQuestionBean.SummaryQuestion, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    private final BaseActivity activity;
    /**
     * Passed through unchanged as the "hashcode" extra when another user's question details are
     * opened.
     */
    private int hashcode;
    private boolean isFromQuestionRoom;// 从答疑室进入，点击后finish

    /**
     * Stays 0 until set, and is forwarded as the "questionRoomId" extra by the row click listener
     * in both navigation branches.
     */
    private int questionRoomId;

    public BaseActivity getActivity() {
        return activity;
    }

    public QuestionHistoryAdapter(BaseActivity activity) {
        super(R.layout.item_question_history);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedQuestionBean.SummaryQuestion item) {
        TextView tvQuestion = helper.getView(R.id.tv_question);
        tvQuestion.setText(item.getQuestion());

        StatefulHeadView ivAvatar = helper.getView(R.id.iv_avatar);
        StudyDiaryUserBO spUser = item.getSpUser();
        // INVISIBLE rather than GONE keeps the avatar's space, so the row layout does not shift
        // when there is no user.
        ivAvatar.setVisibility(spUser == null ? View.INVISIBLE : View.VISIBLE);
        // Every size here is the same 30 dp converted to pixels for this activity's density, so
        // image and both line layers match.
        if (spUser != null) ivAvatar.setParams(StatefulHeadView.StatefulHeadBuilder
                .init(spUser.id)
                .centerImgUrl(spUser.avatar)
                .centerImgWidth(ScreenUtils.dip2px(activity, 30.0F))
                .centerImgWidthFree(ScreenUtils.dip2px(activity, 30.0F))
                .spreadLineData(new LineDataBO(ScreenUtils.dip2px(activity, 30.0F), ScreenUtils.dip2px(activity, 30.0F)))
                .staticLineData(new LineDataBO(ScreenUtils.dip2px(activity, 30.0F), ScreenUtils.dip2px(activity, 30.0F)))
                .statusInfo(null)
                .isVerify(true)
                .addVerifySign(true)
                .showTvState(false)
                .over());

        TextView tvName = helper.getView(R.id.tv_name);
        // With no user, the name reads "null" followed by the suffix, because string concatenation
        // prints a null reference as that text.
        tvName.setText((item.getSpUser() == null ? null : item.getSpUser().nickname) + "  答疑老师");


        TextView tvAnswer = helper.getView(R.id.tv_answer);
        tvAnswer.setText(item.getAnswer());

        // A new listener is attached on every bind, so a tap on a recycled row acts on the item
        // currently shown.
        helper.itemView.setOnClickListener(new QuestionHistoryClickListener(this, item));

    }


    public int getHashcode() {
        return hashcode;
    }

    public void setHashcode(int hashcode) {
        this.hashcode = hashcode;
    }

    public boolean isFromQuestionRoom() {
        return isFromQuestionRoom;
    }

    /**
     * When true, tapping the user's own question closes the current activity instead of opening a
     * new answering room.
     */
    public void setFromQuestionRoom(boolean fromQuestionRoom) {
        isFromQuestionRoom = fromQuestionRoom;
    }

    public void setQuestionRoomId(int questionRoomId) {
        this.questionRoomId = questionRoomId;
    }

    public int getQuestionRoomId() {
        return questionRoomId;
    }


}
