/*
 * Chooses a view holder class for each message and keeps the report-mode state that the holders
 * read. The message type decides first: image and video share the picture holder, and tips and
 * notifications share the tip holder. Otherwise the attachment decides. Team invitations go by
 * team type, then the exact attachment class is looked up in HOLDERS, and the text holder takes
 * anything left, including messages with no attachment. MessageListPanelEx sets showReport,
 * selectedMsgIds and checkBoxListener directly; MsgViewHolderBase calls isShowReport, isSelected
 * and toggleSelected.
 */
package com.netease.nim.uikit.business.session.module.list;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderClassDiary;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderClassReview;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderClockTeamInvited;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderCommonTeamInvited;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderContractTeamInvited;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderDayBook;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFileDiary;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderGameWeb;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderImgDiary;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderNewWeb;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderReviewFile;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderReviewImg;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderReviewVideo;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderReviewVlog;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderSpResourcesAnswer;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderSpResourcesLiveAlbum;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderSpResourcesStudyRoom;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderTeamInvited;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderTeamReview;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderTip;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderTreeHole;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderVideoDiary;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderVlogDiary;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderWeb;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderWebDiary;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderWebReview;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderWord;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.message.attachment.DayBookAttachment;
import com.netease.nim.uikit.message.attachment.DiaryClassAttachment;
import com.netease.nim.uikit.message.attachment.DiaryFileAttachment;
import com.netease.nim.uikit.message.attachment.DiaryImgAttachment;
import com.netease.nim.uikit.message.attachment.DiaryVideoAttachment;
import com.netease.nim.uikit.message.attachment.DiaryWebAttachment;
import com.netease.nim.uikit.message.attachment.GameWebAttachment;
import com.netease.nim.uikit.message.attachment.NewWebAttachment;
import com.netease.nim.uikit.message.attachment.ReviewClassAttachment;
import com.netease.nim.uikit.message.attachment.ReviewFileAttachment;
import com.netease.nim.uikit.message.attachment.ReviewImgAttachment;
import com.netease.nim.uikit.message.attachment.ReviewTeamAttachment;
import com.netease.nim.uikit.message.attachment.ReviewVideoAttachment;
import com.netease.nim.uikit.message.attachment.ReviewVlogAttachment;
import com.netease.nim.uikit.message.attachment.ReviewWebAttachment;
import com.netease.nim.uikit.message.attachment.SpResourcesAnswerMessageAttachment;
import com.netease.nim.uikit.message.attachment.SpResourcesLiveAlbumMessageAttachment;
import com.netease.nim.uikit.message.attachment.SpResourcesStudyRoomMessageAttachment;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nim.uikit.message.attachment.TreeHoleAttachment;
import com.netease.nim.uikit.message.attachment.VlogAttachment;
import com.netease.nim.uikit.message.attachment.WebMessageAttachment;
import com.netease.nim.uikit.message.attachment.WordAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages of a P2P or team session, each custom attachment shown by its own view holder.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter {
    /**
     * Keyed by the concrete attachment class and looked up with getClass(), so a subclass of a
     * listed attachment is not found and falls through to the text holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> HOLDERS = new HashMap<>();

    static {
        // Filled once when the class loads. A custom attachment needs an entry here and its own
        // holder class, or its messages show with the text holder.
        HOLDERS.put(WebMessageAttachment.class, MsgViewHolderWeb.class);
        HOLDERS.put(DiaryImgAttachment.class, MsgViewHolderImgDiary.class);
        HOLDERS.put(ReviewImgAttachment.class, MsgViewHolderReviewImg.class);
        HOLDERS.put(DiaryVideoAttachment.class, MsgViewHolderVideoDiary.class);
        HOLDERS.put(ReviewVideoAttachment.class, MsgViewHolderReviewVideo.class);
        HOLDERS.put(DiaryWebAttachment.class, MsgViewHolderWebDiary.class);
        HOLDERS.put(ReviewWebAttachment.class, MsgViewHolderWebReview.class);
        HOLDERS.put(DiaryClassAttachment.class, MsgViewHolderClassDiary.class);
        HOLDERS.put(ReviewClassAttachment.class, MsgViewHolderClassReview.class);
        HOLDERS.put(DiaryFileAttachment.class, MsgViewHolderFileDiary.class);
        HOLDERS.put(ReviewFileAttachment.class, MsgViewHolderReviewFile.class);
        HOLDERS.put(NewWebAttachment.class, MsgViewHolderNewWeb.class);
        HOLDERS.put(ReviewTeamAttachment.class, MsgViewHolderTeamReview.class);
        HOLDERS.put(DayBookAttachment.class, MsgViewHolderDayBook.class);
        HOLDERS.put(GameWebAttachment.class, MsgViewHolderGameWeb.class);
        HOLDERS.put(WordAttachment.class, MsgViewHolderWord.class);
        HOLDERS.put(VlogAttachment.class, MsgViewHolderVlogDiary.class);
        HOLDERS.put(ReviewVlogAttachment.class, MsgViewHolderReviewVlog.class);
        HOLDERS.put(SpResourcesLiveAlbumMessageAttachment.class, MsgViewHolderSpResourcesLiveAlbum.class);
        HOLDERS.put(SpResourcesAnswerMessageAttachment.class, MsgViewHolderSpResourcesAnswer.class);
        HOLDERS.put(SpResourcesStudyRoomMessageAttachment.class, MsgViewHolderSpResourcesStudyRoom.class);
        HOLDERS.put(TreeHoleAttachment.class, MsgViewHolderTreeHole.class);
    }

    /** In report mode each message carries a check box; the server ids of the checked ones are kept here. */
    boolean showReport;
    /**
     * Starts empty but is replaced by the caller's list through
     * MessageListPanelEx.setmSelectedMsgIds. toggleSelected then edits that list in place, so the
     * caller sees the picks.
     */
    List<Long> selectedMsgIds = new ArrayList<>();
    /**
     * May be null; toggleSelected then just records the change without telling anyone.
     */
    MessageListPanelEx.CheckBoxListener checkBoxListener;

    /**
     * data is the list MessageListPanelEx keeps and edits, followed by its own notify calls.
     */
    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data, container);
    }

    /**
     * Read by each holder on every bind to decide whether its check box shows.
     */
    public boolean isShowReport() {
        return showReport;
    }

    /**
     * A linear scan of the list for the message's server id.
     */
    public boolean isSelected(IMMessage message) {
        return selectedMsgIds.contains(message.getServerId());
    }

    /** Checks or unchecks a message and tells the listener the ids now checked. */
    public void toggleSelected(IMMessage message) {
        // remove returns false when the id was absent, and the id is then added, so one call flips
        // the state. Example: ids [7, 9], toggling 9 leaves [7]; toggling 4 then gives [7, 4].
        if (!selectedMsgIds.remove(message.getServerId())) {
            selectedMsgIds.add(message.getServerId());
        }
        if (checkBoxListener != null) {
            // The live list is passed, not a copy, so the listener also sees later toggles.
            checkBoxListener.checkBoxClick(selectedMsgIds);
        }
    }

    /**
     * Type checks come first, so image and video messages never reach the attachment lookup,
     * whatever attachment they carry.
     */
    @Override
    protected Class<? extends MsgViewHolderBase> getViewHolderClass(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.image || message.getMsgType() == MsgTypeEnum.video) {
            return MsgViewHolderPicture.class;
        }
        if (message.getMsgType() == MsgTypeEnum.tip || message.getMsgType() == MsgTypeEnum.notification) {
            return MsgViewHolderTip.class;
        }
        MsgAttachment attachment = message.getAttachment();
        // Invitations are handled before the map, which has no entry for them.
        if (attachment instanceof TeamInvitedMessageAttachment) {
            // The invitation card follows the team type: 1 discussion, 2 clock-in, 3 contract.
            switch ((int) ((TeamInvitedMessageAttachment) attachment).getTeamType()) {
                case 1:
                    return MsgViewHolderCommonTeamInvited.class;
                case 2:
                    return MsgViewHolderClockTeamInvited.class;
                case 3:
                    return MsgViewHolderContractTeamInvited.class;
                default:
                    // Any other team type, such as 0 or 4, gets the generic invitation holder.
                    return MsgViewHolderTeamInvited.class;
            }
        }
        // A message with no attachment, or with one not in HOLDERS, gets no holder here and falls
        // back to text below.
        Class<? extends MsgViewHolderBase> holder = attachment == null ? null : HOLDERS.get(attachment.getClass());
        return holder != null ? holder : MsgViewHolderText.class;
    }
}
