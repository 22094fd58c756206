/*
 * Binds share-page diary rows for a RecyclerView, extending CommonAdapter with extra layouts for
 * shared items, albums, answers and tree hole cards. getDiaryType maps each diary to a view type,
 * and setMultiTypeDelegate registers a layout for each of those types. convert then calls the
 * matching bind method before handing the row to super.convert. Click listeners are attached once
 * per holder in onCreateViewHolder, with the holder stored on each view, while text and card data
 * are rebound on every convert. Type 10 items wrap another diary in getFeedData, and most bind
 * methods show the outer text and the wrapped diary's content separately.
 */
package com.ixveno.light.adapter.diary;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryActionListener;
import com.ixveno.light.adapter.BaseViewHolder;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.widget.diary.DiaryUserView;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StudyDiarySpans;
import com.ixveno.lightlibrary.widget.ClickableSpanMovementMethod;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;
import com.ixveno.lightlibrary.widget.GroupCardView;
import com.ixveno.lightlibrary.widget.TreeHoleView;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;
import com.ixveno.lightlibrary.widget.spShare.ShareAnswerView;

/**
 * 分享页面
 */

public class ShareAdapter extends CommonAdapter {
    /**
     * Negative view types keep these adapter-only layouts apart from the diary type values 10 and
     * 18 and the deletion type -100, which are used directly as view types.
     */
    private final int albumType = -10001;
    private final int answerType = -10002;
    private final int shareAlbumType = -10003;
    private final int shareAnswerType = -10004;
    private final int shareTreeHoleType = -10005;
    private CollapsibleTextView.CollapseClickListener collapseListener = new CollapseScrollListener(this);
    private CollapsibleTextView.StateListener spreadListener = new ShareSpreadStateListener(this);
    /**
     * A single instance is shared by every holder; addShareInnerListener and bindImages pair it
     * with the holder stored under R.id.viewHolder on each clicked view.
     */
    private NoDoubleClickListener clickListener = new ShareChildClickListener(this);

    public ShareAdapter(DiaryActionListener diaryActionListener, String groupBuilderId) {
        super(diaryActionListener, groupBuilderId);
    }

    /**
     * Binds a type 10 item whose wrapped diary is type 18. The outer text shows whenever the item
     * is non-null. The tree hole card and inner content appear only when the wrapped diary has a
     * voice chat, and the deletion notice is shown only when neither the wrapped nor the outer
     * diary has one.
     */
    private void bindShareTreeHole(BaseViewHolder holder, StudyDiaryBO diary) {
        TreeHoleView treeHoleView = holder.getView(R.id.view_tree_hole);
        CollapsibleTextView tv_tree_hole_content_share = holder.getView(R.id.tv_tree_hole_content_share);
        TextView delLayout = holder.getView(R.id.tv_share_tree_hole_diary_del);
        TextView tv_tree_hole_content_share_inner = holder.getView(R.id.tv_tree_hole_content_share_inner);
        if (diary != null) {
            tv_tree_hole_content_share.setVisibility(View.VISIBLE);
            bindCollapsibleText(tv_tree_hole_content_share, diary, holder.getLayoutPosition());
            StudyDiaryBO treeHoleDiary = diary.getFeedData();
            if (treeHoleDiary != null && treeHoleDiary.getVoiceChat() != null) {
                treeHoleView.setVisibility(View.VISIBLE);
                delLayout.setVisibility(View.GONE);
                treeHoleView.setData(treeHoleDiary.getVoiceChat().getChannelNo());
                tv_tree_hole_content_share_inner.setVisibility(View.VISIBLE);
                // The inner text goes through bindContent, which prefixes the wrapped diary's
                // author nickname and tags the view for the collapse and spread listeners.
                bindContent(tv_tree_hole_content_share_inner, treeHoleDiary, holder.getLayoutPosition());
            } else {
                if (diary.getVoiceChat() == null) {
                    delLayout.setVisibility(View.VISIBLE);
                }
                tv_tree_hole_content_share_inner.setVisibility(View.GONE);
                treeHoleView.setVisibility(View.GONE);
            }
        } else {
            treeHoleView.setVisibility(View.GONE);
            tv_tree_hole_content_share.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a plain type 18 item: the text, card and channel number when the diary has a voice
     * chat, otherwise the deletion notice in place of the card and text.
     */
    private void bindTreeHole(BaseViewHolder holder, StudyDiaryBO diary) {
        TreeHoleView treeHoleView = holder.getView(R.id.view_tree_hole);
        CollapsibleTextView tv_tree_hole_content_share = holder.getView(R.id.tv_tree_hole_content_share);
        TextView delLayout = holder.getView(R.id.tv_tree_hole_diary_del);
        if (diary != null && diary.getVoiceChat() != null) {
            tv_tree_hole_content_share.setVisibility(View.VISIBLE);
            bindCollapsibleText(tv_tree_hole_content_share, diary, holder.getLayoutPosition());
            treeHoleView.setVisibility(View.VISIBLE);
            delLayout.setVisibility(View.GONE);
            if (diary.getVoiceChat() != null) {
                treeHoleView.setData(diary.getVoiceChat().getChannelNo());
            }
        } else {
            if (diary.getVoiceChat() == null) {
                delLayout.setVisibility(View.VISIBLE);
            }
            treeHoleView.setVisibility(View.GONE);
            tv_tree_hole_content_share.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the holder under R.id.viewHolder before attaching the shared clickListener. Ids
     * missing from the current layout return null and are skipped, so one list of calls serves
     * every layout.
     */
    public void addShareInnerListener(BaseViewHolder viewHolder, @IdRes int viewId) {
        View view = viewHolder.getViewOrNull(viewId);
        if (view != null) {
            view.setTag(R.id.viewHolder, viewHolder);
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * The parent's registrations run first, then these add the share layouts; each key is a value
     * that getDiaryType returns.
     */
    @Override
    public void setMultiTypeDelegate(BaseMultiTypeDelegate<Object> multiTypeDelegate) {
        super.setMultiTypeDelegate(multiTypeDelegate);
        multiTypeDelegate.addItemType(10, R.layout.item_diary_share);
        multiTypeDelegate.addItemType(-100, R.layout.view_diary_type_del);

        multiTypeDelegate.addItemType(albumType, R.layout.item_diary_share_album);
        multiTypeDelegate.addItemType(answerType, R.layout.item_diary_share_answer);
        multiTypeDelegate.addItemType(shareAlbumType, R.layout.item_diary_share_share_album);
        multiTypeDelegate.addItemType(shareAnswerType, R.layout.item_diary_share_share_answer);
        multiTypeDelegate.addItemType(18, R.layout.item_diary_share_tree_hole);
        multiTypeDelegate.addItemType(shareTreeHoleType, R.layout.item_diary_share_share_tree_hole);
    }

    /**
     * Binds a view type 10 row, which getDiaryType assigns to type 9 items and to type 10 items
     * whose wrapped diary is null. For other wrapped types the result comes from the parent's
     * getDiaryType.
     */
    private void bindImages(final BaseViewHolder holder, final StudyDiaryBO diary) {
        TextView tv_share_diary_del = holder.getView(R.id.tv_share_diary_del);
        // Every optional part is hidden first because holders are recycled, and the switch below
        // turns back on only what the current diary needs.
        tv_share_diary_del.setVisibility(View.GONE);
        TextView collapsibleTextViewInner = holder.getView(R.id.study_diary_collapsible_tv_in);
        collapsibleTextViewInner.setVisibility(View.GONE);
        holder.getView(R.id.view_image).setVisibility(View.GONE);
        View videoContainerView = holder.getView(R.id.rl_video_view);
        JzvdStdList videoPlayerView = holder.getView(R.id.normal_video_player);
        videoPlayerView.setVisibility(View.GONE);
        videoContainerView.setVisibility(View.GONE);
        holder.getView(R.id.study_diary_web_ll).setVisibility(View.GONE);
        final TextView countNumInner = holder.getView(R.id.tv_inner_num);
        countNumInner.setVisibility(View.GONE);
        DiaryUserView leftBottomHeaderViewInner = holder.getView(R.id.view_header_share);
        leftBottomHeaderViewInner.setWhiteBg(isWhiteBg());
        leftBottomHeaderViewInner.setVisibility(View.GONE);
        ShareAlbumView shareAlbumViewInner = holder.getView(R.id.share_album_ad_inner);
        shareAlbumViewInner.setVisibility(View.GONE);
        GroupCardView groupCardView = holder.getView(R.id.group_card);
        // This listener is replaced by ShareGroupEnterTeamListener whenever bindGroupCard runs
        // later in the same bind.
        groupCardView.setItemClick(new ShareGroupEnterListener(this));
        groupCardView.setVisibility(View.GONE);
        LinearLayout.LayoutParams groupCardLp = (LinearLayout.LayoutParams) groupCardView.getLayoutParams();
        // 分享小组
        switch (diary.getType()) {
            // Type 9 draws a white row with 12dp side margins and fills the group card from the
            // item itself.
            case 9:
                holder.getView(R.id.ll_study_diary).setBackgroundColor(Color.parseColor("#ffffff"));
                collapsibleTextViewInner.setVisibility(View.GONE);
                countNumInner.setVisibility(View.GONE);
                shareAlbumViewInner.setVisibility(View.GONE);
                groupCardLp.setMargins(ScreenUtils.dip2px(getContext(), 12), 0, ScreenUtils.dip2px(getContext(), 12), 0);
                bindGroupCard(diary, holder);
                break;
            case 10:
                // Unlike type 9, the group card here gets a 13dp bottom margin and the row a grey
                // background, and the content shown comes from the wrapped diary.
                groupCardLp.setMargins(ScreenUtils.dip2px(getContext(), 12), 0, ScreenUtils.dip2px(getContext(), 12), ScreenUtils.dip2px(getContext(), 13));
                StudyDiaryBO sourceDiary = diary.getFeedData();
                holder.getView(R.id.ll_study_diary).setBackgroundColor(Color.parseColor("#f7f7f7"));
                // A missing wrapped diary shows the deletion notice, clears the row click and
                // returns before any counts, author or content are bound.
                if (sourceDiary == null) {
                    tv_share_diary_del.setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_study_diary).setOnClickListener(null);
                    return;
                }
                bindAlbumAd(sourceDiary, shareAlbumViewInner);
                shareAlbumViewInner.setTag(R.id.viewHolder, holder);
                shareAlbumViewInner.setOnClickListener(clickListener);
                int shareCount = sourceDiary.getShareCount();
                int likeCount = sourceDiary.getLikeCount();
                int replyCount = sourceDiary.getReplyCount();
                // The line lists only positive counts, in the order likes, replies, shares,
                // separated by full-width commas. For example, with shares 3, likes 0 and replies
                // 2, the fourth branch yields the formatted 2 with 条回复， followed by the formatted
                // 3 with 次转发. Each of the seven non-zero combinations has its own branch.
                if (shareCount <= 0 && likeCount <= 0 && replyCount <= 0) {
                    countNumInner.setVisibility(View.GONE);
                } else {
                    countNumInner.setVisibility(View.VISIBLE);
                    if (shareCount > 0 && likeCount <= 0 && replyCount <= 0) { // 有转发没点赞没回复
                        countNumInner.setText(NumberFormatUtils.formatNum(shareCount) + "次转发");
                    } else if (shareCount > 0 && likeCount > 0 && replyCount <= 0) { // 有转发有点赞没回复
                        countNumInner.setText(NumberFormatUtils.formatNum(likeCount) + "个赞，" + NumberFormatUtils.formatNum(shareCount) + "次转发");
                    } else if (shareCount > 0 && likeCount > 0 && replyCount > 0) { // 有转发有点赞有回复
                        countNumInner.setText(NumberFormatUtils.formatNum(likeCount) + "个赞，" + NumberFormatUtils.formatNum(replyCount) + "条回复，" + NumberFormatUtils.formatNum(shareCount) + "次转发");
                    } else if (shareCount > 0 && likeCount <= 0 && replyCount > 0) {// 有转发没有点赞有回复
                        countNumInner.setText(NumberFormatUtils.formatNum(replyCount) + "条回复，" + NumberFormatUtils.formatNum(shareCount) + "次转发");
                    } else if (shareCount <= 0 && likeCount > 0 && replyCount > 0) {//没有转发有点赞有回复
                        countNumInner.setText(NumberFormatUtils.formatNum(likeCount) + "个赞，" + NumberFormatUtils.formatNum(replyCount) + "条回复");
                    } else if (shareCount <= 0 && likeCount <= 0 && replyCount > 0) {//没有转发没有点赞有回复
                        countNumInner.setText(NumberFormatUtils.formatNum(replyCount) + "条回复");
                    } else if (shareCount <= 0 && likeCount > 0 && replyCount <= 0) {//没有转发有点赞没有回复
                        countNumInner.setText(NumberFormatUtils.formatNum(likeCount) + "个赞");
                    }
                }
                StudyDiaryUserBO userInfoBOInner = sourceDiary.getAuthor();
                // Row clicks go to ShareExpandClickListener with the holder and the wrapped diary,
                // not the outer sharing diary.
                holder.getView(R.id.ll_study_diary).setOnClickListener(new ShareExpandClickListener(this, holder, sourceDiary));
                if (userInfoBOInner != null) {
                    // The header shows the wrapped diary's author and topic, and it is given the
                    // adapter's group and groupBuilderId before setData.
                    leftBottomHeaderViewInner = holder.getView(R.id.view_header_share);
                    leftBottomHeaderViewInner.setWhiteBg(isWhiteBg());
                    leftBottomHeaderViewInner.setGroup(group);
                    leftBottomHeaderViewInner.setGroupBuilderId(groupBuilderId);
                    leftBottomHeaderViewInner.setData(userInfoBOInner, sourceDiary.getTopic());
                    leftBottomHeaderViewInner.getViewById(R.id.iv_avatar).setOnClickListener(new ShareAdClickListener(this, sourceDiary, userInfoBOInner));
                }
                // Non-empty content goes through bindContent, which adds the author prefix and
                // tags. With empty content and an author, the text shows only the nickname and a
                // full-width colon, with the span covering its whole length.
                if (!TextUtils.isEmpty(sourceDiary.getContent())) {
                    collapsibleTextViewInner.setVisibility(View.VISIBLE);
                    bindContent(collapsibleTextViewInner, sourceDiary, holder.getLayoutPosition());
                    collapsibleTextViewInner.setTag(R.id.viewHolder, holder);
                    collapsibleTextViewInner.setOnClickListener(clickListener);
                } else if (sourceDiary.getAuthor() != null) {
                    collapsibleTextViewInner.setVisibility(View.VISIBLE);
                    String nikeNameAuthor = sourceDiary.getAuthor().getNickname() + "：";
                    collapsibleTextViewInner.setText(StudyDiarySpans.setUserNameSpan(sourceDiary.getId(), pageSource,
                            sourceDiary.getType() == 12,
                            getContext(), nikeNameAuthor, "", 0, nikeNameAuthor.length(), sourceDiary.getAuthor(), isWhiteBg()), TextView.BufferType.NORMAL);
                    collapsibleTextViewInner.setMovementMethod(ClickableSpanMovementMethod.getInstance());
                }
                // A wrapped type 9 diary also fills the group card from the wrapped diary.
                if (sourceDiary.getType() == 9) {
                    bindGroupCard(sourceDiary, holder);
                }
                break;
        }
    }

    /**
     * Binds albumType items (types 14, 15 and 17). The diary itself feeds both the collapsible
     * text and the album card, and a null diary hides both.
     */
    private void bindWebCard(BaseViewHolder holder, StudyDiaryBO diary) {
        ShareAlbumView shareAlbumView = holder.getView(R.id.view_album);
        CollapsibleTextView tv_album_content_share = holder.getView(R.id.tv_album_content_share);
        if (diary != null) {
            tv_album_content_share.setVisibility(View.VISIBLE);
            bindCollapsibleText(tv_album_content_share, diary, holder.getLayoutPosition());
            shareAlbumView.setVisibility(View.VISIBLE);
            shareAlbumView.setShareDateListData(diary);
        } else {
            shareAlbumView.setVisibility(View.GONE);
            tv_album_content_share.setVisibility(View.GONE);
        }
    }

    /**
     * Binds answerType items (type 16); the question card is filled only when getQuestionRoom is
     * non-null.
     */
    private void bindShareAnswer(BaseViewHolder holder, StudyDiaryBO diary) {
        ShareAnswerView questionView = holder.getView(R.id.view_answer);
        CollapsibleTextView answerContent = holder.getView(R.id.tv_answer_content_share);
        if (diary != null) {
            answerContent.setVisibility(View.VISIBLE);
            bindCollapsibleText(answerContent, diary, holder.getLayoutPosition());
            questionView.setVisibility(View.VISIBLE);
            if (diary.getQuestionRoom() != null) {
                questionView.setShareDateListData(diary.getQuestionRoom());
            }
        } else {
            questionView.setVisibility(View.GONE);
            answerContent.setVisibility(View.GONE);
        }
    }

    /**
     * Binds type 10 items that wrap an album diary. The outer text comes from the sharing diary,
     * and the card and inner text come from getFeedData. A null wrapped diary hides only the card,
     * leaving the outer text visible.
     */
    private void bindShareAlbumFeed(BaseViewHolder holder, StudyDiaryBO diary) {
        ShareAlbumView shareAlbumView = holder.getView(R.id.view_album);
        CollapsibleTextView tv_album_content_share = holder.getView(R.id.tv_album_content_share);
        if (diary != null) {
            bindCollapsibleText(tv_album_content_share, diary, holder.getLayoutPosition());
            tv_album_content_share.setVisibility(View.VISIBLE);
            StudyDiaryBO albumDiary = diary.getFeedData();
            if (albumDiary != null) {
                shareAlbumView.setVisibility(View.VISIBLE);
                shareAlbumView.setShareDateListData(albumDiary);
                TextView collapsibleTextViewInner = holder.getView(R.id.tv_album_content_share_inner);
                bindContent(collapsibleTextViewInner, albumDiary, holder.getLayoutPosition());
            } else {
                shareAlbumView.setVisibility(View.GONE);
            }

        } else {
            shareAlbumView.setVisibility(View.GONE);
            tv_album_content_share.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the same split as bindShareAlbumFeed for a wrapped answer diary, with the card filled
     * from the wrapped diary's question room.
     */
    private void bindShareAnswerFeed(BaseViewHolder holder, StudyDiaryBO diary) {
        ShareAnswerView shareAnswerView = holder.getView(R.id.view_answer);
        CollapsibleTextView tv_answer_content_share = holder.getView(R.id.tv_answer_content_share);
        if (diary != null) {
            tv_answer_content_share.setVisibility(View.VISIBLE);
            bindCollapsibleText(tv_answer_content_share, diary, holder.getLayoutPosition());
            StudyDiaryBO shareAnswerDiary = diary.getFeedData();
            if (shareAnswerDiary != null) {
                shareAnswerView.setVisibility(View.VISIBLE);
                shareAnswerView.setShareDateListData(shareAnswerDiary.getQuestionRoom());
                TextView collapsibleTextViewInner = holder.getView(R.id.tv_answer_content_share_inner);
                bindContent(collapsibleTextViewInner, shareAnswerDiary, holder.getLayoutPosition());
            } else {
                shareAnswerView.setVisibility(View.GONE);
            }
        } else {
            shareAnswerView.setVisibility(View.GONE);
            tv_answer_content_share.setVisibility(View.GONE);
        }
    }

    /**
     * Deleted diaries bind nothing here, since getDiaryType gives them the -100 layout. For types
     * 9 and 10, the parent binds the wrapped diary, setVLogItem(false) is applied, and the sharing
     * diary's own text goes into tv_content_share.
     */
    @Override
    protected void bindDiaryContent(BaseViewHolder helper, StudyDiaryBO diary) {
        if (diary.isDelete()) return;

        if (diary.getType() == 10 || diary.getType() == 9) {
            super.bindDiaryContent(helper, (StudyDiaryBO) diary.getFeedData());
            setVLogItem(false);
            bindCollapsibleText((CollapsibleTextView) helper.getViewOrNull(R.id.tv_content_share), diary, helper.getLayoutPosition());
        } else {
            super.bindDiaryContent(helper, diary);
        }
    }

    /**
     * Share listeners are added once per holder at creation rather than in convert, so rebinding a
     * recycled holder does not attach them again.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        setCommonViewListener(viewHolder);
        addShareInnerListener(viewHolder, R.id.view_album);
        addShareInnerListener(viewHolder, R.id.view_answer);
        addShareInnerListener(viewHolder, R.id.tv_album_content_share_inner);
        addShareInnerListener(viewHolder, R.id.tv_answer_content_share_inner);
        addShareInnerListener(viewHolder, R.id.ll_parent);
        addShareInnerListener(viewHolder, R.id.ll_parent_inner);
        addShareInnerListener(viewHolder, R.id.view_tree_hole);
        addShareInnerListener(viewHolder, R.id.tv_tree_hole_content_share_inner);

        return viewHolder;
    }

    /**
     * The checks run in order, so a deleted diary maps to -100 before any type check, and type 9
     * shares view type 10 with type 10. For type 10, a null wrapped diary gives 10, and wrapped
     * types 14/15/17, 16 and 18 give the share layouts. For example, type 10 wrapping type 16
     * returns shareAnswerType, -10004. Anything unmatched, including other wrapped types and null
     * data, falls through to the parent.
     */
    @Override
    protected int getDiaryType(Object data) {
        StudyDiaryBO diary = getDiary(data);
        if (diary != null && diary.isDelete()) {
            return -100;
        }
        if (diary != null && diary.getType() == 9) {
            return 10;
        }

        if (diary != null && diary.getType() == 10) {
            if (diary.getFeedData() == null) return 10;
            switch (diary.getFeedData().getType()) {
                case 14:
                case 15:
                case 17:
                    return shareAlbumType;
                case 16:
                    return shareAnswerType;
                case 18:
                    return shareTreeHoleType;
            }

        } else {
            if (diary != null && (diary.getType() == 15 ||
                    diary.getType() == 14 ||
                    diary.getType() == 17)) {
                return albumType;
            }

            if (diary != null && diary.getType() == 16) {
                return answerType;
            }

            if (diary != null && diary.getType() == 18) {
                return 18;
            }
        }


        return super.getDiaryType(data);
    }

    /**
     * Type 12 diaries open through openLongVideoList with only the position; other types go to
     * openDiaryPage with both flags passed through.
     */
    final void reply(StudyDiaryBO diary, int position, boolean hasDismiss, boolean openEditDialog) {
        if (diary.getType() == 12) {
            openLongVideoList(diary, position);
        } else {
            openDiaryPage(diary, position, hasDismiss, openEditDialog);
        }
    }

    /**
     * getDiaryType is called again for each comparison. The type-specific bind runs first, and
     * super.convert follows for every view type.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (getDiaryType(item) == 10) {
            bindImages(helper, getDiary(item));
        } else if (getDiaryType(item) == albumType) {
            bindWebCard(helper, getDiary(item));
        } else if (getDiaryType(item) == answerType) {
            bindShareAnswer(helper, getDiary(item));
        } else if (getDiaryType(item) == shareAnswerType) {
            bindShareAnswerFeed(helper, getDiary(item));
        } else if (getDiaryType(item) == shareAlbumType) {
            bindShareAlbumFeed(helper, getDiary(item));
        } else if (getDiaryType(item) == 18) {
            bindTreeHole(helper, getDiary(item));
        } else if (getDiaryType(item) == shareTreeHoleType) {
            bindShareTreeHole(helper, getDiary(item));
        }
        super.convert(helper, item);
    }

    /**
     * A null diary hides the card; otherwise DiaryVideoUtils.setShareAlbumAd fills it using the
     * adapter's background setting.
     */
    private void bindAlbumAd(StudyDiaryBO diary, ShareAlbumView shareAlbumView) {
        if (diary != null) {
            shareAlbumView.setVisibility(View.VISIBLE);
            DiaryVideoUtils.setShareAlbumAd(diary, shareAlbumView, isWhiteBg());
        } else {
            shareAlbumView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text to the author's nickname and a full-width colon followed by the content, with
     * a span over the prefix only. For example, nickname abc gives the prefix abc： and a span from
     * 0 to 4. Empty content hides the view instead, and a null view is ignored.
     */
    protected void bindContent(TextView share_content, StudyDiaryBO storyEntityBO, int position) {
        if (share_content == null) {
            return;
        }
        if (TextUtils.isEmpty(storyEntityBO.getContent())) {
            share_content.setVisibility(View.GONE);
        } else {
            share_content.setVisibility(View.VISIBLE);
            // R.id.tag holds the position that CommonCollapseListener scrolls to, and R.id.tag2
            // holds the diary that SpreadStateListener updates.
            share_content.setTag(R.id.tag, position);
            share_content.setTag(R.id.tag2, storyEntityBO);
            // The author is read without a null check, so any diary with content that reaches this
            // point must carry an author.
            String nikeNameAuthor = storyEntityBO.getAuthor().getNickname() + "：";
            share_content.setText(StudyDiarySpans.setUserNameSpan(storyEntityBO.getId(), pageSource,
                    storyEntityBO.getType() == 12,
                    getContext(), nikeNameAuthor, storyEntityBO.getContent(), 0, nikeNameAuthor.length(), storyEntityBO.getAuthor(), isWhiteBg()), TextView.BufferType.NORMAL);
            share_content.setMovementMethod(ClickableSpanMovementMethod.getInstance());
        }
    }

    /**
     * Fills the group card from the diary converted by DiaryVideoUtils.toGroupDetailInfoBO and
     * swaps in ShareGroupEnterTeamListener in place of the listener that bindImages set.
     */
    private void bindGroupCard(StudyDiaryBO diary, BaseViewHolder helper) {
        GroupCardView groupCardView = helper.getView(R.id.group_card);
        groupCardView.setItemClick(new ShareGroupEnterTeamListener(this));
        groupCardView.setVisibility(View.VISIBLE);
        groupCardView.initData(DiaryVideoUtils.toGroupDetailInfoBO(diary));
    }

    /**
     * Returns the wrapped diary for type 10, which may itself be null, and the diary unchanged for
     * any other type; a null input gives null.
     */
    final StudyDiaryBO getSourceDiary(StudyDiaryBO diary) {
        if (diary == null) return null;
        if (diary.getType() == 10) {
            return diary.getFeedData();
        } else {
            return diary;
        }
    }
}
