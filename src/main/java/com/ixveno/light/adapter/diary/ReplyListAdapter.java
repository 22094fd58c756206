/*
 * List adapter that binds each ReplyBO into an item_diary_reply_list row: a styled reply text and
 * a circular avatar with a click listener. The adapter holds the diary author's id and the
 * showAuthorTag flag and passes both into the span builder for every row. A new id set later
 * affects only rows bound after that change.
 */
package com.ixveno.light.adapter.diary;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.StudyDiarySpans;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.ClickableSpanMovementMethod;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView2;

public class ReplyListAdapter extends BaseAdapter<ReplyBO, BaseViewHolder> {

    private boolean showAuthorTag;
    private int diaryAuthorId;//日记所属用户id

    public ReplyListAdapter(int diaryAuthorId, boolean showAuthorTag) {
        super(R.layout.item_diary_reply_list, null);
        this.diaryAuthorId = diaryAuthorId;
        this.showAuthorTag = showAuthorTag;
    }

    public void setmDiaryAuthorId(int diaryAuthorId) {
        this.diaryAuthorId = diaryAuthorId;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplyBO item) {
        if (item == null) {
            return;
        }

        StudyDiaryUserBO author = item.getAuthor();
        StudyDiaryUserBO toUser = item.getToUser();
        // Any run of whitespace, including newlines, becomes one space, so the reply reads as a
        // single line of words. The reply content must be non-null here.
        String content = item.getContent().replaceAll("\\s{1,}", " ");
        EmojiTextView2 emojiTextView2 = holder.getView(R.id.content);
        emojiTextView2.setText(StudyDiarySpans.getDiaryReplySpannableString2(true, getContext(), toUser, author, diaryAuthorId, content, "", showAuthorTag));
        // This movement method lets the clickable spans in the reply text receive taps.
        emojiTextView2.setMovementMethod(ClickableSpanMovementMethod.getInstance());

        ImageLoadUtils.loadCircleAvatarImageView(getContext(), item.author.avatar, (ImageView) holder.getView(R.id.iv_avatar));
        holder.getView(R.id.iv_avatar).setOnClickListener(new OpenUserHomeClickListener(this, item));

    }
}
