/*
 * Renders the nested replies under a top-level reply, each row as one styled text.
 * getDiaryReplySpannableString builds the text as the author, an optional reply-to target, then
 * the content, adding placeholder letters after nicknames. setDiaryReplySpan colours each name,
 * covers the placeholders with author and verified icons and, when clicks are enabled, makes the
 * name open that user's home. convert needs setReplyData to have supplied the diary, because the
 * diary author's id decides which names get the author icon.
 */
package com.ixveno.light.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.widget.diarydetail.ReplyActionListener;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.widget.ClickableSpanMovementMethod;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;
import com.ixveno.lightlibrary.widget.span.CenteredImageSpan;

public class StudyDiaryReplyReplyListAdapter extends BaseQuickAdapter<ReplyBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * When false, names use the disabled colour and neither the name spans nor the content span
     * are clickable.
     */
    private boolean clickEnabled = true;
    EmojiTextView contentTv;
    StudyDiaryBO diary;
    ReplyBO reply;
    ReplyActionListener diaryDetailHelper;
    private int uid;

    private boolean whiteBg = true;

    public StudyDiaryReplyReplyListAdapter(Activity activity) {
        super(R.layout.study_diary_detail_reply_reply_item, null);
    }

    /**
     * Styles one name range [start, end) of builder. end must be the end of the nickname plus its
     * placeholder suffix, because the icon positions count back from end.
     */
    public static void setDiaryReplySpan(boolean clickEnabled, Context context, SpannableStringBuilder builder,
                                         int start, int end, StudyDiaryUserBO user,
                                         int authorId,
                                         String statisticsSource,
                                         boolean whiteBg) {
        // Clickable names use one of two colours chosen by whiteBg; names that are not clickable
        // use a separate fixed colour.
        builder.setSpan(new ForegroundColorSpan(clickEnabled ?
                        (whiteBg ? 0xFF9A9A9A : 0xFF5094FA)
                        : 0xFF999999),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the diary author gets the author icon; a diary author who is bigV or official also
        // gets the verified icon.
        if (user != null && authorId == user.getId()) {
            Drawable drawable = context.getResources().getDrawable(whiteBg ? R.drawable.author_icon_new : R.drawable.author_icon_black_new);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            if ("bigV".equals(user.getType()) || "official".equals(user.getType())) {
                // With a one-character space string, "Bo" as a bigV diary author becomes "Bo a v "
                // (end 7). The author icon then covers index 3 (end - 4) and the v icon covers
                // index 5 (end - 2).
                builder.setSpan(span, end - 4, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                drawable = context.getResources().getDrawable(R.drawable.v_icon);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                CenteredImageSpan vSpan = new CenteredImageSpan(drawable);
                builder.setSpan(vSpan, end - 2, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // A plain diary author's suffix is space, "a", space, which puts the author icon
                // at end - 2.
                builder.setSpan(span, end - 2, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if ("bigV".equals(user.getType()) || "official".equals(user.getType())) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.v_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            CenteredImageSpan vSpan = new CenteredImageSpan(drawable);
            builder.setSpan(vSpan, end - 2, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The click span covers the whole name range, icons included.
        if (clickEnabled)
            builder.setSpan(new StudyDiaryUserHomeClickListener(user, statisticsSource, context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns the complete styled text for one nested reply, with authorId as the diary author's
     * id. With toUser, the text is the formatted author part, then the formatted target part, then
     * the content. Without toUser, only the study_diary_reply format around the author's name
     * comes before the content.
     */
    public SpannableStringBuilder getDiaryReplySpannableString(boolean clickEnabled, Context context,
                                                               final StudyDiaryUserBO toUser, final StudyDiaryUserBO author,
                                                               int authorId,
                                                               final ReplyBO reply,
                                                               String statisticsSource,
                                                               boolean whiteBg) {
        SpannableStringBuilder builder;
        // "a" and "v" are placeholder characters that setDiaryReplySpan covers with the author and verified icons
        if (toUser != null) {
            // Every name block uses the same suffix rules: the diary author gets " a", bigV or
            // official gets " v", a user who is both gets " a v", and each suffix ends with a
            // space string.
            String authorNickName = author.getNickname();
            if (authorId == author.getId()) {
                if ("bigV".equals(author.getType()) || "official".equals(author.getType()))
                    authorNickName = authorNickName
                            + context.getString(R.string.space)
                            + "a" + context.getString(R.string.space)
                            + "v" + context.getString(R.string.space);
                else
                    authorNickName = authorNickName
                            + context.getString(R.string.space)
                            + "a" + context.getString(R.string.space);
            } else {
                if ("bigV".equals(author.getType()) || "official".equals(author.getType()))
                    authorNickName = authorNickName
                            + context.getString(R.string.space)
                            + "v" + context.getString(R.string.space);
            }
            // The name spans start at 0 and at first.length(), which treats each formatted piece
            // as beginning with its nickname.
            String first = context.getString(R.string.study_diary_reply2, authorNickName);

            String toUserNickName = toUser.getNickname();
            if (authorId == toUser.getId()) {
                if ("bigV".equals(toUser.getType()) || "official".equals(toUser.getType()))
                    toUserNickName = toUserNickName
                            + context.getString(R.string.space)
                            + "a" + context.getString(R.string.space)
                            + "v" + context.getString(R.string.space);
                else
                    toUserNickName = toUserNickName
                            + context.getString(R.string.space)
                            + "a" + context.getString(R.string.space);
            } else {
                if ("bigV".equals(toUser.getType()) || "official".equals(toUser.getType()))
                    toUserNickName = toUserNickName
                            + context.getString(R.string.space)
                            + "v" + context.getString(R.string.space);
            }
            String second = context.getString(R.string.study_diary_reply, toUserNickName);

            builder = new SpannableStringBuilder(first + second + reply.getContent());
            setDiaryReplySpan(clickEnabled, context, builder, 0, authorNickName.length(), author, authorId, statisticsSource, whiteBg);
            // The target name starts right after first, so its range runs from first.length() to
            // first.length() + toUserNickName.length().
            setDiaryReplySpan(clickEnabled, context, builder, first.length(), (first + toUserNickName).length(), toUser, authorId,
                    statisticsSource, whiteBg);
        } else {
            String authorNickName = author.getNickname();
            if (authorId == author.getId()) {
                if ("bigV".equals(author.getType()) || "official".equals(author.getType()))
                    authorNickName = authorNickName
                            + context.getString(R.string.space)
                            + "a" + context.getString(R.string.space)
                            + "v" + context.getString(R.string.space);
                else
                    authorNickName = authorNickName
                            + context.getString(R.string.space)
                            + "a" + context.getString(R.string.space);
            } else {
                if ("bigV".equals(author.getType()) || "official".equals(author.getType()))
                    authorNickName = authorNickName
                            + context.getString(R.string.space)
                            + "v" + context.getString(R.string.space);
            }
            String two = context.getString(R.string.study_diary_reply, authorNickName);
            builder = new SpannableStringBuilder(two + reply.getContent());
            // This branch passes a null statistics source to the name span, whatever
            // statisticsSource was given.
            setDiaryReplySpan(clickEnabled, context, builder, 0, authorNickName.length(), author, authorId, null, whiteBg);
        }
        // The content span counts back from the builder's end by the length of reply.content, so
        // the content has to be the last text appended.
        if (clickEnabled)
            builder.setSpan(new StudyDiaryReplyReplyClickListener(this, reply), builder.length() - reply.content.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Takes effect for rows bound after the call; rows already on screen keep their spans until
     * they are rebound.
     */
    public void setClick(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void setReplyData(StudyDiaryBO diary, ReplyBO reply, ReplyActionListener diaryDetailHelper) {
        this.diary = diary;
        this.reply = reply;
        this.diaryDetailHelper = diaryDetailHelper;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWhiteBg(boolean whiteBg) {
        this.whiteBg = whiteBg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBO item) {
        contentTv = helper.getView(R.id.study_diary_reply_reply_tv);
        if (item != null) {
            StudyDiaryUserBO user = item.getAuthor();
            StudyDiaryUserBO replyUser = item.getToUser();
            contentTv.setTextColor(ContextCompat.getColor(getContext(),
                    whiteBg ? R.color.black : R.color.c_e5e5e5
            ));
            // Spans follow setClick and use a null statistics source. diary must already
            // be set through setReplyData.
            contentTv.setText(getDiaryReplySpannableString(clickEnabled, getContext(), replyUser,
                    user, diary.getAuthor().getId(), item, null, whiteBg));
            // Set so that taps reach the clickable name and content spans inside the text.
            contentTv.setMovementMethod(ClickableSpanMovementMethod.getInstance());

            // Each bind also adds a click handler for the whole row, which captures this nested
            // reply.
            helper.itemView.setOnClickListener(new StudyDiaryReplyReplyItemClickListener(this, item));
        }
    }

}
