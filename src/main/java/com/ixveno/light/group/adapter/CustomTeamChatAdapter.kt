/*
 * Binds team chat messages to list rows and picks one layout per message type. Each bubble is
 * placed on the right for the user's own messages and on the left for others. convert first stores
 * the current activity, adapter and message on the holder, then fills the name and avatar header,
 * and then fills text, image, audio or video content by type. Image and video rows go through
 * loadThumbnailImage, which sizes the thumbnail view with setImageSize before starting the load.
 * The mapping from type to layout is registered in init, so it is in place before any row is
 * bound.
 */
package com.ixveno.light.group.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView
import com.netease.nim.uikit.common.util.media.BitmapDecoder
import com.netease.nim.uikit.common.util.media.ImageUtil
import com.ixveno.light.R
import com.ixveno.light.group.bean.CustomTeamMessageBean.CustomTeamMessageBo
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.BaseAdapter
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils

import java.io.File

/**
 * The super constructor gets layout id 0 because each row's layout comes from the multi-type
 * delegate that init sets up.
 */
class CustomTeamChatAdapter(mContext: BaseActivity, data: MutableList<CustomTeamMessageBo>?) :
    BaseAdapter<CustomTeamMessageBo, CustomTeamViewHolder>(0, data) {
    /**
     * Used for resources, screen width and image loading, and copied onto every holder in convert.
     */
    val mContext: BaseActivity = mContext

    /**
     * Holders are recycled, so the activity, adapter and message are set again on every bind,
     * before any view is filled.
     */
    override fun convert(helper: CustomTeamViewHolder, bo: CustomTeamMessageBo) {
        helper.mContext = mContext
        helper.adapter = this
        helper.message = bo
        if (bo != null) {
            setHeadView(helper, bo)
            // A type outside 1 to 4 gets only its name and avatar filled.
            when (bo.type) {
                1 -> { //消息内容为文本
                    setTextMessage(helper, bo)
                }
                2 -> { //消息内容为图片
                    setImageMessage(helper, bo)
                }
                3 -> { //消息内容为语音
                    helper.setAudioMessage(helper, bo)
                }
                4 -> { //消息内容为视频
                    setVideoMessage(helper, bo)
                }
            }
        }

    }

    private fun setVideoMessage(helper: CustomTeamViewHolder, bo: CustomTeamMessageBo) {
        // The safe cast skips the bubble styling when this view is not a RelativeLayout.
        val rl_video_bg = helper.getView<View>(R.id.rl_video_bg) as? RelativeLayout
        if (rl_video_bg != null) {
            val layoutParams = rl_video_bg.layoutParams as ConstraintLayout.LayoutParams
            if (bo.isMyMessage) {
                rl_video_bg.background =
                    mContext.resources.getDrawable(R.drawable.nim_message_item_right_selector)
                // A horizontal bias of 1.0 pushes the bubble to the right end of its constraints
                // and 0.0 to the left. Own messages go right and others go left.
                layoutParams.horizontalBias = 1.0f
            } else {
                rl_video_bg.background =
                    mContext.resources.getDrawable(R.drawable.nim_message_item_left_selector)
                layoutParams.horizontalBias = 0.0f
            }
            // The bubble shares the holder's single click listener with the avatar.
            rl_video_bg.setOnClickListener(helper.noDoubleClickListener)
        }
        val imageView = helper.getView<View>(R.id.iv_video_cover_team) as? MsgThumbImageView
        if (imageView != null) {
            val video = bo.video
            if (video != null)
                // The cover is loaded with isOriginal false, so it is treated as a URL and its
                // view is sized from the max edge, not from the cover's own dimensions.
                loadThumbnailImage(
                    bo,
                    imageView,
                    video.cover?.url,
                    false,
                    video.cover?.isGif!!
                )
        }
    }


    private fun setImageMessage(helper: CustomTeamViewHolder, bo: CustomTeamMessageBo) {
        val rl_image_bg = helper.getView<View>(R.id.rl_image_bg) as? RelativeLayout
        if (rl_image_bg != null) {
            val layoutParams = rl_image_bg.layoutParams as ConstraintLayout.LayoutParams
            if (bo.isMyMessage) {
                rl_image_bg.background =
                    mContext.resources.getDrawable(R.drawable.nim_message_item_right_selector)
                layoutParams.horizontalBias = 1.0f
            } else {
                rl_image_bg.background =
                    mContext.resources.getDrawable(R.drawable.nim_message_item_left_selector)
                layoutParams.horizontalBias = 0.0f
            }

            rl_image_bg.setOnClickListener(helper.noDoubleClickListener)
        }
        val imageView = helper.getView<View>(R.id.iv_image_team) as? MsgThumbImageView
        if (imageView != null) {
            val image = bo.image
            if (image != null)
                // The image URL goes down the same non-original path as the video cover.
                loadThumbnailImage(bo, imageView, image.url, false, image.isGif)
        }
    }

    /**
     * Text bubbles use the same left and right backgrounds and bias as the media bubbles.
     */
    private fun setTextMessage(helper: CustomTeamViewHolder, bo: CustomTeamMessageBo) {
        val text = helper.getView<TextView>(R.id.tv_message_content_team) as TextView
        text.text = bo.text
        val layoutParams = text.layoutParams as ConstraintLayout.LayoutParams
        if (bo.isMyMessage) {
            text.background =
                mContext.resources.getDrawable(R.drawable.nim_message_item_right_selector)
            layoutParams.horizontalBias = 1.0f
        } else {
            text.background =
                mContext.resources.getDrawable(R.drawable.nim_message_item_left_selector)
            layoutParams.horizontalBias = 0.0f
        }
        // Padding is set after the background because assigning a background drawable can replace
        // the view's padding with the drawable's own padding.
        text.setPadding(
            ScreenUtils.dip2px(mContext, 9F), ScreenUtils.dip2px(mContext, 9F),
            ScreenUtils.dip2px(mContext, 9F), ScreenUtils.dip2px(mContext, 9F)
        )
    }

    /**
     * Only one of the two avatars is shown: the left one for others and the right one for the
     * user. The name follows the same side.
     */
    private fun setHeadView(helper: CustomTeamViewHolder, bo: CustomTeamMessageBo) {
        val iv_user_avatar_left = helper.getView<ImageView>(R.id.iv_user_avatar_left)
        val iv_user_avatar_right = helper.getView<ImageView>(R.id.iv_user_avatar_right)
        val tv_user_name = helper.getView<TextView>(R.id.tv_user_name_team) as TextView
        tv_user_name.text = bo.author?.nickname
        val layoutParams = tv_user_name.layoutParams as ConstraintLayout.LayoutParams
        if (!bo.isMyMessage) {
            layoutParams.horizontalBias = 0.0f
            iv_user_avatar_left.visibility = View.VISIBLE
            iv_user_avatar_right.visibility = View.GONE
            setavatar(iv_user_avatar_left, bo.author?.avatar)
            // Stores the holder on the avatar under R.id.viewHolder, so code that has only the
            // clicked view can reach the row's holder.
            iv_user_avatar_left.setTag(R.id.viewHolder, helper)
            iv_user_avatar_left.setOnClickListener(helper.noDoubleClickListener)
        } else {
            layoutParams.horizontalBias = 1f
            iv_user_avatar_left.visibility = View.GONE
            iv_user_avatar_right.visibility = View.VISIBLE
            setavatar(iv_user_avatar_right, bo.author?.avatar)
            iv_user_avatar_right.setTag(R.id.viewHolder, helper)
            iv_user_avatar_right.setOnClickListener(helper.noDoubleClickListener)
        }
    }

    private fun setavatar(iv: ImageView, url: String?) {
        ImageLoadUtils.loadCircleImageView(mContext, url, iv)
    }

    /**
     * The edge is a fixed share of screen width. On a 1080 px screen it is 0.515625 × 1080 =
     * 556.875, truncated to 556.
     */
    private fun getImageMaxEdge(): Int {
        return (0.515625 * ScreenUtils.getWidth(mContext)).toInt()
    }

    /**
     * On a 1080 px screen this gives 0.2375 × 1080 = 256.5, truncated to 256.
     */
    private fun getImageMinEdge(): Int {
        return (0.2375 * ScreenUtils.getWidth(mContext)).toInt()
    }

    /**
     * isOriginal true treats path as a local file and false treats it as a URL. Both callers here
     * pass false.
     */
    private fun loadThumbnailImage(
        message: CustomTeamMessageBo?,
        thumbnail: MsgThumbImageView?,
        path: String?,
        isOriginal: Boolean,
        isGif: Boolean
    ) {
        if (thumbnail == null) {
            return
        }

        // 调整大小
        setImageSize(message, thumbnail, path, isOriginal)


        // The view is resized before the load starts, so it already has its display size when the
        // bitmap arrives.
        if (isOriginal) {
            if (path != null) {
                // The string "gif" is passed when isGif is set and an empty string otherwise. Both
                // bounds are the max edge.
                thumbnail.loadAsPath(
                    path,
                    getImageMaxEdge(),
                    getImageMaxEdge(),
                    R.drawable.nim_message_item_round_bg,
                    if (isGif) "gif" else ""
                )
            } else {
                // With no local path, a bundled default image is shown instead.
                thumbnail.loadAsResource(
                    R.drawable.nim_image_default,
                    R.drawable.nim_message_item_round_bg
                )
            }

        } else {
            // Unlike the original branch, path is passed even when it is null.
            thumbnail.loadAsUrl(
                path,
                getImageMaxEdge(),
                getImageMaxEdge(),
                R.drawable.nim_message_item_round_bg,
                if (isGif) "gif" else ""
            )
        }
    }

    /**
     * For a URL, size is the max edge squared; on a 1080 px screen that is [556, 556], passed with
     * max 556 and min 256. For a local file, the size comes from the file's decoded bounds.
     */
    private fun setImageSize(
        message: CustomTeamMessageBo?,
        thumbnail: MsgThumbImageView,
        thumbPath: String?,
        isOriginal: Boolean
    ) {
        // 获取图片尺寸
        var size: IntArray? = null

        if (isOriginal) {
            if (thumbPath != null) {
                size = BitmapDecoder.decodeBound(File(thumbPath))
            }
            // If the file cannot be read, the size falls back to the message's image dimensions
            // for type 2 or the video cover's dimensions for type 4.
            if (size == null && message != null) {

                if (message.type == 2) {
                    val image = message.image
                    size = intArrayOf(image!!.width, image.height)
                }else if( message.type ==4){
                    val video = message.video
                    size= intArrayOf(video!!.cover!!.width,video!!.cover!!.height)
                }
            }

        } else {
            size = intArrayOf(getImageMaxEdge(), getImageMaxEdge())
        }

        // If no size is found, the view's layout params are left untouched.
        if (size != null) {
            val thumbDisplaySize = ImageUtil.getThumbnailDisplaySize(
                size[0],
                size[1],
                getImageMaxEdge(),
                getImageMinEdge()
            )
            val width = thumbDisplaySize.width
            val height = thumbDisplaySize.height
            setLayoutParams(width, height, thumbnail)
        }
    }

    /**
     * Writes width and height into each view's existing layout params object without calling
     * setLayoutParams.
     */
    private fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        for (view in views) {
            val maskParams = view.getLayoutParams()
            maskParams.width = width
            maskParams.height = height
        }
    }


    /**
     * The type numbers match the branches in convert, and -1 maps to the unknown-message layout.
     */
    private fun setLayoutResId(delegate: BaseMultiTypeDelegate<CustomTeamMessageBo>) {
        delegate.addItemType(1, R.layout.item_team_chat_custom_text)
            .addItemType(2, R.layout.item_team_chat_custom_image)
            .addItemType(3, R.layout.item_team_chat_custom_audio)
            .addItemType(4, R.layout.item_team_chat_custom_video)
            .addItemType(-1, R.layout.nim_message_item_unknown)
    }

    /**
     * multiTypeDelegate must be set before setLayoutResId, which dereferences it.
     */
    private fun setTypes() {
        multiTypeDelegate = CustomTeamMessageTypeDelegate()
        setLayoutResId(multiTypeDelegate!!)
    }

    /**
     * Runs after the mContext initializer above because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        setTypes()
    }
}
