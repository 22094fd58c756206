/*
 * Registers the app's route names with the activities they open, one braced block per route. Each
 * block builds a fresh ExtraTypes that lists which query keys to read as int, long or boolean and
 * which to rename, then passes the name, activity class and options to Routers.map. The table that
 * fills up is held by Routers, not here. WebViewActivity is reached by two names with different
 * options, so the name a caller uses decides whether file keys are renamed.
 */
package com.github.mzule.activityrouter.router;

import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.activity.NotificationSettingActivity;
import com.ixveno.light.activity.PhotoGalleryActivity;
import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.loginregister.LoginEntryActivity;
import com.ixveno.light.activity.loginregister.PasswordSettingActivity;
import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.light.group.activity.CustomTeamChatActivity;
import com.ixveno.light.group.activity.DiscussionGroupActivity;
import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.light.group.activity.TeamChatActivity;
import com.ixveno.light.group.activity.TeamClockInviteActivity;
import com.ixveno.light.group.activity.TeamCommonInviteActivity;
import com.ixveno.light.group.activity.TeamContractInviteActivity;
import com.ixveno.light.group.activity.TeamEditAnnouncementActivity;
import com.ixveno.light.live.activity.LiveBuyActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.netdisk.view.activity.GroupBuilderFileList.GroupBuilderFileListActivity;
import com.ixveno.light.netdisk.view.activity.GroupDirFileList.GroupDirFileListActivity;
import com.ixveno.light.netdisk.view.activity.GroupFileListMove.GroupFileListMoveActivity;
import com.ixveno.light.netdisk.view.activity.GroupFileListUpload.GroupFileListUploadActivity;
import com.ixveno.light.netdisk.view.activity.GroupMemberFileList.GroupMemberFileListActivity;
import com.ixveno.light.netdisk.view.activity.MyNetdist.MyNetdiskActivity;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare.QRCodeLoginPrepareActivity;
import com.ixveno.light.netdisk.view.activity.ScanQRCodeActivity;
import com.ixveno.light.qa.activity.AnsweringRoomActivity;
import com.ixveno.light.qa.activity.AnsweringRoomListActivity;
import com.ixveno.light.qa.activity.QaRoomListActivity;
import com.ixveno.light.qa.activity.QuestionHistoryActivity;
import com.ixveno.light.report.activity.ReportCommonActivity;
import com.ixveno.light.search.activity.CategoryDiaryListActivity;
import com.ixveno.light.studyroom.activity.LiveRoomActivity;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.light.treehole.intercom.IntercomActivity;
import com.ixveno.light.vlog.activity.VlogStartActivity;

import java.util.HashMap;

/**
 * Holds only static code; nothing here creates an instance or keeps state.
 */
public final class RouterMapping_app {

    /**
     * Routes become known only once this has run; it makes 41 Routers.map calls, one per block, in
     * the order written.
     */
    public static final void map() {
        {
            // Each block declares its own options inside its own braces, so a list set for one
            // route cannot carry into the next, even though every variable is named options.
            ExtraTypes options = new ExtraTypes();
            // A null transfer keeps the query keys as they are; the routes that rename keys (the
            // file page and feed_detail below) set a map instead.
            options.setTransfer(null);
            // The third argument is null in every block, so each route is tied only to its
            // activity class and has no method to invoke.
            Routers.map("ACTIVITY_MY_NETDISK", MyNetdiskActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // No typed keys are listed, so any query values keep the default type ExtraTypes gives
            // to keys it was not told about.
            Routers.map("ACTIVITY_QRCODE_LOGIN_PREPARE", QRCodeLoginPrepareActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // split(",") turns the string into {"GROUP_ID", "FILE_DIR_ID"}; keys must be separated
            // by a bare comma, since a space would become part of a key name.
            options.setIntExtra("GROUP_ID,FILE_DIR_ID".split(","));
            Routers.map("ACTIVITY_GROUP_FILE_LIST_MOVE", GroupFileListMoveActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // Unlike the move and upload pages, the member file list also takes TEAM_TYPE as an
            // int.
            options.setIntExtra("GROUP_ID,FILE_DIR_ID,TEAM_TYPE".split(","));
            Routers.map("ACTIVITY_GROUP_MEMBER_FILE_LIST", GroupMemberFileListActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // Same two int keys as the move page, but set separately, so adding a key to one route
            // leaves the other unchanged.
            options.setIntExtra("GROUP_ID,FILE_DIR_ID".split(","));
            Routers.map("ACTIVITY_GROUP_FILE_LIST_UPLOAD", GroupFileListUploadActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("ACTIVITY_SCAN_QRCODE", ScanQRCodeActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // FILE_DIR_ID is not listed here, so if a caller sends it, this route does not read it
            // as an int.
            options.setIntExtra("GROUP_ID,TEAM_TYPE".split(","));
            Routers.map("ACTIVITY_GROUP_BUILDER_FILE_LIST", GroupBuilderFileListActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("GROUP_ID,FILE_DIR_ID".split(","));
            Routers.map("ACTIVITY_GROUP_DIR_FILE_LIST", GroupDirFileListActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // A single key still goes through split, giving the one-element array {"roomId"}.
            options.setIntExtra("roomId".split(","));
            Routers.map("ACTIVITY_STUDY_ROOM_DETAIL", StudyRoomDetailActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("GROUP_ID,TEAM_TYPE".split(","));
            Routers.map("ACTIVITY_CUSTOM_TEAM_CHAT", CustomTeamChatActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // Key order inside the string differs from other routes; each key is matched by name,
            // not position.
            options.setIntExtra("TEAM_TYPE,GROUP_ID".split(","));
            // TEAM_CREATE goes in the boolean list while the other two are ints, so one route can
            // mix types.
            options.setBooleanExtra("TEAM_CREATE".split(","));
            Routers.map("ACTIVITY_TEAM_CHAT", TeamChatActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("ACTIVITY_MAIN", MainActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // roomCount is the only typed key for the room list.
            options.setIntExtra("roomCount".split(","));
            Routers.map("ACTIVITY_ANSWERING_ROOM_LIST", AnsweringRoomListActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // The answering-room pages do not share a key name: this one reads questionRoomId,
            // while the list below reads roomId.
            options.setIntExtra("questionRoomId".split(","));
            Routers.map("ACTIVITY_ANSWERING_ROOM", AnsweringRoomActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("roomId".split(","));
            Routers.map("ACTIVITY_ANSWERING_ROOM_MYSELF_LIST", QaRoomListActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // hashcode is listed as an int, so only values within the int range fit; it comes in
            // beside questionRoomId.
            options.setIntExtra("questionRoomId,hashcode".split(","));
            options.setBooleanExtra("isFromQuestionRoom".split(","));
            Routers.map("ACTIVITY_ANSWERING_ROOM_HISTORY", QuestionHistoryActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // Four int keys for one report route; splitting this string yields exactly four names.
            options.setIntExtra("type,reasonId,relateType,reportedUserId".split(","));
            Routers.map("ACTIVITY_REPORT", ReportCommonActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("ACTIVITY_VLOG_START", VlogStartActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("liveType".split(","));
            // liveType is an int and isStartLive a boolean, both read from the same query.
            options.setBooleanExtra("isStartLive".split(","));
            Routers.map("ACTIVITY_LIVE", SpLiveActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("ACTIVITY_LIVE_BUY", LiveBuyActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("ACTIVITY_SHUDONG_INTERCOM_PAGE", IntercomActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // One string split into seven int keys, mixing lower-case, camel-case and upper-case
            // names exactly as callers must send them.
            options.setIntExtra("room_user_type,camera_direction,watchNum,live_room_has_qa,LIVE_ROOM_DESK_NO_KEY,LIVE_ROOM_LEARNING_ROOM_ID_KEY,LIVE_ROOM_SP_ID".split(","));
            // These two keys are longs rather than ints, so values above 2147483647 still fit.
            options.setLongExtra("TIMING_RECORD_ID,LIVE_ROOM_CREATETIME".split(","));
            // Three boolean keys, split from one string.
            options.setBooleanExtra("isFloat,isFromWeb,LIVE_ROOM_IS_FOLLOW_SP".split(","));
            // This route name is lower case, like several below, so the names in this table follow
            // no single pattern.
            Routers.map("activity_live_room", LiveRoomActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("TOPIC_ID".split(","));
            // TOPIC_ID is read as an int and TOPIC_ISFOLLOW as a boolean.
            options.setBooleanExtra("TOPIC_ISFOLLOW".split(","));
            Routers.map("ACTIVITY_TOPIC", TopicActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // fileSize is a long, so a value such as 3000000000, past the int limit, is kept
            // whole.
            options.setLongExtra("fileSize".split(","));
            Routers.map("ACTIVITY_PLAYER_VIDEO", VideoPlayerActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("activity_password_setting", PasswordSettingActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("ACTIVITY_LGOIN_ENTRY", LoginEntryActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("HAS_CLICK_POSITION".split(","));
            // Two boolean keys go beside the single int HAS_CLICK_POSITION.
            options.setBooleanExtra("SHOW_CLICK_POSITION,NEED_CALL_BACK_WITH_POSITION".split(","));
            Routers.map("ACTIVITY_PHOTO_GALLERY", PhotoGalleryActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("notification_setting", NotificationSettingActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // Opens WebViewActivity with keys left as sent; ACTIVITY_FILE_VIEW_WEB below opens the
            // same class with two keys renamed.
            Routers.map("ACTIVITY_WEBVIEW", WebViewActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            // The file lists name the file's address and name; the page reads them as its url and
            // title.
            HashMap<String, String> transfer = new HashMap<>();
            transfer.put("FILE_URL", "ACTIVITY_URL");
            transfer.put("FILE_NAME", "ACTIVITY_TITLE");
            options.setTransfer(transfer);
            // The renaming is tied to this route name only; under ACTIVITY_WEBVIEW the same keys
            // arrive still named FILE_URL and FILE_NAME.
            Routers.map("ACTIVITY_FILE_VIEW_WEB", WebViewActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // STUDY_DIARY_ID is a long, unlike the int ids used by most other routes here.
            options.setLongExtra("STUDY_DIARY_ID".split(","));
            Routers.map("ACTIVITY_DIARY_DETAILS", DiaryDetailsActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // "web" opens CommonWebViewActivity, a different class from the two WebViewActivity
            // routes above.
            Routers.map("web", CommonWebViewActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // USER_ID is read as an int.
            options.setIntExtra("USER_ID".split(","));
            Routers.map("ACTIVITY_USER_HOME_PAGE_NEW", UserHomePageActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            // labelID is the only typed key, read as an int.
            options.setIntExtra("labelID".split(","));
            Routers.map("ACTIVITY_CATEGORY_DIARYLIST", CategoryDiaryListActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            Routers.map("ACTIVITY_DISCUSSION_GROUP", DiscussionGroupActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("GROUP_ID".split(","));
            // The contract and common invite routes below take the same single int key.
            Routers.map("ACTIVITY_TEAM_CONTRACT_INVITE", TeamContractInviteActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("GROUP_ID".split(","));
            Routers.map("ACTIVITY_TEAM_COMMON_INVITE", TeamCommonInviteActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("TEAM_TYPE,GROUP_ID".split(","));
            // Three boolean keys beside two ints; TEAM_CREATE is a boolean here too, matching
            // ACTIVITY_TEAM_CHAT.
            options.setBooleanExtra("has_new_msg,GROUP_TO_DYNAMIC,TEAM_CREATE".split(","));
            Routers.map("activity_new_team", NewTeamActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("GROUP_ID".split(","));
            // isScroll is the only boolean key this invite page reads.
            options.setBooleanExtra("isScroll".split(","));
            Routers.map("ACTIVITY_TEAM_RECORD_INVITE", TeamClockInviteActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            options.setTransfer(null);
            options.setIntExtra("GROUP_ID".split(","));
            // The group-notice name opens the announcement editing activity, taking the group id
            // as an int.
            Routers.map("ACTIVITY_GROUP_NOTICE", TeamEditAnnouncementActivity.class, null, options);
        }
        {
            ExtraTypes options = new ExtraTypes();
            // The review cards in a chat name the comment as replyID; its page reads the reply id.
            HashMap<String, String> transfer = new HashMap<>();
            transfer.put("replyID", "STUDY_DIARY_REPLY_ID");
            // Only replyID is renamed; any other query key passes under its own name.
            options.setTransfer(transfer);
            // The long list names replyID, the key as the query sends it, not
            // STUDY_DIARY_REPLY_ID, the name it is renamed to.
            options.setLongExtra("replyID".split(","));
            Routers.map("feed_detail", ReplyReplyListActivity.class, null, options);
        }
    }
}
