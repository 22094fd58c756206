/*
 * Routes taps on feed cards. Each tapped view must carry its card's StudyAndLifeBO as its tag, and
 * the view id chooses the action: the status avatar opens the card owner's profile, while the card
 * root dispatches on cardType. Most cardType branches first log a page-click event through
 * EventTracker, then open a group screen, a route, a live stream, a study room or a channel.
 * onNoDoubleClick is the DebouncedClickListener override that receives the tap.
 */
package com.ixveno.light.adapter

import android.content.Intent
import android.view.View
import com.ixveno.light.MainApplication
import com.ixveno.light.R
import com.ixveno.light.group.activity.DiscussionGroupActivity
import com.ixveno.light.group.activity.clock.ClockGroupActivity
import com.ixveno.light.group.activity.contract.ContractGroupActivity
import com.ixveno.light.im.LiveRoomLauncher
import com.ixveno.light.im.UserJumper
import com.ixveno.light.live.activity.SpLiveActivity
import com.ixveno.light.treehole.service.IntercomService
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.analytics.PageSourceHolder
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO
import com.ixveno.lightlibrary.util.RouterUtils
import com.ixveno.lightlibrary.util.TeamHelper2
import com.ixveno.lightlibrary.widget.DebouncedClickListener
import java.text.DecimalFormat
import java.util.HashMap

/**
 * Keeps only the adapter, which supplies the context, the hosting activity and the pageSource. The
 * card itself is read from the clicked view's tag, not from a field.
 */
class StudyAndLifeCardClickListener(private val adapter: StudyAndLifeAdapter) :
    DebouncedClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A null view is ignored. A view whose tag is missing or is not a StudyAndLifeBO makes the
        // cast below throw.
        v?.also { view ->

            val studyAndLifeBo = view.tag as StudyAndLifeBO
            // Any view id other than the two handled here falls through, so the tap does nothing.
            when (view.id) {
                R.id.lav_status -> {
                    // Passes the owner's user id, the adapter's page source and the card id to
                    // UserJumper.
                    UserJumper.getInstance(adapter.mActivity)
                            .clickAvatar(studyAndLifeBo.cardData.userInfo.id, adapter.pageSource, studyAndLifeBo.cardData.id)
                }
                R.id.parent -> {//点击卡片跳转，通过cardType去判断跳转哪里
                    // An unknown cardType reaches the empty else branch, so the tap is dropped.
                    when (studyAndLifeBo.cardType) {
                        1 -> {// 契约群列表
                            // Types 1 to 3 share this label and differ only in the target
                            // activity. The global page source is set before startActivity, so it
                            // already holds the label when the screen starts.
                            PageSourceHolder.pageSource = "信息流首页广告"
                            val intent = Intent(adapter.context, ContractGroupActivity::class.java)
                            adapter.context.startActivity(intent)
                        }

                        2 -> {// 打卡群列表
                            PageSourceHolder.pageSource = "信息流首页广告"
                            val intent = Intent(adapter.context, ClockGroupActivity::class.java)
                            adapter.context.startActivity(intent)
                        }
                        3 -> {// 讨论组列表
                            PageSourceHolder.pageSource = "信息流首页广告"
                            val intent = Intent(adapter.context, DiscussionGroupActivity::class.java)
                            adapter.context.startActivity(intent)
                        }

                        4 -> {// 自习室
                            // Types 4 and 5 only record a click event. Neither of them starts a
                            // screen.
                            EventTracker.pageClickEvent(BaseApplication.app.fromPage, adapter.pageSource, "自习室")
                        }

                        5 -> {// 话题
                            EventTracker.pageClickEvent(BaseApplication.app.fromPage, adapter.pageSource, "话题")
                            val param: MutableMap<String, Any> = HashMap()
                            param.put("TOPIC_ID", studyAndLifeBo.cardData.contentList!![0].id)
                            param.put("TOPIC_NAME", studyAndLifeBo.cardData.contentList!![0].name)
                        }
                        101 -> {// 答疑室
                            EventTracker.pageClickEvent(
                                    BaseApplication.app.fromPage, adapter.pageSource, "答疑", studyAndLifeBo.cardData.id.toString(),
                                    studyAndLifeBo.cardData.userInfo.id.toString(), studyAndLifeBo.cardData.userInfo.statusInfo.studyInfo, "", "")
                            val map = HashMap<String, Any>()
                            map["questionRoomId"] = studyAndLifeBo.cardData.id.toInt()
                            // Opens the ACTIVITY_ANSWERING_ROOM route, with the card id converted
                            // to Int as its only parameter.
                            RouterUtils.open(adapter.mActivity, "ACTIVITY_ANSWERING_ROOM", map)
                        }
                        102 -> {// 直播
                            // While BaseApplication reports the intercom as floating, the return
                            // leaves onNoDoubleClick at once, so no event is logged and no stream
                            // opens.
                            if (BaseApplication.isIntercomFloating()) return
                            EventTracker.pageClickEvent(
                                    BaseApplication.app.fromPage, adapter.pageSource, "Live", studyAndLifeBo.cardData.id.toString(),
                                    studyAndLifeBo.cardData.userInfo.id.toString(), studyAndLifeBo.cardData.userInfo.statusInfo.studyInfo, "进行中", "")
                            // The live screen receives the card id as a string.
                            SpLiveActivity.openAct(adapter.mActivity, studyAndLifeBo.cardData.id.toString())

                        }
                        104 -> {// 自习室房间
                            // Applies the same intercom guard as the live branch, before anything
                            // else runs.
                            if (BaseApplication.isIntercomFloating()) return
                            // This branch reads spUserInfo rather than userInfo, both for the
                            // event and for the room launch.
                            EventTracker.pageClickEvent(
                                    BaseApplication.app.fromPage, adapter.pageSource, "自习室房间", studyAndLifeBo.cardData.id.toString(),
                                    studyAndLifeBo.cardData.spUserInfo.id.toString(), studyAndLifeBo.cardData.spUserInfo.statusInfo.studyInfo, "", "")
                            // enterRoom receives deskNo and the card id converted to Int. The
                            // launcher is built from the owner's id and follow state.
                            LiveRoomLauncher(adapter.mActivity, studyAndLifeBo.cardData.spUserInfo.id, studyAndLifeBo.cardData.spUserInfo.isFollow).enterRoom(studyAndLifeBo.cardData.deskNo, studyAndLifeBo.cardData.id.toInt())

                        }
                        105 -> {// 树洞频道
                            // The extra text joins both counts. For example, onlineCount 3 and
                            // listenerCount 12 give "连线3听众12".
                            EventTracker.pageClickEvent(
                                    BaseApplication.app.fromPage, adapter.pageSource, "树洞频道", studyAndLifeBo.cardData.channel,
                                    "", "", "连线${studyAndLifeBo.cardData.onlineCount}听众${studyAndLifeBo.cardData.listenerCount}", "")
                            val map = HashMap<String, Any>()
                            map["channelNo"] = studyAndLifeBo.cardData.channel
                            // The event is logged either way. The channel page opens only when
                            // MainApplication reports no live room or timing, and
                            // IntercomService.unConnectBeforeEnterNotSameChannel returns true for
                            // this channel.
                            if (!MainApplication.isLiveRoomOrTiming() &&
                                    IntercomService.unConnectBeforeEnterNotSameChannel(adapter.mActivity, studyAndLifeBo.cardData.channel)) {
                                RouterUtils.open(adapter.context, "ACTIVITY_SHUDONG_INTERCOM_PAGE", map)
                            }
                        }

                        // Branches 21 to 23 share one shape. Each logs an event keyed by the group
                        // id and its builder, then opens the team screen with a group-type code
                        // and the group's id, teamID and name. The codes are 3 here, 2 for 22 and
                        // 1 for 23.
                        21 -> {// 契约群，群类型 3
                            // totalAmount is divided by 100 for the yuan label. The pattern keeps
                            // one integer digit, so 12345 gives "123.45" and 50 gives "0.50".
                            var amount = DecimalFormat("0.00").format(studyAndLifeBo.cardData.group.contractGroup.totalAmount / 100f)
                            // The group id goes through toInt before toString, so the event
                            // carries it as a whole number.
                            EventTracker.pageClickEvent(
                                    BaseApplication.app.fromPage, adapter.pageSource, "契约群", studyAndLifeBo.cardData.group.groupInfo.id.toInt().toString(),
                                    studyAndLifeBo.cardData.group.groupInfo.builderInfo.id.toString(), studyAndLifeBo.cardData.group.groupInfo.builderInfo.statusInfo.studyInfo, "资金池：$amount" + "元", ""
                            )
                            TeamHelper2.startNewTeamActivity(adapter.context, 3, studyAndLifeBo.cardData.group.groupInfo.id, studyAndLifeBo.cardData.group.groupInfo.teamID, studyAndLifeBo.cardData.group.groupInfo.name)

                        }
                        22 -> {// 打卡群，群类型 2
                            EventTracker.pageClickEvent(
                                    BaseApplication.app.fromPage, adapter.pageSource, "打卡群", studyAndLifeBo.cardData.group.groupInfo.id.toInt().toString(),
                                    studyAndLifeBo.cardData.group.groupInfo.builderInfo.id.toString(), studyAndLifeBo.cardData.group.groupInfo.builderInfo.statusInfo.studyInfo, "", ""
                            )
                            TeamHelper2.startNewTeamActivity(adapter.context, 2, studyAndLifeBo.cardData.group.groupInfo.id, studyAndLifeBo.cardData.group.groupInfo.teamID, studyAndLifeBo.cardData.group.groupInfo.name)

                        }
                        23 -> {// 讨论组，群类型 1
                            EventTracker.pageClickEvent(
                                    BaseApplication.app.fromPage, adapter.pageSource, "讨论组", studyAndLifeBo.cardData.group.groupInfo.id.toInt().toString(),
                                    studyAndLifeBo.cardData.group.groupInfo.builderInfo.id.toString(), studyAndLifeBo.cardData.group.groupInfo.builderInfo.statusInfo.studyInfo, "${studyAndLifeBo.cardData.group.groupInfo.memberCount}人正在讨论", ""
                            )
                            TeamHelper2.startNewTeamActivity(adapter.context, 1, studyAndLifeBo.cardData.group.groupInfo.id, studyAndLifeBo.cardData.group.groupInfo.teamID, studyAndLifeBo.cardData.group.groupInfo.name)

                        }
                        else -> {
                        }
                    }
                }
            }
        }

    }


}
