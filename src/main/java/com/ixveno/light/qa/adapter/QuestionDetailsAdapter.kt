/*
 * Binds the message list of a question-answering room into six row layouts, chosen by each item's
 * type field from 1 to 6. For every bound row, convert first decides whether to show the time
 * header and the bottom padding. It then hands off to one per-type method that fills that layout's
 * text, avatar, notification button or photo grid. The fields roomStatus and spUser are only read
 * while a row is bound, so rows already on screen keep their old state until they are bound again.
 */
package com.ixveno.light.qa.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.light.utils.NotificationsUtils;
import com.netease.nim.uikit.message.Photo;
import com.ixveno.light.R;
import com.ixveno.light.adapter.FeedbackPhotoAdapter;
import com.ixveno.light.qa.bean.QuestionDetailsBean.QuestionDetailsBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.AppConstants;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.UIUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The activity is kept in mContext and used as the context for avatar loading and for the photo
 * grid's layout manager.
 */
class QuestionDetailsAdapter(activity: Activity) : BaseAdapter<QuestionDetailsBO, BaseViewHolder>() {

    /**
     * Lazy, so the dp conversion runs once, on first use for a last row; at density 2, 20dp gives
     * 40 px.
     */
    val paddingBottom: Int by lazy {
        UIUtils.dp2px(BaseApplication.app, 20f)
    }

    var questionRoomId: Int = 0
    /**
     * The answering user shown on follow and answer rows; follow rows fill user views only when it
     * is set.
     */
    var spUser: StudyDiaryUserBO? = null
    var mContext: Activity? = activity
    /**
     * Value 2 disables the post button on welcome rows; any other value enables it.
     */
    var roomStatus = 0
    var hashcode: Int = 0

    init {
        // 按消息类型选择条目布局
        multiTypeDelegate = object : BaseMultiTypeDelegate<QuestionDetailsBO>() {
            // Returns the item's own type, which is the key used to pick one of the layouts
            // registered below.
            override fun getItemType(data: List<QuestionDetailsBO>, position: Int): Int {
                return data[position].type
            }
        }
        multiTypeDelegate?.addItemType(1, R.layout.item_answering_room_left_welcome)
        multiTypeDelegate?.addItemType(2, R.layout.item_answering_room_right_question)
        multiTypeDelegate?.addItemType(3, R.layout.item_answering_room_left_answer)
        multiTypeDelegate?.addItemType(4, R.layout.item_answering_room_left_auto_reply)
        multiTypeDelegate?.addItemType(5, R.layout.item_answering_room_left_system_tip)
        multiTypeDelegate?.addItemType(6, R.layout.item_answering_room_left_follow)
    }

    /**
     * One listener instance is attached to every clickable view in all row types; avatars also
     * carry the user id under R.id.tag.
     */
    private val mOnClick = QuestionDetailsClickListener(this)

    override fun convert(helper: BaseViewHolder, item: QuestionDetailsBO) {
        val position = helper.adapterPosition
        // Position 0 has no previous message, so it takes the else branch and always shows its
        // time, as does any position outside the list such as -1.
        if (position <= data.size - 1 && position > 0) {
            // Hide the time header when this message is within five minutes of the one before it.
            // With the previous message at 10:00, one at 10:04 shows no time and one at 10:06
            // does.
            if (item!!.createTime - data[position - 1].createTime <= AppConstants.TIME_ONE_MINUTE * 5L) {
                (helper.getView<View>(R.id.tv_time) as TextView).visibility = View.GONE
            } else {
                (helper.getView<View>(R.id.tv_time) as TextView).visibility = View.VISIBLE
                (helper.getView<View>(R.id.tv_time) as TextView).text =
                    TimeUtil.getTimeShowString(item.createTime, false)
            }
        } else {
            (helper.getView<View>(R.id.tv_time) as TextView).visibility = View.VISIBLE
            (helper.getView<View>(R.id.tv_time) as TextView).text =
                TimeUtil.getTimeShowString(item!!.createTime, false)
        }

        //最后一项增加底部间距
        if (helper.adapterPosition == data.size - 1) {
            // Padding is set on both branches because row views are recycled: a view bound as the
            // last row would otherwise keep its extra bottom space when reused for another
            // position.
            helper.itemView.setPadding(0, 0, 0, paddingBottom)
        } else {
            helper.itemView.setPadding(0, 0, 0, 0)

        }

        // The same type value chose the layout, so each method looks up only ids from its own
        // layout; a type outside 1 to 6 gets only the time and padding handling.
        when (item.type) {
            1 -> convertWelcome(helper, item)
            2 -> convertRightQuestion(helper, item)
            3 -> convertLeftAnswer(helper, item)
            4 -> convertAutoReply(helper, item)
            5 -> convertSystemTip(helper, item)
            6 -> convertFollow(helper, item)
        }
    }

    private fun convertWelcome(helper: BaseViewHolder, item: QuestionDetailsBO) {
        (helper.getView<View>(R.id.tv_content) as TextView).text = item.content
        //roomStatus为2时不可用
        val tvPost = helper.getViewOrNull<TextView>(R.id.tv_post)
        // tv_post is fetched with getViewOrNull, so its enabled state is set only when the layout
        // has it, while fl_post is fetched with getView and gets the same rule.
        tvPost?.let {
            if (roomStatus == 2) {
                it.setEnabled(false)
            } else {
                it.setEnabled(true)
            }
        }
        helper.getView<View>(R.id.fl_post).isEnabled = roomStatus != 2
        helper.getView<View>(R.id.fl_post).setOnClickListener(mOnClick)
        helper.getView<View>(R.id.fl_history).setOnClickListener(mOnClick)
    }

    private fun convertSystemTip(helper: BaseViewHolder, item: QuestionDetailsBO) {
        (helper.getView<View>(R.id.tv_content) as TextView).text = item.content
    }

    private fun convertFollow(helper: BaseViewHolder, item: QuestionDetailsBO) {
        (helper.getView<View>(R.id.tv_content) as TextView).text = item.content
        // With a user set, the description prefers the first certificate's text, then the category
        // alias, then an empty string.
        spUser?.run {
            ImageLoadUtils.loadCircleAvatarImageView(
                mContext,
                OssImageUtils.getWebp(spUser!!.avatar),
                helper.getView<View>(R.id.iv_avatar) as ImageView
            )
            (helper.getView<View>(R.id.iv_avatar) as ImageView).setTag(R.id.tag, spUser!!.id)
            (helper.getView<View>(R.id.iv_avatar) as ImageView).setOnClickListener(mOnClick)
            (helper.getView<View>(R.id.tv_name) as TextView).text = spUser!!.nickname
            (helper.getView<View>(R.id.tv_desc) as TextView).text =
                if (spUser!!.authenticationInfo != null && spUser!!.authenticationInfo.certList != null && spUser!!.authenticationInfo.certList.size > 0) {
                    //认证
                    StringUtils.replaceRemainBlank(spUser!!.authenticationInfo.certList[0].desc)
                } else if (!TextUtils.isEmpty(spUser!!.categoryAlias)) {
                    //专长
                    spUser!!.categoryAlias
                } else {
                    ""
                }
        }

    }

    private fun convertLeftAnswer(helper: BaseViewHolder, item: QuestionDetailsBO) {
        // The avatar load is requested even when spUser is null, passing a null avatar; the tag
        // and click listener are added only when a user exists.
        ImageLoadUtils.loadCircleAvatarImageView(
            mContext,
            OssImageUtils.getWebp(spUser?.avatar),
            helper.getView<View>(R.id.iv_avatar) as ImageView
        )
        spUser?.run {
            (helper.getView<View>(R.id.iv_avatar) as ImageView).setTag(R.id.tag, spUser!!.id)
            (helper.getView<View>(R.id.iv_avatar) as ImageView).setOnClickListener(mOnClick)
        }
        (helper.getView<View>(R.id.tv_answer) as TextView).text = item.content
    }

    private fun convertAutoReply(helper: BaseViewHolder, item: QuestionDetailsBO) {
        (helper.getView<View>(R.id.tv_content) as TextView).text = item.content
        //判断是否允许通知，如果不允许则显示打开其按钮显示
        helper.getView<View>(R.id.fl_open_permission).visibility = View.VISIBLE
        helper.getView<View>(R.id.fl_open_permission).setOnClickListener(mOnClick)
        if (NotificationsUtils.isNotificationEnabled(BaseApplication.app)) {
            helper.getView<View>(R.id.fl_open_permission).visibility = View.GONE
        }
    }

    private fun convertRightQuestion(helper: BaseViewHolder, item: QuestionDetailsBO) {
        (helper.getView<View>(R.id.tv_question) as TextView).text = item.content

        val photoList = helper.getView<RecyclerView>(R.id.photo_list)
        // An empty image list hides the grid; otherwise each bind creates a new layout manager and
        // adapter for this row.
        if (item.imageList.isNotEmpty()) {
            photoList.visibility = View.VISIBLE
            // Three columns, so four images fill two grid rows: three, then one.
            photoList.layoutManager = GridLayoutManager(
                mContext,
                3
            )
            // Copies url, size and gif flag of each image into a Photo, keeping the list order.
            val photos = item.imageList.map {
                Photo().apply {
                    url = it.url
                    height = it.height
                    width = it.width
                    gif = it.isGif
                }
            }
            val adapter = FeedbackPhotoAdapter(photoList, photos)
            adapter.onAttachedToRecyclerView(photoList)
            photoList.adapter = adapter
        } else {
            photoList.visibility = View.GONE
        }
    }

}
