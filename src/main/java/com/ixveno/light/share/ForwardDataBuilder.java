/*
 * Builds ForwardShareInfo objects for study rooms, tree-hole channels, diary posts and their
 * reposts, diary comments, groups, live and album resources, web pages, games and uploaded videos.
 * Each one carries an in-app IM message and the fields used for sharing outside the app:
 * mini-program title, target URL, description and Weibo text and image. Most builders follow the
 * same order: fill a custom attachment, wrap it in an IMMessage through MessageBuilder, start a
 * ForwardShareInfo with its Builder, then set the share fields afterwards. diaryFormatForwardData
 * dispatches on the diary type and either delegates to the group, service or tree-hole builders or
 * packs an attachment into a text message's remote extension. The static remoteExtensionKey is
 * shared across calls and is set during a build just before it is read.
 */
package com.ixveno.light.share;

import android.os.Environment;
import android.util.Log;

import com.netease.nim.uikit.message.Photo;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.DayBookAttachment;
import com.netease.nim.uikit.message.attachment.DiaryAttachment;
import com.netease.nim.uikit.message.attachment.DiaryClassAttachment;
import com.netease.nim.uikit.message.attachment.DiaryFileAttachment;
import com.netease.nim.uikit.message.attachment.DiaryImgAttachment;
import com.netease.nim.uikit.message.attachment.DiaryVideoAttachment;
import com.netease.nim.uikit.message.attachment.DiaryWebAttachment;
import com.netease.nim.uikit.message.attachment.GameWebAttachment;
import com.netease.nim.uikit.message.attachment.NewWebAttachment;
import com.netease.nim.uikit.message.attachment.ReviewAttachment;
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
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.R;
import com.ixveno.light.bean.LaundryUserInfo;
import com.ixveno.light.bean.StoryBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ClassBuildBO;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.diary.WebBO;
import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;
import com.ixveno.lightlibrary.config.ShareUrlConfig;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼装各类内容的站内转发与站外分享数据
 */
public class ForwardDataBuilder {

    /**
     * 标题模板
     */
    private static final String TEMPLATE_ANSWER = "我正在“%s”进行答疑，来看看吧~";
    /**
     * Used by the twelve-argument serviceFormatForwardData for every content type other than 22,
     * with the resource title filling the single %s; TEMPLATE_ANSWER is used for type 22 instead.
     */
    private static final String TEMPLATE_OTHER = "我正在“%s”Live学习，快来和我一起学~";
    /**
     * Filled with the room name in SpResourcesStudyRoomFormatForwardData to give the mini-program
     * title and the text passed to buildWeiboText.
     */
    private static final String TEMPLATE_STUDYROOM = "我正在“%s”自习室学习，快来和我一起学~";
    /**
     * Takes two arguments in order, a channel label and then the channel number, and both
     * tree-hole builders use it for the share description.
     */
    private static final String TEMPLATE_TREEHORE_DESC = "%s | 频道：%s";

    /**
     * Passed as the Weibo URL by most builders here; laundryForwardData is the exception and uses
     * the story's own share URL.
     */
    private static final String WEIBO_TITLE_URL = "http://www.study-share.example";
    /**
     * The two %d placeholders take the current user id from BaseApplication.app.getUid() and then
     * the reply id, so uid 42 and reply 9001 give userID=42&replyID=9001. The same formatted link
     * becomes the comment share's target URL and is also embedded in its Weibo text.
     */
    private static final String SHARE_REPLY_DETAIL_URL = "http://activity.study-share.example/share/transmitComment.html?userID=%d&replyID=%d";
    /**
     * These three group links take the current user id and then the group id; the common one
     * serves type 1 groups, the punch one type 2 and the contract one the non-QR path of type 3.
     */
    private static final String SHARE_GROUP_COMMON = "http://activity.study-share.example/share/ordinaryGroup.html?userID=%d&groupID=%d";
    private static final String SHARE_GROUP_PUNCH = "http://activity.study-share.example/share/punchGroup.html?userID=%d&groupID=%d";
    private static final String SHARE_GROUP_CONTRACT = "http://activity.study-share.example/share/contractGroup.html?userID=%d&groupID=%d";

    // 转发消息远程扩展中附件数据所用的键
    private static String remoteExtensionKey;

    /**
     * Maps a team type to the forward tag set by the three team builders. Only type 1 has its own
     * label; every other value, listed or not, returns the same default the variable starts with.
     */
    private static String getTeamTypeLabel(int teamType) {
        String str = "";
        switch (teamType){
            case 1:
                str = "学习讨论小组";
                break;
            case 2:
                str = "";
                break;
            case 3:
                str = "";
                break;
        }
        return str;
    }

    /**
     * Builds a study-room forward with custom message type 23 and version "6.1". The arguments do
     * not land where their names suggest: shareDesc becomes the cover, share image and Weibo
     * image; imgUrl becomes the creator avatar; creatorAvater becomes the creator name and fills
     * the sponsor description. liveId is both the room id and the data id.
     */
    public static ForwardShareInfo SpResourcesStudyRoomFormatForwardData(String liveId, String shareDesc, String reourcesName, String timeDesc, String imgUrl, String creatorAvater) {
        SpResourcesStudyRoomMessageAttachment attachment = new SpResourcesStudyRoomMessageAttachment();
        attachment.setRoomId(liveId);
        attachment.setTip("");
        attachment.setRoomName(reourcesName);
        attachment.setTimeDesc(timeDesc);
        attachment.setCover(shareDesc);
        attachment.setCreatorAvater(imgUrl);
        attachment.setCreatorName(creatorAvater);
        attachment.setCustomMessageType(23);
        attachment.setVersion("6.1");
        // The message is created with no session or target, so these builders only prepare content
        // and leave choosing a recipient to the caller; the body text is a fixed string resource
        // while the attachment carries the data.
        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);
        message.setContent(BaseApplication.app.getString(R.string.str_update_version));
        // liveId must be a decimal number because Long.parseLong throws NumberFormatException
        // otherwise, and that throw happens before any share field is set. The same id also goes
        // in as the service id, and the forwarding type is 26.
        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setIMMessage(message)
                .setResourceID(Long.parseLong(liveId))
                .setServiceId(liveId)
                .setContentForwardingType(26)
                .build();

        String title = String.format(TEMPLATE_STUDYROOM, reourcesName);
        // Share URL type -1 matches the data type set at the end of this method, so the link and
        // the data record describe the same content kind.
        String targetUrl = ShareUrlConfig.getShareUrl(-1, liveId);

        forwardShareInfo.setMiniProgramTitle(title);

        forwardShareInfo.setDescription(String.format("自习室赞助者：%s",creatorAvater));

        forwardShareInfo.setImageURL(shareDesc);
        forwardShareInfo.setTargetURL(targetUrl);
        forwardShareInfo.setWeiboText(buildWeiboText(title, targetUrl));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setWeiboUploadImage(true);
        forwardShareInfo.setWeiBoImageURL(shareDesc);
        forwardShareInfo.setDataId(liveId);
        forwardShareInfo.setDataType(-1);
        return forwardShareInfo;
    }


    /**
     * Returns null unless the diary has a voice-chat channel. It builds the plain channel forward
     * first and then layers diary-specific fields on top, so the order matters: the values set
     * here replace those TreeHoleForwardData chose.
     */
    public static ForwardShareInfo TreeHoleDiaryFormatForwardData(StudyDiaryBO studyDiaryBO) {
        if (studyDiaryBO == null || studyDiaryBO.getVoiceChat() == null)
            return null;
        ForwardShareInfo forwardShareInfo = TreeHoleForwardData(studyDiaryBO.getVoiceChat());
        if (forwardShareInfo != null) {
            if (studyDiaryBO.getAuthor() != null) {
                forwardShareInfo.setForwardTag(String.format(BaseApplication.app.getString(R.string.fm_forward_tag), studyDiaryBO.getAuthor().getNickname()));
            }
            // Forward text is the fixed label followed by the channel number, e.g. channel number
            // 1024 gives the label plus 1024.
            forwardShareInfo.setForwardText("树洞对讲机：" + studyDiaryBO.getVoiceChat().getChannelNo());
            forwardShareInfo.setExtraID(studyDiaryBO.getId());
            // Replaces the 27 set by TreeHoleForwardData with 3, the same value
            // diaryFormatForwardData gives attachment-based diary forwards, and the extra id ties
            // the forward to the diary rather than the channel.
            forwardShareInfo.setContentForwardingType(3);

            if (studyDiaryBO.getAuthor() != null) {
                forwardShareInfo.setForwardTag(String.format(BaseApplication.app.getString(R.string.fm_forward_tag), studyDiaryBO.getAuthor().getNickname()));
            }
            forwardShareInfo.setDataId(studyDiaryBO.getId() + "");
            forwardShareInfo.setDataType(studyDiaryBO.getType());
            forwardShareInfo.setForwardDiary(true);
            forwardShareInfo.setForwardIcon(ShareUrlConfig.shareTreeholeUrl);
        }
        return forwardShareInfo;
    }


    /**
     * Builds a tree-hole forward from a channel bean, which must be non-null because its getters
     * are called straight away. The attachment uses custom message type 24, the forward type is
     * 27, and both the share URL and the data type use 18.
     */
    public static ForwardShareInfo TreeHoleForwardData(IntercomRoomBean bean) {
        TreeHoleAttachment attachment = new TreeHoleAttachment();
        attachment.setTreeHoleNo(bean.getChannelNo());
        attachment.setTip("");
        attachment.setCustomMessageType(24);
        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);
        message.setContent(BaseApplication.app.getString(R.string.str_update_version));
        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setIMMessage(message)
                .setResourceID(bean.getId())
                .setResourceName(bean.getChannelName())
                .setContentForwardingType(27)
                .build();
        // Looks up the current user in the local database by the app's uid to put their nickname
        // in the title; if no row is found the title keeps its blank default, and that blank title
        // also feeds the Weibo text.
        User user=UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        String title ="";
        if (user!=null){
             title = String.format("%s:邀你一起吐槽学习中的烦恼",user.getNickname());
        }
        // The bean id is turned into a string for the share URL and later appended to "" for the
        // data id, so both carry the same digits.
        String targetUrl = ShareUrlConfig.getShareUrl(18, String.valueOf(bean.getId()));

        forwardShareInfo.setMiniProgramTitle(title);
        forwardShareInfo.setDescription(String.format(TEMPLATE_TREEHORE_DESC, "树洞对讲机" ,bean.getChannelNo()));
        forwardShareInfo.setImageURL(ShareUrlConfig.shareTreeholeUrl);
        forwardShareInfo.setTargetURL(targetUrl);

        forwardShareInfo.setDataId(bean.getId() + "");
        forwardShareInfo.setDataType(18);
        forwardShareInfo.setWeiboText(buildWeiboText(title,targetUrl));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setWeiboUploadImage(true);
        forwardShareInfo.setWeiBoImageURL(ShareUrlConfig.shareTreeholeUrl);
        return forwardShareInfo;
    }


    /**
     * 树洞对讲机
     */
    public static ForwardShareInfo TreeHoleForwardData(int treeHoleId, String treeHoleNo, String channelName) {
        // Same flow as the bean overload, but it takes the id, channel number and name directly,
        // also stores the channel number as the service id, and uses a different label in the
        // description.
        TreeHoleAttachment attachment = new TreeHoleAttachment();
        attachment.setTreeHoleNo(treeHoleNo);
        attachment.setTip("");
        attachment.setCustomMessageType(24);
        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);
        message.setContent(BaseApplication.app.getString(R.string.str_update_version));
        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setIMMessage(message)
                .setResourceID(treeHoleId)
                .setResourceName(channelName)
                .setServiceId(treeHoleNo)
                .setContentForwardingType(27)
                .build();
        User user=UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        String title ="";
        if (user!=null){
            title = String.format("%s:邀你一起吐槽学习中的烦恼",user.getNickname());
        }
        String targetUrl = ShareUrlConfig.getShareUrl(18, String.valueOf(treeHoleId));
        forwardShareInfo.setMiniProgramTitle(title);
        forwardShareInfo.setDescription(String.format(TEMPLATE_TREEHORE_DESC, "Timing树洞对讲机",treeHoleNo));

        forwardShareInfo.setImageURL(ShareUrlConfig.shareTreeholeUrl);
        forwardShareInfo.setTargetURL(targetUrl);
        forwardShareInfo.setWeiboText(buildWeiboText(title,targetUrl));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setWeiboUploadImage(true);
        forwardShareInfo.setWeiBoImageURL(ShareUrlConfig.shareTreeholeUrl);
        forwardShareInfo.setDataId(treeHoleId + "");
        forwardShareInfo.setDataType(18);
        return forwardShareInfo;
    }


    /*
     * 小组分享：普通类型为1 打卡小组为2 私密契约小组为3
     */
    private static ForwardShareInfo buildGroupForward(StudyDiaryBO studyDiaryBO, GroupData group) {
        // Returns null when the group or its info is missing. Type 1 builds a common group
        // forward; types 2 and 3 build only when a rule is present; any other type falls through
        // with nothing built. The diary must be non-null whenever a forward is built, because its
        // author and id are read at the end.
        if (group == null || group.getGroupInfo() == null) return null;
        ForwardShareInfo forwardShareInfo = null;
        GroupInfo groupInfo = group.getGroupInfo();
        if (groupInfo.getType() == 1) {
            forwardShareInfo = teamCommonFormatForwardData(groupInfo.getId(), groupInfo.getTeamID(), groupInfo.getGroupDesc(), groupInfo.getAvatarFile(), groupInfo.getName(), group.getMemberCount());
        } else if (groupInfo.getType() == 2) {
            if (groupInfo.getRule()!=null){
                // The clock-info list gets up to three entries in a fixed order: early clock-in,
                // late clock-in, then least learning duration converted with
                // DateTimeUtils.getClockFormat. Each missing rule part is skipped, so a rule with
                // only a late time yields a one-item list.
                ArrayList<TeamInvitedMessageAttachment.ClockInfor> list = new ArrayList<>();
                if (groupInfo.getRule().getEarlyClockInTime()!=null)
                    list.add(new TeamInvitedMessageAttachment.ClockInfor("", groupInfo.getRule().getEarlyClockInTime().getDesc()));
                if (groupInfo.getRule().getLateClockInTime()!=null)
                    list.add(new TeamInvitedMessageAttachment.ClockInfor("", groupInfo.getRule().getLateClockInTime().getDesc()));
                if (groupInfo.getRule().getLeastLearningDuration()!=null)
                    list.add(new TeamInvitedMessageAttachment.ClockInfor("", DateTimeUtils.getClockFormat(groupInfo.getRule().getLeastLearningDuration().getDesc())));
                forwardShareInfo = teamRecordFormatForwardData(groupInfo.getId(), groupInfo.getTeamID(), groupInfo.getGroupDesc(), groupInfo.getAvatarFile(), groupInfo.getName(), list, group.getMemberCount());
            }

        } else if (groupInfo.getType() == 3) {
            if (groupInfo.getRule()!=null){
                ArrayList<TeamInvitedMessageAttachment.ClockInfor> list = new ArrayList<>();
                if (groupInfo.getRule().getEarlyClockInTime()!=null)
                    list.add(new TeamInvitedMessageAttachment.ClockInfor("", groupInfo.getRule().getEarlyClockInTime().getDesc()));
                if (groupInfo.getRule().getLateClockInTime()!=null)
                    list.add(new TeamInvitedMessageAttachment.ClockInfor("", groupInfo.getRule().getLateClockInTime().getDesc()));
                if (groupInfo.getRule().getLeastLearningDuration()!=null)
                    list.add(new TeamInvitedMessageAttachment.ClockInfor("", DateTimeUtils.getClockFormat(groupInfo.getRule().getLeastLearningDuration().getDesc())));
                // Contract groups pass the group's total amount as the available bonus, null QR
                // URL and path, and isQr false, so teamContractFormatForwardData takes its
                // link-share branch.
                forwardShareInfo = teamContractFormatForwardData(groupInfo.getId(), groupInfo.getTeamID(), groupInfo.getGroupDesc(), groupInfo.getAvatarFile(), groupInfo.getName(), group.getTotalAmount(), list, null, null, false, group.getMemberCount());
            }

        }

        // After the type-specific build, the diary layer is added: the author tag when known, the
        // group name as forward text, the group avatar as icon, the diary flag, and the diary id
        // as the extra id.
        if (forwardShareInfo != null) {
            if (studyDiaryBO.getAuthor() != null) {
                forwardShareInfo.setForwardTag(String.format(BaseApplication.app.getString(R.string.fm_forward_tag), studyDiaryBO.getAuthor().getNickname()));
            }
            forwardShareInfo.setForwardText(groupInfo.getName());
            forwardShareInfo.setForwardIcon(groupInfo.getAvatarFile());
            forwardShareInfo.setForwardDiary(true);
            forwardShareInfo.setExtraID(studyDiaryBO.getId());
            return forwardShareInfo;
        } else
            return null;

    }

    //日志评论文可以传空
    public static ForwardShareInfo diaryCommentFormatForwardData (StudyDiaryBO diary, ReplyBO reply){
        // Both the diary and the reply are required; with either missing nothing is built. The
        // result pairs a review attachment chosen by diary type with share fields that point at
        // the reply's detail page.
        if (diary==null||reply==null) {
            return null;
        }
        ForwardShareInfo resultForwardShareInfo = null;
        String diaryName = null;
        // The diary name shown in the attachment is the author's display name from MemoNameUtils,
        // built from nickname and id; with no author it stays null.
        if (diary.getAuthor()!=null){
          diaryName = MemoNameUtils.getName(diary.getAuthor().getNickname(),diary.getAuthor().getId());
        }
        String commentContent = reply.getContent();
        String dairyContent = diary.getContent();
        // Comment and diary text are cut to their first 100 UTF-16 units, so a 250-character
        // comment keeps characters 0 to 99; null text passes through unchanged.
        if (commentContent!=null&&commentContent.length()>100){
            commentContent = commentContent.substring(0,100);
        }
        if (dairyContent!=null&&dairyContent.length()>100){
            dairyContent = dairyContent.substring(0,100);
        }
        boolean isImage = true;
        boolean isVideo = false;
        ReviewAttachment reviewAttachment = null ;
        String preVideoImgUrl = null;
        // Types 2 and 3 give image reviews, 4 video, 5 web, 7 class, 8 file, 9 team and 10 repost;
        // any other type leaves the attachment null and the method returns null further down.
        switch (diary.getType()){
            case 2:
            case 3:
                ReviewImgAttachment reviewImgAttachment = new ReviewImgAttachment();
                reviewAttachment = reviewImgAttachment;
                reviewAttachment.setCommentContent(commentContent);
                reviewAttachment.setDairyName(diaryName);
                reviewAttachment.setCustomMessageType(5);
                reviewAttachment.setDairyMsg(dairyContent);

                //看看图片是否为空
                ArrayList<ImageBO> imageBOList = diary.getImageList();
                if(imageBOList!=null && imageBOList.size()>0){
                    List<Photo> modelPhotoList = new ArrayList<Photo>();
                    int tmpCount = imageBOList.size();
                    // The full image count goes into the attachment before the list is capped, so
                    // a diary with 7 images reports 7 while only the first 3 are copied into the
                    // photo list.
                    reviewImgAttachment.setImgCount(tmpCount);
                    tmpCount = tmpCount > 3 ? 3 : tmpCount;
                    if (tmpCount>0){
                        ImageBO simpleImage = imageBOList.get(0);
                        // Integer division decides the preview crop: 300 wide by 1000 tall gives
                        // 1000/300 = 3, a long image cropped to a width-by-width square; 500 by
                        // 1400 gives 2 and takes the plain 200x200 resize. The positive-size
                        // checks keep the divisor from being zero.
                        if (simpleImage.getWidth()>0&&simpleImage.getHeight()/simpleImage.getWidth()>=3){
                            //长图
                            preVideoImgUrl =simpleImage.getUrl()+ OssImageUtils.getImageResizeStyle(simpleImage.getWidth(),
                                    simpleImage.getWidth(),200,200);
                        }else
                        if (simpleImage.getHeight()>0&&simpleImage.getWidth()/simpleImage.getHeight()>=3){
                            //宽图
                            preVideoImgUrl =simpleImage.getUrl()+ OssImageUtils.getImageResizeStyle(simpleImage.getHeight(),
                                    simpleImage.getHeight(),200,200);
                        }else
                        {
                            preVideoImgUrl =simpleImage.getUrl()+OssImageUtils.getSimpleResizeStyle(200,200);
                        }
                    }
                    // Each copied photo keeps the original URL and dimensions; only the preview
                    // URL chosen above carries a resize suffix.
                    for (int i = 0; i < tmpCount; i++) {
                        ImageBO imageBO = imageBOList.get(i);
                        Photo photo = new Photo();
                        photo.setUrl(imageBO.getUrl());
                        photo.setHeight(imageBO.getHeight());
                        photo.setWidth(imageBO.getWidth());
                        modelPhotoList.add(photo);
                    }
                    reviewImgAttachment.setImgList(modelPhotoList);

                }else{
                    // With no images the share is marked as not uploading an image to Weibo, and
                    // the preview later falls back to the logo.
                    isImage = false;
                }
                break;
            case 4:
                ReviewVideoAttachment reviewVideoAttachment = new ReviewVideoAttachment();
                reviewAttachment = reviewVideoAttachment;
                reviewAttachment.setCustomMessageType(7);
                reviewAttachment.setDairyMsg(dairyContent);
                reviewAttachment.setCommentContent(commentContent);
                reviewAttachment.setDairyName(diaryName);
                // Only a video with a cover gets a preview; otherwise preVideoImgUrl stays null
                // and is replaced by the share logo before the builder runs. The video flag is set
                // either way.
                if (diary.getVideo()!=null&&diary.getVideo().getCover()!=null){
                    preVideoImgUrl = diary.getVideo().getCover().getUrl()+ OssImageUtils.getSimpleResizeStyle(200,200);
                    reviewVideoAttachment.setVideoCover(diary.getVideo().getCover().getUrl());
                }
                isVideo =true;
                break;
            case 5:
                ReviewWebAttachment reviewWebAttachment = new ReviewWebAttachment();
                reviewAttachment = reviewWebAttachment;
                reviewAttachment.setCustomMessageType(9);
                reviewAttachment.setDairyMsg(dairyContent);
                reviewAttachment.setCommentContent(commentContent);
                reviewAttachment.setDairyName(diaryName);
                WebBO webBO = diary.getWeb();
                // The web entry's image is what goes into setWebUrl and its title into
                // setWebTitle; a missing web entry leaves both unset.
                if (webBO!=null){
                    reviewWebAttachment.setWebUrl(webBO.getImage());
                    reviewWebAttachment.setWebTitle(webBO.getTitle());
                }
                break;
            case 7:
                ReviewClassAttachment reviewClassAttachment = new ReviewClassAttachment();
                reviewAttachment = reviewClassAttachment;
                reviewAttachment.setCustomMessageType(11);
                ClassBuildBO classBuildBO = diary.getClassInfo();
                if (classBuildBO!=null){
                    reviewClassAttachment.setClassUrl(classBuildBO.getCover());
                    reviewClassAttachment.setClassTitle(classBuildBO.getName());
                }
                reviewAttachment.setDairyMsg(dairyContent);
                reviewAttachment.setCommentContent(commentContent);
                reviewAttachment.setDairyName(diaryName);
                break;
            case 8:

                ReviewFileAttachment reviewFileAttachment = new ReviewFileAttachment();
                reviewAttachment = reviewFileAttachment;
                reviewAttachment.setCustomMessageType(13);
                reviewAttachment.setDairyMsg(dairyContent);
                reviewAttachment.setCommentContent(commentContent);
                reviewAttachment.setDairyName(diaryName);
                ArrayList<FileBO> fileBOList= diary.getFileList();
                if (fileBOList!=null&&fileBOList.size()>0){
                    // At most two files are listed, so a diary with 5 files shows the first 2.
                    // Each file's image is read without a check, so every listed FileBO is
                    // expected to carry an image.
                    final int MAX_FILE_COUNT=2;
                    int fileCount = fileBOList.size()>MAX_FILE_COUNT?2:fileBOList.size();
                    ArrayList<DiaryFileAttachment.InnerFile> fileList = new ArrayList<>();
                    for (int i = 0; i < fileCount; i++) {
                        DiaryFileAttachment.InnerFile innerFile = new DiaryFileAttachment.InnerFile();
                        FileBO fileBO = fileBOList.get(i);
                        innerFile.setShareIcon(fileBO.getImage().getUrl());
                        innerFile.setFileName(fileBO.getFileUrl());
                        fileList.add(innerFile);
                    }
                    reviewFileAttachment.setFileList(fileList);
                }
                break;

            case 9:
                ReviewTeamAttachment reviewTeamAttachment = new ReviewTeamAttachment();
                reviewAttachment = reviewTeamAttachment;
                // The reply id is narrowed from long to int for the attachment, so an id above
                // Integer.MAX_VALUE would wrap to a different value.
                reviewTeamAttachment.setCommentID((int)reply.getId());
                reviewAttachment.setCustomMessageType(15);
                reviewAttachment.setDairyMsg(dairyContent);
                reviewAttachment.setCommentContent(commentContent);
                reviewAttachment.setDairyName(diaryName);
                reviewTeamAttachment.setFeedId(diary.getId());

                GroupData groupData = null;
                GroupInfo groupInfo = null;
                // Group data is taken from the diary itself first and from the reposted feed only
                // when the diary has none; both the data and its info must be present before any
                // team field is filled.
                if (diary.getGroupData()!=null&&diary.getGroupData().getGroupInfo()!=null){
                    groupData = diary.getGroupData();
                    groupInfo = diary.getGroupData().getGroupInfo();
                }else
                if (diary.getFeedData()!=null&&diary.getFeedData().getGroupData()!=null&&diary.getFeedData().getGroupData().getGroupInfo()!=null){
                    groupData = diary.getFeedData().getGroupData();
                    groupInfo = diary.getFeedData().getGroupData().getGroupInfo();
                }

                if (groupInfo!=null&&groupData!=null){
                    if (groupInfo.getType()==3){
                        // Type 3 groups show the total amount divided by 100 with integer
                        // division, e.g. 5050 becomes 50; other types show the member count in
                        // their own string.
                        reviewTeamAttachment.setTeamDes(BaseApplication.app.getString(R.string.str_participate_in2, groupData.getTotalAmount()/100L));
                    }else{
                        reviewTeamAttachment.setTeamDes(BaseApplication.app.getString(R.string.str_participate_in, groupData.getMemberCount()));
                    }
                    reviewTeamAttachment.setTeamType(groupInfo.getType());
                    reviewTeamAttachment.setTeamName(groupInfo.getName());
                    reviewTeamAttachment.setUrlTeam(groupInfo.getAvatarFile());
                }
                isImage = false;
                break;
            // A repost comment picks its attachment from the original feed's type: types 2 to 5
            // share a plain image review without images, type 9 gets the same team review as
            // above, and any other type leaves the attachment null. With no feed it still falls
            // back to an image review.
            case 10:
                StudyDiaryBO feedDiaryBO = diary.getFeedData();
                preVideoImgUrl = ShareUrlConfig.shareLogoIconUrl;
                if (feedDiaryBO!=null){
                    switch (feedDiaryBO.getType()){
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            reviewAttachment = new ReviewImgAttachment();
                            reviewAttachment.setCommentContent(commentContent);
                            reviewAttachment.setDairyName(diaryName);
                            reviewAttachment.setCustomMessageType(5);
                            reviewAttachment.setDairyMsg(dairyContent);
                            break;
                        case 9:
                            ReviewTeamAttachment reviewTeamAttachment2 = new ReviewTeamAttachment();
                            reviewAttachment = reviewTeamAttachment2;
                            reviewTeamAttachment2.setCommentID((int)reply.getId());
                            reviewAttachment.setCustomMessageType(15);
                            reviewAttachment.setDairyMsg(dairyContent);
                            reviewAttachment.setCommentContent(commentContent);
                            reviewAttachment.setDairyName(diaryName);
                            reviewTeamAttachment2.setFeedId(diary.getId());

                            GroupData groupData2 = null;
                            GroupInfo groupInfo2 = null;
                            if (diary.getGroupData()!=null&&diary.getGroupData().getGroupInfo()!=null){
                                groupData2 = diary.getGroupData();
                                groupInfo2 = diary.getGroupData().getGroupInfo();
                            }else
                            if (diary.getFeedData()!=null&&diary.getFeedData().getGroupData()!=null&&diary.getFeedData().getGroupData().getGroupInfo()!=null){
                                groupData2 = diary.getFeedData().getGroupData();
                                groupInfo2 = diary.getFeedData().getGroupData().getGroupInfo();
                            }

                            if (groupInfo2!=null&&groupData2!=null){
                                if (groupInfo2.getType()==3){
                                    reviewTeamAttachment2.setTeamDes(BaseApplication.app.getString(R.string.str_participate_in2, groupData2.getTotalAmount()/100L));
                                }else{
                                    reviewTeamAttachment2.setTeamDes(BaseApplication.app.getString(R.string.str_participate_in, groupData2.getMemberCount()));
                                }
                                reviewTeamAttachment2.setTeamType(groupInfo2.getType());
                                reviewTeamAttachment2.setTeamName(groupInfo2.getName());
                                reviewTeamAttachment2.setUrlTeam(groupInfo2.getAvatarFile());
                            }
                            break;
                        default:
                            break;
                    }

                }else{
                    reviewAttachment = new ReviewImgAttachment();
                    reviewAttachment.setCommentContent(commentContent);
                    reviewAttachment.setDairyName(diaryName);
                    reviewAttachment.setCustomMessageType(5);
                    reviewAttachment.setDairyMsg(dairyContent);
                }
                // Reposts never upload an image to Weibo, and their preview is the share logo set
                // at the start of this case.
                isImage = false;
                break;
            default:
                break;
        }

        // Reached for unsupported diary types and for repost feeds whose type had no attachment.
        if (reviewAttachment==null){
            return null;
        }

        StudyDiaryUserBO commentUserBO = reply.getAuthor();
        String personName = null;
        // Owner name and avatar come from the reply's author, not the diary's, and the same
        // display name becomes personName for the titles below; with no reply author personName
        // stays null.
        if (commentUserBO!=null){
            reviewAttachment.setOwnerName(MemoNameUtils.getName(commentUserBO.getNickname(),commentUserBO.getId()));
            reviewAttachment.setOwnerAvatar(commentUserBO.getAvatar());
            personName = MemoNameUtils.getName(commentUserBO.getNickname(),commentUserBO.getId());
        }
        reviewAttachment.setFeedId( diary.getId());
        reviewAttachment.setCommentID((int)reply.getId());

        IMMessage message;

        // Team reviews travel as custom messages; every other review is sent as a text message
        // whose attachment data sits in the remote extension, so its body string is the only
        // visible part on its own.
        if (reviewAttachment instanceof ReviewTeamAttachment){
            message = MessageBuilder.createCustomMessage(null, null, reviewAttachment);
        }else {
            // 以文本消息转发，附件数据放在远程扩展中
            message  =
                    MessageBuilder.createTextMessage(null, null, BaseApplication.app.getString(R.string.str_diary));
            message.setContent(BaseApplication.app.getString(R.string.str_update_version));
            Map<String, Object> map = new HashMap<>();
            // This path always writes under the literal "custom" key and does not read
            // remoteExtensionKey.
            map.put("custom", CustomMessageParser.packAllDate(reviewAttachment.packData()));
            message.setRemoteExtension(map);
        }


        String miniProgramTitle = "";
        // Weibo text is the commenter name, the comment cut to 30 characters plus "..." when
        // longer, then the reply link and the Weibo suffix string; a 45-character comment
        // contributes its first 30 characters.
        if (commentContent!=null&&commentContent.length()>30){
            miniProgramTitle += personName+""+commentContent.substring(0,30)+"...";
            miniProgramTitle += String.format(SHARE_REPLY_DETAIL_URL, BaseApplication.app.getUid(),reply.getId());
            miniProgramTitle += BaseApplication.app.getString(R.string.str_timing_study_share_weibo);
        }else{
            miniProgramTitle += personName+""+commentContent;
            miniProgramTitle += String.format(SHARE_REPLY_DETAIL_URL, BaseApplication.app.getUid(),reply.getId());
            miniProgramTitle += BaseApplication.app.getString(R.string.str_timing_study_share_weibo);
        }

        // Covers null and empty previews, e.g. a video without a cover or an image diary with no
        // images.
        if (preVideoImgUrl==null||preVideoImgUrl.length()==0){
            preVideoImgUrl = ShareUrlConfig.shareLogoIconUrl;
        }
         // The builder sets forwarding type 4 and the reply id as resource id; title and
         // description join the untruncated-to-30 comment and diary texts to their names, and the
         // Weibo upload flag follows isImage.
         resultForwardShareInfo = ForwardShareInfo.Builder()
                .setImageURL(preVideoImgUrl)
                .setTitle(personName+""+commentContent)
                .setDescription(diaryName+""+dairyContent)
                .setTargetURL(String.format(SHARE_REPLY_DETAIL_URL, BaseApplication.app.getUid(),reply.getId()))
                .setWeiboText(miniProgramTitle)
                .setWeiboURL(WEIBO_TITLE_URL).setWeiboUploadImage(isImage)
                .setResourceID(reply.getId())
                .setIMMessage(message)
                .setContentForwardingType(4)
                .build();
        resultForwardShareInfo.setExtraID(diary.getId());
        if (reply.getAuthor()!=null){
            // The mini-program title uses the raw nickname and the full reply content, not the
            // display name or the 100-character cut used above.
            resultForwardShareInfo.setMiniProgramTitle(reply.getAuthor().getNickname()+""+reply.getContent());
            resultForwardShareInfo.setPostUid(reply.getAuthor().getId());
        }

        resultForwardShareInfo.setFeedId(diary.getId());
        resultForwardShareInfo.setReplyId(reply.getId());
        if (reply.getAuthor()!=null){
            resultForwardShareInfo.setPostUid(reply.getAuthor().getId());
        }
        if (diary.getTopic()!=null){
            resultForwardShareInfo.setTopicId(diary.getTopic().getId());
        }
          resultForwardShareInfo.setFeedIsVideo(isVideo);
        return resultForwardShareInfo;
    }



    /**
     * Defaults the feed position to 0 for callers that have no list position.
     */
    public static ForwardShareInfo diaryFormatForwardData(StudyDiaryBO studyDiaryBO){
        return diaryFormatForwardData(studyDiaryBO,0);
    }

    /**
     * Returns null for a null diary. The type switch either fills resultAttachment or gets a
     * finished forward from another builder; afterwards the delegated forward has its share fields
     * overwritten, or the attachment is packed into a new text message, or null is returned when
     * neither exists.
     */
    public static ForwardShareInfo diaryFormatForwardData(StudyDiaryBO studyDiaryBO,int dynamicsPosition) {
        if (studyDiaryBO == null)
            return null;
        ForwardShareInfo forwardShareInfo = null;
        String imgUrl = "";
        String imgUrlWB ="";
        String imgLogo = null;
        // The title starts as a fixed string resource and is replaced by the diary text whenever
        // StringUtils reports it non-empty; video and vlog cases later prefix the author's
        // nickname.
        String title = BaseApplication.app.getString(R.string.str_timing_study);
        if (!StringUtils.isEmpty(studyDiaryBO.getContent())){
            title =studyDiaryBO.getContent();
        }
        boolean forwardVideoFlag = false;
        boolean forwardWebFlag = false;
        StudyDiaryUserBO studyDiaryUserBO = studyDiaryBO.getAuthor();
        // Forward text is cut to 100 characters, and null or empty text falls back to the same
        // resource used for the default title.
        String showDiary = studyDiaryBO.getContent();
        if (showDiary!=null&&showDiary.length()>100){
            showDiary = showDiary.substring(0,100);
        }else
        if (showDiary==null||showDiary.length()==0){
            showDiary = BaseApplication.app.getString(R.string.str_timing_study);
        }


        boolean isImage = true;
        boolean isVideo = false;
        boolean isVlog = false;
        String forwardFeedType = "";
        DiaryAttachment resultAttachment = null;
        // Reset at the start of every call because the repost branch changes it; without this
        // reset a previous repost build would leave its key in place for the next plain diary.
        remoteExtensionKey = "custom";
        String tagsStr = "";
        if (studyDiaryUserBO!=null){
            // Type 12 diaries use the vlog tag format and all others the regular one; both insert
            // the author's nickname, and with no author the tag stays blank.
            tagsStr = String.format(BaseApplication.app.getString(studyDiaryBO.getType()==12?
                    R.string.fm_forward_tag_vlog:R.string.fm_forward_tag), studyDiaryUserBO.getNickname());
        }



        // Types 4, 12, 5, 7, 2, 3 and 8 build attachments here; 9, 14 to 18 delegate to other
        // builders; 10 handles reposts; any other type builds nothing, so the method returns null.
        switch (studyDiaryBO.getType()){
            case 4:
                if (studyDiaryBO.getAuthor()!=null){
                    title = studyDiaryBO.getAuthor().getNickname()+":"+studyDiaryBO.getContent();
                }
                DiaryVideoAttachment diaryVideoAttachment = new DiaryVideoAttachment();
                diaryVideoAttachment.setCustomMessageType(6);
                if (studyDiaryBO.getVideo()!=null&&studyDiaryBO.getVideo().getCover()!=null){
                    // The resized cover is used in share cards, while the Weibo image keeps the
                    // full cover URL.
                    imgUrl = studyDiaryBO.getVideo().getCover().getUrl()+ OssImageUtils.getSimpleResizeStyle(200,200);
                    imgUrlWB =studyDiaryBO.getVideo().getCover().getUrl();
                    diaryVideoAttachment.setVideoCover(studyDiaryBO.getVideo().getCover().getUrl());
                    diaryVideoAttachment.setVideoDuration(studyDiaryBO.getVideo().getTimeLen());
                    diaryVideoAttachment.setVideoPath(studyDiaryBO.getVideo().getUrl());
                    diaryVideoAttachment.setFileSize(studyDiaryBO.getVideo().getFileSize());
                    int videoWidth = studyDiaryBO.getVideo().getCover().getWidth();
                    int videoHeight = studyDiaryBO.getVideo().getCover().getHeight();
                    // Orientation comes from the cover size: 1280x720 gives 0, 720x1280 gives 2
                    // and a square cover gives 1.
                    if (videoWidth>videoHeight){
                        diaryVideoAttachment.setType(0);
                    }else
                    if (videoWidth<videoHeight){
                        diaryVideoAttachment.setType(2);
                    }else
                    {
                        diaryVideoAttachment.setType(1);
                    }
                    imgLogo = studyDiaryBO.getVideo().getCover().getUrl();
                }
                forwardVideoFlag = true;
                isImage = true;
                isVideo = true;
                diaryVideoAttachment.setDairyMsg(showDiary);
                resultAttachment = diaryVideoAttachment;

                break;
            case 12:
                if (studyDiaryBO.getAuthor()!=null){
                    title = studyDiaryBO.getAuthor().getNickname()+":"+studyDiaryBO.getContent();
                }
                // Vlogs use custom message type 19 and, unlike plain videos, store only cover and
                // duration, with no path, size or orientation.
                VlogAttachment vlogAttachment = new VlogAttachment();
                vlogAttachment.setCustomMessageType(19);
                if (studyDiaryBO.getVideo()!=null&&studyDiaryBO.getVideo().getCover()!=null){
                    imgUrl = studyDiaryBO.getVideo().getCover().getUrl()+ OssImageUtils.getSimpleResizeStyle(200,200);
                    imgUrlWB = studyDiaryBO.getVideo().getCover().getUrl();
                    vlogAttachment.setVideoCover(studyDiaryBO.getVideo().getCover().getUrl());
                    vlogAttachment.setVideoDuration(studyDiaryBO.getVideo().getTimeLen());
                    imgLogo = studyDiaryBO.getVideo().getCover().getUrl();
                }
                vlogAttachment.setDairyMsg(showDiary);
                resultAttachment = vlogAttachment;
                isVideo = true;
                forwardVideoFlag = true;
                isVlog = true;
                break;
            case 5:
                // Web diaries use custom message type 8; the web image becomes both the
                // attachment's web URL and the forward icon.
                DiaryWebAttachment diaryWebAttachment = new DiaryWebAttachment();
                diaryWebAttachment.setCustomMessageType(8);
                WebBO webBO = studyDiaryBO.getWeb();
                if (webBO!=null){

                    diaryWebAttachment.setWebTitle(webBO.getTitle());
                    diaryWebAttachment.setWebUrl(webBO.getImage());
                    imgLogo =webBO.getImage();
                }
                forwardWebFlag = true;
                diaryWebAttachment.setDairyMsg(showDiary);
                resultAttachment = diaryWebAttachment;
                break;
            case 7:
                DiaryClassAttachment diaryClassAttachment = new DiaryClassAttachment();
                diaryClassAttachment.setCustomMessageType(10);
                ClassBuildBO classBuildBO = studyDiaryBO.getClassInfo();
                if (classBuildBO!=null){
                    diaryClassAttachment.setClassUrl(classBuildBO.getCover());
                    diaryClassAttachment.setClassTitle(classBuildBO.getName());
                }
                diaryClassAttachment.setDairyMsg(showDiary);
                resultAttachment = diaryClassAttachment;
                break;
            case 2:
            case 3:
                // The author avatar is set first as a fallback for both share images and the icon,
                // then replaced from the first image whenever the diary has images.
                if (studyDiaryBO.getAuthor()!=null){
                    imgLogo = studyDiaryBO.getAuthor().getAvatar();
                    imgUrl = imgLogo;
                    imgUrlWB = imgLogo;
                }
                DiaryImgAttachment diaryImgAttachment = new DiaryImgAttachment();
                diaryImgAttachment.setCustomMessageType(4);
                //看看图片是否为空
                ArrayList<ImageBO> imageBOList = studyDiaryBO.getImageList();
                if(imageBOList!=null && imageBOList.size()>0){
                    List<Photo> modelPhotoList = new ArrayList<Photo>();
                    int tmpCount = imageBOList.size();
                    diaryImgAttachment.setImgCount(tmpCount);
                    tmpCount = tmpCount > 3 ? 3 : tmpCount;
                    // imgUrl and the Weibo image come only from the first image, using the same
                    // integer-ratio crop rule as the comment builder.
                    if (tmpCount>0){
                        ImageBO simpleImage = imageBOList.get(0);
                        if (simpleImage.getWidth()>0&&simpleImage.getHeight()/simpleImage.getWidth()>=3){
                            //长图
                            imgUrl =simpleImage.getUrl()+ OssImageUtils.getImageResizeStyle(simpleImage.getWidth(),
                                    simpleImage.getWidth(),200,200);
                        }else
                        if (simpleImage.getHeight()>0&&simpleImage.getWidth()/simpleImage.getHeight()>=3){
                            //宽图
                            imgUrl =simpleImage.getUrl()+ OssImageUtils.getImageResizeStyle(simpleImage.getHeight(),
                                    simpleImage.getHeight(),200,200);
                        }else
                        {
                            imgUrl =simpleImage.getUrl()+OssImageUtils.getSimpleResizeStyle(200,200);
                        }
                        imgUrlWB = simpleImage.getUrl();
                    }
                    // imgLogo is reassigned on each pass, so the forward icon ends up as the last
                    // of at most three images; with 5 images it is the third one.
                    for (int i = 0; i < tmpCount; i++) {
                        ImageBO imageBO = imageBOList.get(i);
                        if (imageBO.getWidth()>0&&imageBO.getHeight()/imageBO.getWidth()>=3){
                            //长图
                            imgLogo =imageBO.getUrl()+ OssImageUtils.getImageResizeStyle(imageBO.getWidth(),
                                    imageBO.getWidth(),200,200);
                        }else
                        if (imageBO.getHeight()>0&&imageBO.getWidth()/imageBO.getHeight()>=3){
                            //宽图
                            imgLogo =imageBO.getUrl()+ OssImageUtils.getImageResizeStyle(imageBO.getHeight(),
                                    imageBO.getHeight(),200,200);
                        }else
                        {
                            imgLogo =imageBO.getUrl()+OssImageUtils.getSimpleResizeStyle(200,200);
                        }
                        Photo photo = new Photo();
                        photo.setUrl(imageBO.getUrl());
                        photo.setHeight(imageBO.getHeight());
                        photo.setWidth(imageBO.getWidth());
                        modelPhotoList.add(photo);
                    }
                    diaryImgAttachment.setImgList(modelPhotoList);
                }else{
                    isImage = false;
                }
                diaryImgAttachment.setDairyMsg(showDiary);
                resultAttachment = diaryImgAttachment;
                break;
            case 8:
                DiaryFileAttachment diaryFileAttachment = new DiaryFileAttachment();
                diaryFileAttachment.setCustomMessageType(12);
                ArrayList<FileBO> fileBOList= studyDiaryBO.getFileList();
                if (fileBOList!=null&&fileBOList.size()>0){
                    final int MAX_FILE_COUNT=2;
                    int fileCount = fileBOList.size()>MAX_FILE_COUNT?2:fileBOList.size();
                    ArrayList<DiaryFileAttachment.InnerFile> fileList = new ArrayList<>();
                    for (int i = 0; i < fileCount; i++) {
                        DiaryFileAttachment.InnerFile innerFile = new DiaryFileAttachment.InnerFile();
                        FileBO fileBO = fileBOList.get(i);
                        // Each listed file must carry an image, because its URL is read without a
                        // null check; the file URL is what is stored as the file name.
                        innerFile.setShareIcon(fileBO.getImage().getUrl());
                        innerFile.setFileName(fileBO.getFileUrl());
                        fileList.add(innerFile);
                    }
                    diaryFileAttachment.setFileList(fileList);
                }
                diaryFileAttachment.setDairyMsg(showDiary);
                resultAttachment = diaryFileAttachment;
                break;
            case 9:
                 // Group diaries are built entirely by buildGroupForward; a null result here means
                 // the method returns null once the post-processing finds no attachment either.
                 forwardShareInfo = buildGroupForward(studyDiaryBO,studyDiaryBO.getGroupData());
                if (forwardShareInfo!=null)
                    forwardShareInfo.setExtraID(studyDiaryBO.getId());
                if (studyDiaryBO.getAuthor()!=null){
                    imgUrl = studyDiaryBO.getAuthor().getAvatar();
                    imgUrlWB = studyDiaryBO.getAuthor().getAvatar();
                }
                isImage = false;
                break;
            case 14:
            case 15:
            case 17:
                // Live and album diaries delegate to the service builder; imgUrl takes the author
                // avatar, and without an author it stays blank and falls back to the logo below.
                forwardShareInfo = serviceLiveAlbumDiaryFormatForwardData(studyDiaryBO);
                if (studyDiaryBO.getAuthor()!=null){
                    imgUrl = studyDiaryBO.getAuthor().getAvatar();
                }
                break;
            case 16:
                forwardShareInfo = serviceAnswerDiaryFormatForwardData(studyDiaryBO);
                if (studyDiaryBO.getAuthor()!=null){
                    imgUrl = studyDiaryBO.getAuthor().getAvatar();
                }
                break;
            case 18:
                forwardShareInfo = TreeHoleDiaryFormatForwardData(studyDiaryBO);
                if (studyDiaryBO.getAuthor()!=null){
                    imgUrl = studyDiaryBO.getAuthor().getAvatar();
                }
                break;
            // The repost case needs the embedded original feed and returns null without it. The
            // reposting author's avatar is the share image, while the icon, name and tag come from
            // the original author.
            case 10:
                if (studyDiaryBO.getAuthor()!=null){
                    imgUrl = studyDiaryBO.getAuthor().getAvatar();
                    imgUrlWB = studyDiaryBO.getAuthor().getAvatar();
                }
                //看看内嵌数据
                if (studyDiaryBO.getFeedData()==null)
                    return null;
                StudyDiaryBO feedStudyDiaryBO = studyDiaryBO.getFeedData();
                StudyDiaryUserBO feedDiaryBO = feedStudyDiaryBO.getAuthor();
                String feedName = null;
                if (feedDiaryBO!=null){
                    imgLogo = feedDiaryBO.getAvatar();
                    feedName = MemoNameUtils.getName(feedDiaryBO.getNickname(),feedDiaryBO.getId());
                }
                String feedDesc = feedStudyDiaryBO.getContent();
                if (feedDesc!=null&&feedDesc.length()>100){
                    feedDesc = feedDesc.substring(0,100);
                }else
                if (feedDesc==null||feedDesc.length()==0){
                    feedDesc = "";
                }
                // Repost attachments are stored under a different remote-extension key from plain
                // diaries; the group sub-case below sets it back.
                remoteExtensionKey = "customVersion6.4";
                // The tag names the original author and uses the vlog format when the original is
                // type 12; with no original author it is blank.
                tagsStr = feedDiaryBO==null?"":String.format(BaseApplication.app.getString(feedStudyDiaryBO.getType()==12?
                        R.string.fm_forward_tag_vlog:R.string.fm_forward_tag), feedDiaryBO.getNickname());
                switch (feedStudyDiaryBO.getType()){
                    case 2:
                    case 3:
                        ReviewImgAttachment reviewImgAttachment = new ReviewImgAttachment();

                        // Every repost attachment gets revoke type 1; the repost's own text goes
                        // in as the comment content and the original's text as the diary message.
                        reviewImgAttachment.setRevokeType(1);
                        reviewImgAttachment.setDairyName(feedName);
                        reviewImgAttachment.setCommentContent(showDiary);
                        reviewImgAttachment.setDairyMsg(feedDesc);
                        reviewImgAttachment.setCustomMessageType(5);
                        //看看图片是否为空
                        ArrayList<ImageBO> imageBOList2 = feedStudyDiaryBO.getImageList();
                        if(imageBOList2!=null && imageBOList2.size()>0){
                            List<Photo> modelPhotoList = new ArrayList<Photo>();
                            int tmpCount = imageBOList2.size();
                            reviewImgAttachment.setImgCount(tmpCount);
                            tmpCount = tmpCount > 3 ? 3 : tmpCount;
                            for (int i = 0; i < tmpCount; i++) {
                                ImageBO imageBO = imageBOList2.get(i);
                                if (imageBO.getWidth()>0&&imageBO.getHeight()/imageBO.getWidth()>=3){
                                    //长图
                                    imgLogo =imageBO.getUrl()+ OssImageUtils.getImageResizeStyle(imageBO.getWidth(),
                                            imageBO.getWidth(),200,200);
                                }else
                                if (imageBO.getHeight()>0&&imageBO.getWidth()/imageBO.getHeight()>=3){
                                    //宽图
                                    imgLogo =imageBO.getUrl()+ OssImageUtils.getImageResizeStyle(imageBO.getHeight(),
                                            imageBO.getHeight(),200,200);
                                }else
                                {
                                    imgLogo =imageBO.getUrl()+OssImageUtils.getSimpleResizeStyle(200,200);
                                }
                                Photo photo = new Photo();
                                photo.setUrl(imageBO.getUrl());
                                photo.setHeight(imageBO.getHeight());
                                photo.setWidth(imageBO.getWidth());
                                modelPhotoList.add(photo);
                            }
                            reviewImgAttachment.setImgList(modelPhotoList);
                        }
                        // The image flag is set here, but it is cleared again after the switch if
                        // imgUrl ended up blank.
                        isImage = true;
                        resultAttachment = reviewImgAttachment;
                        break;
                    case 4:
                        ReviewVideoAttachment reviewVideoAttachment = new ReviewVideoAttachment();
                        reviewVideoAttachment.setCommentContent(showDiary);
                        reviewVideoAttachment.setDairyMsg(feedDesc);
                        reviewVideoAttachment.setDairyName(feedName);
                        reviewVideoAttachment.setRevokeType(1);
                        reviewVideoAttachment.setCustomMessageType(7);
                        if (feedStudyDiaryBO.getVideo()!=null&&feedStudyDiaryBO.getVideo().getCover()!=null){
                            reviewVideoAttachment.setVideoCover(feedStudyDiaryBO.getVideo().getCover().getUrl());
                            reviewVideoAttachment.setVideoDuration(feedStudyDiaryBO.getVideo().getTimeLen());
                            reviewVideoAttachment.setVideoPath(feedStudyDiaryBO.getVideo().getUrl());
                            reviewVideoAttachment.setFileSize(feedStudyDiaryBO.getVideo().getFileSize());
                            int videoWidth = feedStudyDiaryBO.getVideo().getCover().getWidth();
                            int videoHeight = feedStudyDiaryBO.getVideo().getCover().getHeight();
                            if (videoWidth>videoHeight){
                                reviewVideoAttachment.setType(0);
                            }else
                            if (videoWidth<videoHeight){
                                reviewVideoAttachment.setType(2);
                            }else
                            {
                                reviewVideoAttachment.setType(1);
                            }
                            imgLogo = feedStudyDiaryBO.getVideo().getCover().getUrl();
                        }
                        forwardVideoFlag = true;
                        resultAttachment = reviewVideoAttachment;
                        break;
                    case 5:
                        imgLogo = ShareUrlConfig.shareLogoIconUrl;
                        ReviewWebAttachment reviewWebAttachment = new ReviewWebAttachment();
                        reviewWebAttachment.setCustomMessageType(9);
                        reviewWebAttachment.setDairyMsg(feedDesc);
                        reviewWebAttachment.setCommentContent(showDiary);
                        reviewWebAttachment.setDairyName(feedName);
                        reviewWebAttachment.setRevokeType(1);
                        WebBO feedWebBO = feedStudyDiaryBO.getWeb();
                        if (feedWebBO!=null){
                            reviewWebAttachment.setWebTitle(feedWebBO.getTitle());
                            reviewWebAttachment.setWebUrl(feedWebBO.getImage());
                            imgLogo = feedWebBO.getImage();
                        }
                        forwardWebFlag = true;
                        resultAttachment = reviewWebAttachment;
                        break;
                    case 12:
                        ReviewVlogAttachment reviewVlogAttachment = new ReviewVlogAttachment();
                        reviewVlogAttachment.setCommentContent(showDiary);
                        reviewVlogAttachment.setDairyMsg(feedDesc);
                        reviewVlogAttachment.setDairyName(feedName);
                        reviewVlogAttachment.setRevokeType(1);
                        reviewVlogAttachment.setCustomMessageType(20);
                        if (feedStudyDiaryBO.getVideo()!=null&&feedStudyDiaryBO.getVideo().getCover()!=null){
                            reviewVlogAttachment.setVideoDuration(feedStudyDiaryBO.getVideo().getTimeLen());
                            reviewVlogAttachment.setVideoCover(feedStudyDiaryBO.getVideo().getCover().getUrl());
                            imgLogo = feedStudyDiaryBO.getVideo().getCover().getUrl();
                        }
                        forwardVideoFlag = true;
                        isVlog = true;
                        resultAttachment = reviewVlogAttachment;
                        break;
                    case 9:
                        // A reposted group is delegated to buildGroupForward with the original
                        // feed, and the extra id is then set to the repost's id rather than the
                        // original's.
                        remoteExtensionKey = "custom";
                         forwardShareInfo = buildGroupForward(feedStudyDiaryBO,feedStudyDiaryBO.getGroupData());
                        if (forwardShareInfo!=null)
                            forwardShareInfo.setExtraID(studyDiaryBO.getId());
                        break;
                    case 14:
                    case 15:
                    case 17:
                        forwardShareInfo = serviceLiveAlbumDiaryFormatForwardData(feedStudyDiaryBO);
                        break;
                    case 16:
                        forwardShareInfo = serviceAnswerDiaryFormatForwardData(feedStudyDiaryBO);
                        break;
                    case 18:
                        forwardShareInfo = TreeHoleDiaryFormatForwardData(feedStudyDiaryBO);
                        break;
                    default:
                        break;
                }
                // The forward text shown for a repost is the original feed's description, not the
                // reposting text.
                showDiary = feedDesc;
                break;
            default:
                break;

        }

        // Any branch that left imgUrl blank falls back to the share logo for both share images and
        // turns off Weibo image upload.
        if (imgUrl==null||imgUrl.length()==0){
            imgUrl =  ShareUrlConfig.shareLogoIconUrl;
            imgUrlWB = imgUrl;
            isImage = false;
        }
        String weiboTitle = "";
        if (!StringUtils.isEmpty(studyDiaryBO.getContent()))
            weiboTitle += studyDiaryBO.getContent();

        String connectText;
        if (studyDiaryBO.getType() == 12)
            connectText = "";
        else
            connectText = "";
        // Weibo text is nickname, diary text cut to 30 characters plus "..." when longer, the feed
        // detail link and the Weibo suffix; a 50-character post keeps its first 30 characters.
        if (weiboTitle.length()>30){
            weiboTitle = ""+(studyDiaryUserBO==null?"":studyDiaryUserBO.getNickname())+connectText+weiboTitle.substring(0,30)+"..."+ ShareUrlConfig.getFeedDetailShareUrl(""+studyDiaryBO.getId())+BaseApplication.app.getString(R.string.str_timing_study_share_weibo);
        }else{
            weiboTitle = ""+(studyDiaryUserBO==null?"":studyDiaryUserBO.getNickname())+connectText+weiboTitle+ShareUrlConfig.getFeedDetailShareUrl(""+ studyDiaryBO.getId())+BaseApplication.app.getString(R.string.str_timing_study_share_weibo);
        }

        //事后处理返回结果
        if (forwardShareInfo!=null){
            // Delegated forwards have their own image, title, description, target URL and Weibo
            // fields replaced here so that all diary shares point at the feed detail page.
            forwardShareInfo.setImageURL(imgUrl);
            forwardShareInfo.setTitle(title);
            forwardShareInfo.setDescription(BaseApplication.app.getString(R.string.str_timing_study));
            forwardShareInfo.setTargetURL(ShareUrlConfig.getFeedDetailShareUrl(""+ studyDiaryBO.getId()));
            forwardShareInfo.setWeiboText(weiboTitle);
            forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
            forwardShareInfo.setWeiboUploadImage(isImage);
            forwardShareInfo.setWeiBoImageURL(imgUrlWB);
        }else
        if (resultAttachment!=null){
            // Owner name and avatar come from the diary author; the forward text, icon and flags
            // gathered in the switch are copied onto the new forward after it is built.
            resultAttachment.setFeedId(studyDiaryBO.getId());
            if (studyDiaryUserBO!=null){
                resultAttachment.setOwnerName(MemoNameUtils.getName(studyDiaryUserBO.getNickname(),studyDiaryUserBO.getId()));
                resultAttachment.setOwnerAvatar(studyDiaryUserBO.getAvatar());
            }
            IMMessage message  =
                    MessageBuilder.createTextMessage(null, null, BaseApplication.app.getString(studyDiaryBO.getType()==12?R.string.str_vlog:R.string.str_diary));
            message.setContent(BaseApplication.app.getString(R.string.str_update_version));
            Map<String, Object> map = new HashMap<>();
            com.alibaba.fastjson.JSONObject dataObject  = CustomMessageParser.packAllDate(resultAttachment.packData());
            // The key read here is whatever the switch left in remoteExtensionKey, which is how
            // reposts end up under their own key.
            map.put(remoteExtensionKey, dataObject);
            message.setRemoteExtension(map);

            forwardShareInfo = ForwardShareInfo.Builder()
                    .setImageURL(imgUrl)
                    .setTitle(title)
                    .setDescription(BaseApplication.app.getString(R.string.str_timing_study))
                    .setTargetURL(ShareUrlConfig.getFeedDetailShareUrl(""+ studyDiaryBO.getId()))
                    .setWeiboText(weiboTitle)
                    .setWeiboURL(WEIBO_TITLE_URL).setWeiboUploadImage(isImage)
                    .setResourceID(studyDiaryBO.getId())
                    .setIMMessage(message)
                    .setContentForwardingType(3)
                    .build();
            forwardShareInfo.setForwardTag(tagsStr);
            forwardShareInfo.setForwardText(showDiary);
            forwardShareInfo.setForwardIcon(imgLogo);
            forwardShareInfo.setForwardVideo(forwardVideoFlag);
            forwardShareInfo.setForwardWeb(forwardWebFlag);
            // A forward counts as first-hand only when the diary embeds no original feed.
            forwardShareInfo.setFirstForward(studyDiaryBO.getFeedData()==null);
            forwardShareInfo.setImageURL(imgUrl);
            forwardShareInfo.setWeiBoImageURL(imgUrlWB);
        }else{
            return null;
        }
        if (studyDiaryUserBO!=null){
            // The mini-program title joins the raw nickname and diary text with no truncation.
            forwardShareInfo.setMiniProgramTitle(studyDiaryUserBO.getNickname()+""+studyDiaryBO.getContent());
        }
        if (studyDiaryBO!=null){
            forwardShareInfo.setFeedId(studyDiaryBO.getId());
            forwardShareInfo.setFeedType(forwardFeedType);
            if (studyDiaryBO.getAuthor()!=null){
                forwardShareInfo.setPostUid(studyDiaryBO.getAuthor().getId());
            }
            if (studyDiaryBO.getTopic() != null){
                forwardShareInfo.setTopicId(studyDiaryBO.getTopic().getId());
                forwardShareInfo.setTopicName(studyDiaryBO.getTopic().getName());
            }
            // The caller's list position is recorded as the feed sequence number, 0 when the
            // one-argument overload is used.
            forwardShareInfo.setFeedSn(dynamicsPosition);
            forwardShareInfo.setDataId(studyDiaryBO.getId()+"");
            forwardShareInfo.setDataType(studyDiaryBO.getType());
        }
        forwardShareInfo.setFeedIsVideo(isVideo);
        forwardShareInfo.setVlog(isVlog);
        return forwardShareInfo;
    }

    /**
     *
     *分享上传类型日记
     * */
    public static ForwardShareInfo laundryForwardData( StoryBean storyBean ,LaundryUserInfo userInfo) {
        // The story must have a video, and the video's cover is read without a check, so a story
        // video without a cover fails here.
        if (storyBean == null || storyBean.getVideo() == null || userInfo == null) {
            return null;
        }

        String title = BaseApplication.app.getString(R.string.str_timing_study);
        ForwardShareInfo resultForwardShareInfo;
        // Builds a day-book attachment of custom message type 16 from the uploader's name and
        // avatar and the video's play and cover URLs.
        DayBookAttachment resultAttachment = new DayBookAttachment();
        resultAttachment.setName(userInfo.getNickname());
        resultAttachment.setUrlAvart(userInfo.getAvatar());
        resultAttachment.setUrlPlay(storyBean.getVideo().getUrl());
        resultAttachment.setUrlVideoImage(storyBean.getVideo().getCover().getUrl());
        resultAttachment.setFeedId(storyBean.getId());
        resultAttachment.setCustomMessageType(16);
        String imgUrl = storyBean.getVideo().getCover().getUrl();
        remoteExtensionKey = "custom";
        String tagsStr = "";
        if (userInfo != null) {
            tagsStr = userInfo.getNickname() + "";
            title = userInfo.getNickname() + "";
        }
        // The post time is passed to new Date, so it is treated as epoch milliseconds, and is
        // formatted as month and day for the description.
        String endStr = DateTimeUtils.toString(new Date(storyBean.getPostTime()), DateTimeUtils.DATE_FORMAT_MD_CH) + "";

        boolean isImage = false;
        // A present cover is resized to 200x200 and enables Weibo image upload; a blank one falls
        // back to the share logo.
        if (imgUrl!=null&&imgUrl.length()!=0){
            imgUrl = imgUrl+ OssImageUtils.getSimpleResizeStyle(200,200);
            isImage = true;
        }else{
            imgUrl = ShareUrlConfig.shareLogoIconUrl;
            isImage = false;
        }

        String weiboTitle = "" + userInfo.getNickname() + "";

        resultAttachment.setFeedId(storyBean.getId());
        IMMessage message  =
                MessageBuilder.createTextMessage(null, null,
                        BaseApplication.app.getResources().getString(R.string.str_update_version));
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSON dataObject  = CustomMessageParser.packAllDate(resultAttachment.packData());
        // The day-book data is stored under the literal "custom" key, regardless of the shared key
        // field.
        map.put("custom", dataObject);
        Log.e("",""+dataObject.toString());
        message.setRemoteExtension(map);

        // The story's own share URL is both the target and the Weibo URL, and the forwarding type
        // is 16.
        resultForwardShareInfo = ForwardShareInfo.Builder()
                .setImageURL(imgUrl)
                .setTitle(title)
                .setDescription(endStr)
                .setTargetURL(storyBean.getShareUrl())
                .setWeiboText(weiboTitle)
                .setWeiboURL(storyBean.getShareUrl()).setWeiboUploadImage(isImage)
                .setResourceID(storyBean.getId())
                .setIMMessage(message)
                .setContentForwardingType(16)
                .build();
        resultForwardShareInfo.setMiniProgramTitle(title);
        resultForwardShareInfo.setForwardTag(tagsStr);
                resultForwardShareInfo.setForwardText("");
                resultForwardShareInfo.setForwardIcon(null);
                resultForwardShareInfo.setForwardVideo(false);
                resultForwardShareInfo.setForwardWeb(false);
                resultForwardShareInfo.setFirstForward(true);


        resultForwardShareInfo.setFeedId(storyBean.getId());
                // The user id is narrowed to int, so an id outside int range would wrap.
                resultForwardShareInfo.setPostUid((int) userInfo.getId());
        return resultForwardShareInfo;
    }

    /**
     * Needs a question room on the diary and returns null otherwise. It builds the answer-service
     * forward with content type 22, service state 0 and an empty description, taking
     * authentication info from the diary author when present.
     */
    public static ForwardShareInfo serviceAnswerDiaryFormatForwardData(StudyDiaryBO studyDiaryBO) {
        if (studyDiaryBO == null || studyDiaryBO.getQuestionRoom() == null)
            return null;
        DiaryAlbumBO dairyAnswerServiceBO = studyDiaryBO.getQuestionRoom();
        ForwardShareInfo forwardShareInfo = serviceFormatForwardData(""
                , 22
                , dairyAnswerServiceBO.getId()
                , studyDiaryBO.getAuthor()==null?null:studyDiaryBO.getAuthor().getauthenticationInfo1()
                , studyDiaryBO.getAuthor()==null?null:studyDiaryBO.getAuthor().getauthenticationInfo2()
                ,""
                , dairyAnswerServiceBO.getCoverUrl()
                , dairyAnswerServiceBO.getSticker()
                , 0
                , dairyAnswerServiceBO.getTitle()
                , dairyAnswerServiceBO.getStartTime()
                , dairyAnswerServiceBO.getEndTime());
        if (forwardShareInfo != null) {
            forwardShareInfo.setExtraID(studyDiaryBO.getId());
            // Overrides the 22 set inside serviceFormatForwardData with 3, so the forward is sent
            // as a diary; this has to come after that call to take effect.
            forwardShareInfo.setContentForwardingType(3);

            if (studyDiaryBO.getAuthor() != null) {
                forwardShareInfo.setForwardTag(String.format(BaseApplication.app.getString(R.string.fm_forward_tag), studyDiaryBO.getAuthor().getNickname()));
            }
            forwardShareInfo.setForwardDiary(true);
            forwardShareInfo.setDataId(studyDiaryBO.getId() + "");
            forwardShareInfo.setDataType(studyDiaryBO.getType());
        }
        return forwardShareInfo;
    }



    /**
     * Picks the live or album resource and its resource type from the diary type, then builds the
     * matching service forward and adds the diary fields on top. Diary types other than 14, 15 and
     * 17 have no resource and return null.
     */
    public static ForwardShareInfo serviceLiveAlbumDiaryFormatForwardData(StudyDiaryBO studyDiaryBO) {
        if (studyDiaryBO == null)
            return null;
        int resourceType = 0;
        int contenttype = 0;

        DiaryAlbumBO diaryAlbumBO = null;
        switch (studyDiaryBO.getType()){
            case 14:
                resourceType = 21;
                diaryAlbumBO = studyDiaryBO.getPayLive();
                break;
            case 15:
                resourceType = 20;
                contenttype = 20;
                diaryAlbumBO = studyDiaryBO.getFreeLive();
                break;
            case 17:
                // Album types map to resource types 1 to 23, 3 to 24 and 2 to 25; any other album
                // type leaves the resource type 0.
                int albumType = studyDiaryBO.getAlbum()==null?0:studyDiaryBO.getAlbum().getType();
                diaryAlbumBO = studyDiaryBO.getAlbum();
                 switch (albumType){
                    case 1:
                        resourceType = 23;
                        break;
                    case 3:
                        resourceType = 24;
                        break;
                    case 2:
                        resourceType = 25;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        if (diaryAlbumBO==null) return null;

        ForwardShareInfo forwardShareInfo = null;
        // Only free lives (diary type 15) take the twelve-argument answer-style builder with
        // service state 1; paid lives and albums use the eight-argument live-album builder with
        // price and serial state.
        if (contenttype==20)
        {
            forwardShareInfo = serviceFormatForwardData(""
                    , resourceType
                    , diaryAlbumBO.getId()
                    , studyDiaryBO.getAuthor()==null?null:studyDiaryBO.getAuthor().getauthenticationInfo1()
                    , studyDiaryBO.getAuthor()==null?null:studyDiaryBO.getAuthor().getauthenticationInfo2()
                    , diaryAlbumBO.getDescription()
                    , diaryAlbumBO.getCoverUrl()
                    , diaryAlbumBO.getSticker()
                    , 1
                    , diaryAlbumBO.getTitle()
                    , diaryAlbumBO.getStartTime()
                    , diaryAlbumBO.getEndTime());
        }else{

            forwardShareInfo = serviceFormatForwardData((diaryAlbumBO.getAuthor()!=null?
                    String.format("", diaryAlbumBO.getAuthor().nickname,"")
                    :"")
                    , resourceType
                    , diaryAlbumBO.getId()
                    , diaryAlbumBO.getTitle()
                    , diaryAlbumBO.getCoverUrl()
                    , diaryAlbumBO.getDescription()
                    , diaryAlbumBO.getPrice()
                    , diaryAlbumBO.getSerial_state());


        }
        // As with the answer service, the forwarding type set by the service builder is replaced
        // by 3 and the diary id becomes the extra and data id.
        if (forwardShareInfo != null) {
            forwardShareInfo.setExtraID(studyDiaryBO.getId());
            forwardShareInfo.setContentForwardingType(3);

            if (studyDiaryBO.getAuthor() != null) {
                forwardShareInfo.setForwardTag(String.format(BaseApplication.app.getString(R.string.fm_forward_tag), studyDiaryBO.getAuthor().getNickname()));
            }
            forwardShareInfo.setDataId(studyDiaryBO.getId() + "");
            forwardShareInfo.setDataType(studyDiaryBO.getType());
            forwardShareInfo.setForwardDiary(true);
        }
        return forwardShareInfo;
    }



    /**
     * Builds an answer-style service forward through buildAnswerForward and then copies sticker,
     * tag, title, authentication info, description and time range onto it. resourcesId must parse
     * as a long inside buildAnswerForward.
     */
    public static ForwardShareInfo serviceFormatForwardData(String forwardTag, int contenttype, String resourcesId, String spAuthInfo, String spAuthInfo2, String resourcesDesc, String imgContent, int stickerId, int serviceState, String resourcesTitle, long startTime, long endTime) {
        ForwardShareInfo forwardShareInfo = buildAnswerForward(resourcesId, contenttype, spAuthInfo, spAuthInfo2, resourcesTitle, imgContent, stickerId, serviceState,startTime,endTime);
        forwardShareInfo.setContentForwardingType(contenttype);
        forwardShareInfo.setstickerId(stickerId);
        forwardShareInfo.setForwardTag(forwardTag);
        forwardShareInfo.setForwardText(resourcesTitle);
        forwardShareInfo.setForwardIcon(imgContent);
        forwardShareInfo.setSpAuthInfo(spAuthInfo);
        forwardShareInfo.setTitle(resourcesTitle);
        forwardShareInfo.setResourcesDec(resourcesDesc);
        forwardShareInfo.setSpAuthInfo2(spAuthInfo2);
        forwardShareInfo.setStartTime(startTime);
        forwardShareInfo.setEndTime(endTime);
        String title = "";
        // Content type 22 uses the answer template and every other type the live template, so
        // title "Math" with type 20 fills the live template with Math.
        if (contenttype == 22) {
            title = String.format(TEMPLATE_ANSWER, resourcesTitle);
        } else {
            title = String.format(TEMPLATE_OTHER, resourcesTitle);
        }

        // The share type is 16 for answers and 15 for everything else, and it is used both for the
        // share URL and as the data type.
        int shareType = 0;
        if (contenttype == 22) {
            shareType = 16;
        } else {
            shareType = 15;
        }
        String targetUrl = ShareUrlConfig.getShareUrl(shareType, resourcesId);

        forwardShareInfo.setShareType(1);
        forwardShareInfo.setImageURL(imgContent);
        forwardShareInfo.setMiniProgramTitle(title);
        forwardShareInfo.setDescription(BaseApplication.app.getString(R.string.str_timing_study));
        forwardShareInfo.setTargetURL(targetUrl);
        forwardShareInfo.setWeiboText(buildWeiboText(title,targetUrl));
        forwardShareInfo.setWeiboUploadImage(true);
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setWeiBoImageURL(imgContent);

        forwardShareInfo.setDataId(resourcesId);
        forwardShareInfo.setDataType(shareType);

        return forwardShareInfo;
    }

    /**
     * Builds a paid live or album forward through buildLiveAlbumForward, then stores price, state,
     * tag, title and description; the description is passed through StringUtils.replace2Blank
     * before sharing.
     */
    public static ForwardShareInfo serviceFormatForwardData(String forwardTag, int contenttype, String resourcesId, String resourcesTitle, String imgContent, String resourcesDesc, String resourcesPrice, int resourcesState) {
        ForwardShareInfo forwardShareInfo = buildLiveAlbumForward(resourcesId, contenttype, resourcesTitle, imgContent, resourcesDesc, resourcesPrice, resourcesState);
        forwardShareInfo.setContentForwardingType(contenttype);
        forwardShareInfo.setSpResourcesPrice(resourcesPrice);
        forwardShareInfo.setSpResourcesState(resourcesState);
        forwardShareInfo.setForwardTag(forwardTag);
        forwardShareInfo.setForwardText(resourcesTitle);
        forwardShareInfo.setForwardIcon(imgContent);
        forwardShareInfo.setResourcesDec(resourcesDesc);
        forwardShareInfo.setTitle(resourcesTitle);
        String title =String.format("",forwardTag,resourcesTitle);
        String description = StringUtils.replace2Blank(resourcesDesc);

        // Content type 21 (paid live) shares with type 14 and any other type with 17, e.g. album
        // type 23 gives 17.
        int shareType = contenttype == 21 ? 14 : 17;
        String targetUrl = ShareUrlConfig.getShareUrl(shareType, resourcesId);

        forwardShareInfo.setShareType(1);
        forwardShareInfo.setImageURL(imgContent);
        forwardShareInfo.setMiniProgramTitle(title);
        forwardShareInfo.setDescription(description);
        forwardShareInfo.setTargetURL(targetUrl);
        forwardShareInfo.setWeiboText(buildWeiboText(title,targetUrl));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setWeiboUploadImage(true);
        forwardShareInfo.setWeiBoImageURL(imgContent);

        forwardShareInfo.setDataId(resourcesId);
        forwardShareInfo.setDataType(shareType);
        return forwardShareInfo;
    }


    /**
     * 图片转发
     */
    public static ForwardShareInfo imageFormatForwardData(int contentType, long id, String targetUrl, String path) {

        // The message is created with a null attachment, and the share type is 2 rather than the 1
        // used by link shares.
        IMMessage message = MessageBuilder.createCustomMessage(null, null, null);
        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setIMMessage(message)
                .setResourceID(id)
                .setContentForwardingType(contentType)
                .setShareType(2)
                .build();

        // BitmapUtils.setImageBitmap3 is called with the given path and the "QRCode" name before
        // the image URL is read back from the timing/QRCode location under external storage, so
        // the two calls must stay in this order.
        BitmapUtils.setImageBitmap3(path, "QRCode");
        forwardShareInfo.setImageURL(BitmapUtils.getPath(Environment.getExternalStorageDirectory() + "/timing/QRCode"));//获取本地文件路径
        forwardShareInfo.setTargetURL(targetUrl);
        return forwardShareInfo;
    }

    /**
     * 小组分享
     */
    public static ForwardShareInfo teamCommonFormatForwardData(int groupID, String teamID, String groupName, String url, String name, long memberCount) {
        // Common groups use team type 1, an empty clock-info list and no bonus; the forwarding
        // type becomes 1 and the target is the common group link.
        int teamType = 1;
        ArrayList<TeamInvitedMessageAttachment.ClockInfor> list = new ArrayList<>();
        long availableBonus = 0;
        ForwardShareInfo forwardShareInfo = buildTeamForward(groupID, teamID, teamType, name, url, groupName, list, availableBonus,memberCount);
        forwardShareInfo.setContentForwardingType(1);
        forwardShareInfo.setShareType(1);
        forwardShareInfo.setImageURL(url);
        forwardShareInfo.setTargetURL(String.format(SHARE_GROUP_COMMON,BaseApplication.app.getUid(),groupID));
        forwardShareInfo.setDescription(BaseApplication.app.getString(R.string.str_timing_study));
        forwardShareInfo.setTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_ordinary_group),name));
        forwardShareInfo.setWeiboText(String.format(BaseApplication.app.getString(R.string.fm_invite_ordinary_group), name)
                +String.format(SHARE_GROUP_COMMON,BaseApplication.app.getUid(),groupID)
                +BaseApplication.app.getString(R.string.str_timing_study_share_weibo));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setForwardTag(getTeamTypeLabel(teamType));
        forwardShareInfo.setForwardText(name);
        forwardShareInfo.setForwardIcon(url);
        return forwardShareInfo;
    }

    /**
     * 小组分享
     */
    public static ForwardShareInfo teamRecordFormatForwardData(int groupID, String teamID, String groupName, String url, String name, ArrayList<TeamInvitedMessageAttachment.ClockInfor> list, long memberCount) {
        // Punch groups use team type 2 with the caller's clock-info list; unlike common groups
        // they also set the mini-program title to the invite text.
        int teamType = 2;
        long availableBonus = 0;
        ForwardShareInfo forwardShareInfo = buildTeamForward(groupID, teamID, teamType, name, url, groupName, list, availableBonus, memberCount);
        forwardShareInfo.setContentForwardingType(2);
        forwardShareInfo.setShareType(1);
        forwardShareInfo.setImageURL(url);
        forwardShareInfo.setTargetURL(String.format(SHARE_GROUP_PUNCH,BaseApplication.app.getUid(),groupID));
        forwardShareInfo.setDescription(BaseApplication.app.getString(R.string.str_timing_study));
        forwardShareInfo.setTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_punch_group),name));
        forwardShareInfo.setMiniProgramTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_punch_group),name));
        forwardShareInfo.setWeiboText(String.format(BaseApplication.app.getString(R.string.fm_invite_punch_group),name)
                +String.format(SHARE_GROUP_PUNCH,BaseApplication.app.getUid(),groupID)
                +BaseApplication.app.getString(R.string.str_timing_study_share_weibo));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setForwardTag(getTeamTypeLabel(teamType));
        forwardShareInfo.setForwardText(name);
        forwardShareInfo.setForwardIcon(url);
        return forwardShareInfo;
    }

    /**
     * 小组分享
     */
    public static ForwardShareInfo teamContractFormatForwardData(int groupID, String teamID, String groupName, String url, String name, long amount, ArrayList<TeamInvitedMessageAttachment.ClockInfor> list, String qrUrl, String path, boolean isQr, long memberCount) {
        // Contract groups use team type 3 and pass the amount as the available bonus. The QR flag
        // chooses between an image share and a link share.
        int forwardingType;
        int shareType;
        int teamType = 3;
        long availableBonus = amount;
        ForwardShareInfo forwardShareInfo = buildTeamForward(groupID, teamID, teamType, name, url, groupName, list, availableBonus,memberCount);

        // The QR branch gives forwarding type 9 and share type 2 and uses the saved QRCode image
        // and the given QR URL; it sets no title, description or Weibo text.
        if (isQr) {
            forwardingType = 9;
            shareType = 2;
            BitmapUtils.setImageBitmap3(path, "QRCode");
            forwardShareInfo.setImageURL(BitmapUtils.getPath(Environment.getExternalStorageDirectory() + "/timing/QRCode"));//获取本地文件路径
            forwardShareInfo.setTargetURL(qrUrl);
        } else {
            forwardingType = 13;
            shareType = 1;
            forwardShareInfo.setImageURL(url);
            forwardShareInfo.setTargetURL(String.format(SHARE_GROUP_CONTRACT,BaseApplication.app.getUid(),groupID));
            // The description shows the amount divided by 100 with integer division, e.g. 3050
            // shows 30.
            forwardShareInfo.setDescription(String.format(BaseApplication.app.getString(R.string.fm_contract_group_share_desc), amount/100));
            forwardShareInfo.setTitle(String.format(BaseApplication.app.getString(R.string.fm_invite_contract_group),name));
            forwardShareInfo.setWeiboText(  String.format(BaseApplication.app.getString(R.string.fm_invite_contract_group),name)
                    +String.format(SHARE_GROUP_CONTRACT,BaseApplication.app.getUid(),groupID)
                    +BaseApplication.app.getString(R.string.str_timing_study_share_weibo));
            forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        }
        // Set after both branches so the values chosen in the if/else replace the 2 set by
        // buildTeamForward.
        forwardShareInfo.setContentForwardingType(forwardingType);
        forwardShareInfo.setShareType(shareType);
        forwardShareInfo.setForwardTag(getTeamTypeLabel(teamType));
        forwardShareInfo.setForwardText(name);
        forwardShareInfo.setForwardIcon(url);
        return forwardShareInfo;
    }

    /**
     * Builds the team-invite attachment, custom message type 2 and version "6.1", and the base
     * forward shared by all three team builders; the Builder's forwarding type 2 is always
     * overwritten by the caller.
     */
    private static ForwardShareInfo buildTeamForward(int id, String teamID, int teamType, String name, String picUrl, String desc, ArrayList<TeamInvitedMessageAttachment.ClockInfor> list, long amount, long memberCount) {
        String groupName = name;
        String imageUrl = picUrl;
        String groupDesc = desc;
        ArrayList<TeamInvitedMessageAttachment.ClockInfor> clockInforList = list;
        long availableBonus = amount;
        // A blank group description falls back to the team intro hint string.
        String contentStr = StringUtils.isEmpty(groupDesc) ? BaseApplication.app.getString(R.string.str_team_intro_hint) : groupDesc;
        TeamInvitedMessageAttachment attachment = new TeamInvitedMessageAttachment();
        attachment.setTeamType(teamType);
        attachment.setTitleStr(groupName);
        attachment.setTeamID(teamID);
        attachment.setImageUrl(imageUrl);
        attachment.setCustomMessageType(2);
        attachment.setGroupID(id);
        attachment.setContentStr(contentStr);
        attachment.setClockInforList(clockInforList);
        attachment.setLastingDay(0);
        attachment.setAvailableBonus(availableBonus);
        attachment.setVersion("6.1");
        attachment.setMemberCount(memberCount);

        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);
        message.setContent(BaseApplication.app.getString(R.string.str_update_version));

        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setIMMessage(message)
                .setResourceID(id)
                .setTeamID(attachment.getTeamID())
                .setContentForwardingType(2)
                .build();

        forwardShareInfo.setTeamID(teamID);
        forwardShareInfo.setGroupID(id);
        forwardShareInfo.setTeamType(teamType);

        return forwardShareInfo;
    }





    /**
     * Web forwards use custom message type 14 and forwarding type 17, and the Weibo text joins the
     * title, target URL and suffix string directly.
     */
    public static ForwardShareInfo webFormartForwardData(long webID, String webName, String webTitle, String adText, String imgUrl, String targetUrl) {
        NewWebAttachment attachment = new NewWebAttachment();
        attachment.setCustomMessageType(14);
        attachment.setMainTitle(webTitle);
        attachment.setUrlImage(imgUrl);
        attachment.setUrlStr(targetUrl);
        attachment.setSubTitle(adText);

        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);

        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setImageURL(imgUrl)
                .setTitle(webTitle)
                .setDescription(adText)
                .setTargetURL(targetUrl)
                .setIMMessage(message)
                .setContentForwardingType(17)
                .setResourceID(webID)
                .setResourceName(webName)
                .build();

        forwardShareInfo.setMiniProgramTitle(webTitle);
        forwardShareInfo.setWeiboText(webTitle + targetUrl + BaseApplication.app.getString(R.string.str_timing_study_share_weibo));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        // Web shares never upload an image to Weibo, while game shares below always do.
        forwardShareInfo.setWeiboUploadImage(false);
        return forwardShareInfo;
    }

    /**
     * Game forwards use custom message type 18 and forwarding type 19, and store the game id and
     * name in both the attachment and the forward.
     */
    public static ForwardShareInfo gameFormartForwardData(long gameID, String gameName, String gameTitle, String adText, String imgUrl, String targetUrl) {
        GameWebAttachment attachment = new GameWebAttachment();
        attachment.setCustomMessageType(18);
        attachment.setMainTitle(gameTitle);
        attachment.setUrlImage(imgUrl);
        attachment.setGameUrl(targetUrl);
        attachment.setSubTitle(adText);
        attachment.setGameName(gameName);
        attachment.setGameID(gameID);

        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);

        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setImageURL(imgUrl)
                .setTitle(gameTitle)
                .setDescription(adText)
                .setTargetURL(targetUrl)
                .setIMMessage(message)
                .setContentForwardingType(19)
                .setResourceID(gameID)
                .setResourceName(gameName)
                .build();

        forwardShareInfo.setMiniProgramTitle(gameTitle);
        forwardShareInfo.setWeiboText(gameTitle + targetUrl + BaseApplication.app.getString(R.string.str_timing_study_share_weibo));
        forwardShareInfo.setWeiboUrl(WEIBO_TITLE_URL);
        forwardShareInfo.setWeiboUploadImage(true);
        return forwardShareInfo;
    }

    /**
     * Builds the answer-service attachment, custom message type 22 and version "6.1", with
     * serviceState stored as the answer type. The id must be decimal because Long.parseLong throws
     * NumberFormatException otherwise.
     */
    private static ForwardShareInfo buildAnswerForward(String id, int type, String sp_auth_info, String sp_auth_info2,String answerTitle, String url, int stickerId, int serviceState, long startTime, long endTime) {
        SpResourcesAnswerMessageAttachment attachment = new SpResourcesAnswerMessageAttachment();
        attachment.setResourcesId(id);
        attachment.setAnswerStickerId(stickerId);
        attachment.setImageUrl(url);
        attachment.setAnswerType(serviceState);
        attachment.setSpAuthInfo(sp_auth_info);
        attachment.setSpAuthInfo2(sp_auth_info2);
        attachment.setStartTime(startTime);
        attachment.setEndTime(endTime);
        attachment.setResourcesTitle(answerTitle);
        attachment.setCustomMessageType(22);
        attachment.setVersion("6.1");

        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);
        message.setContent(BaseApplication.app.getString(R.string.str_update_version));

        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setIMMessage(message)
                .setResourceID(Long.parseLong(id))
                .setServiceId(id)
                .setContentForwardingType(type)
                .setstickerId(stickerId)
                .setSpAuthInfo(sp_auth_info)
                .build();
        return forwardShareInfo;
    }

    /**
     * Builds the live-album attachment, custom message type 21 and version "6.1", with the content
     * type stored as the resource type; the id must parse as a long.
     */
    private static ForwardShareInfo buildLiveAlbumForward(String id, int type, String title, String url, String desc, String price, int serviceState) {
        SpResourcesLiveAlbumMessageAttachment attachment = new SpResourcesLiveAlbumMessageAttachment();
        attachment.setResourcesId(id);
        attachment.setResourcesTitle(title);
        attachment.setImageUrl(url);
        attachment.setResourcesContent(desc);
        attachment.setResourcesType(type);
        attachment.setResourcesPrice(price);
        attachment.setResourcesState(serviceState);
        attachment.setCustomMessageType(21);
        attachment.setVersion("6.1");

        IMMessage message = MessageBuilder.createCustomMessage(null, null, attachment);
        message.setContent(BaseApplication.app.getString(R.string.str_update_version));

        ForwardShareInfo forwardShareInfo = ForwardShareInfo
                .Builder()
                .setIMMessage(message)
                .setResourceID(Long.parseLong(id))
                .setServiceId(id)
                .setContentForwardingType(type)
                .build();

        return forwardShareInfo;
    }

    /**
     * 拼接微博分享文本，标题超过30个字符时截断
     */
    private static String buildWeiboText(String title, String shareUrl) {
        // The title must be non-null because its length is read; a 45-character title is passed on
        // as its first 30 characters plus "...", followed by the share URL and the Weibo suffix
        // string as format arguments.
        return String.format("",title.length()>30?title.substring(0,30)+"...":title,shareUrl,BaseApplication.app.getString(R.string.str_timing_study_share_weibo));
    }
}
