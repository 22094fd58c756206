/*
 * Collects feedback text, an optional contact and either picked images or one picked video, then
 * submits them according to the "type" extra. parseIntent sets the hint and title for that type,
 * and onActivityResult fills hasSelectedImages and showImages from picker results, using an empty
 * ImageItem as an add slot. submit picks an image upload, a video upload or a text-only call, then
 * closes the screen or confirms it. The fields content, imgs, videoId, videoPath and coverPath are
 * shared state that the submit methods read when they send.
 */
package com.ixveno.light.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.adapter.FeedbackImagesAdapter
import com.ixveno.light.api.HomeCall
import com.ixveno.light.bean.ImageItem
import com.ixveno.light.matisse.Matisse
import com.ixveno.light.matisse.internal.entity.Item
import com.ixveno.light.matisse.internal.utils.PathUtils
import com.ixveno.light.widget.ConfirmDialog
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean
import com.ixveno.lightlibrary.util.EventBusHelper
import com.ixveno.lightlibrary.util.FileUtil
import com.ixveno.lightlibrary.util.SystemUtils
import kotlinx.android.synthetic.main.activity_protect_suggest.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProtectSuggestActivity : BaseActivity() {
    var content: String = ""
    var phone: String = ""//联系方式
    var imgs: String = ""//图片路径
    var videoPath: String = ""
    var coverPath: String = ""//封面路径
    var videoId = 0
    private var videoUri: Uri? = null//为了获取缩略图
    var videoSize: Long = 0//duration:Duration
    lateinit var feedbackImagesAdapter: FeedbackImagesAdapter
    @JvmField
    var hasSelectedImages = arrayListOf<ImageItem>()
    @JvmField
    var showImages: ArrayList<ImageItem> = arrayListOf()

    /**
     * Replaced in parseIntent. A missing extra also gives ProtectSuggest, because the default
     * there is 1.
     */
    var type = ProtectSuggest
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the next calls, because they reach et_content, et_contact
        // and top_view through the synthetic view properties.
        setContentView(R.layout.activity_protect_suggest)
        setInputListener()
        parseIntent()
        initList()
        top_view.setClickListerer(ProtectSuggestToolbarListener(this))
    }

    override fun getTag(): String {
        return "产品建议和问题反馈界面"
    }

    private fun parseIntent() {
        type = intent.getIntExtra("type", 1)
        when (type) {
            ProtectSuggest -> {
                et_content.hint = "如果你有什么意见，想法和期望，请告诉我们"
                top_view.setText("产品建议")
            }
            ProblemFeedback -> {
                et_content.hint = "请描述你遇到的问题"
                top_view.setText("故障反馈")
            }
            else -> {
                et_content.hint = "请描述你的问题，必要时可以附带截图或者录屏..."
                top_view.setText("问题描述")
                et_contact.visibility = View.GONE
            }
        }
    }

    private fun initList() {
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view_images)
        val layoutManager =
            LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        feedbackImagesAdapter = FeedbackImagesAdapter(this)
        // The list starts with a single empty ImageItem that serves as the add slot before
        // anything is picked.
        showImages.add(ImageItem())
        feedbackImagesAdapter.setOnClickListener(
            FeedbackImagesListener(this)
        )
        recyclerView.adapter = feedbackImagesAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results returned under CHOOSE_SUGGEST_RESULT are handled; other requests and
        // cancelled picks change nothing.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_SUGGEST_RESULT) {
            if (data != null) {
                val videoItem: Item? = data!!.getParcelableExtra<Item>("videoItem")
                // A picked video replaces the whole selection. The list then holds just the video
                // entry with no add slot, imgs is reset, and the method returns before the image
                // path runs.
                if (videoItem != null) {//处理视频

                    val selectImage = ImageItem()
                    selectImage.imagePath = FileUtil.getPathFromUri(
                        this,
                        videoItem.uri
                    )
                    hasSelectedImages?.clear()//先清空

                    hasSelectedImages.add(selectImage)

                    showImages.clear()
                    showImages.addAll(hasSelectedImages)
                    feedbackImagesAdapter.setList(showImages)
                    feedbackImagesAdapter.notifyDataSetChanged()
                    videoPath =
                        videoItem.getRealPath(this)
                    videoUri = videoItem!!.uri
                    videoSize = videoItem.duration
                    imgs = ""
                    return
                }
            }
            // Picked images reset videoId to 0, and each new pick is appended to
            // hasSelectedImages, so repeated picks accumulate.
            videoId = 0

            //处理图片
            val list: List<Item> = Matisse.obtainPathResult(data)

            for (url in list) {
                val selectImage = ImageItem()
                selectImage.imagePath =
                    url.getRealPath(this)
                hasSelectedImages?.add(selectImage)


            }
            if (hasSelectedImages.size > 0) {
                // A fresh list replaces showImages. For example, 2 selected images give 3 entries
                // with the add slot, while 3 selected give 3 entries and no add slot.
                showImages = ArrayList<ImageItem>()
                if (hasSelectedImages.size >= 3) {
                    showImages.addAll(hasSelectedImages)
                } else {
                    showImages.addAll(hasSelectedImages)
                    showImages.add(ImageItem())
                }
                feedbackImagesAdapter.setList(showImages)//加号
                feedbackImagesAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setInputListener() {
        et_content.addTextChangedListener(
            ProtectSuggestTextWatcher(
                this
            )
        )
    }


    /**
     * 客户上传图片的网络通讯
     */
    fun submit() {
        // The upload branches only launch coroutines and return, so dismissLoading below runs
        // before those uploads finish.
        showLoading()
        if (!SystemUtils.isNetworkAvailable()) {
            dismissLoading()
            showToast(R.string.net_error, false)
            return
        }
        content = et_content.text.toString()
        // A video takes priority: images are uploaded only when videoPath is empty, and text is
        // sent alone only when neither was chosen.
        if (videoPath.isEmpty() && hasSelectedImages.size > 0) {
            GlobalScope.launch { submitImages() }
        } else if (videoPath.isNotEmpty()) {// 如果有选中录像
            // The cover path is computed before the launch, so it is already set when the type-3
            // event below reads coverPath.
            coverPath =
                PathUtils.getThumbnailPathForLocalFile(this, videoUri)
            GlobalScope.launch { submitVideo() }
        } else {// 如果没有选中视频，也没有选中图片，提交文字。
            when (type) {
                ProtectSuggest -> submitSuggest()
                ProblemFeedback -> submitProblem()
                else -> sendMessageToService()
            }
        }
        dismissLoading()
        // This handling runs after every branch above, even when the upload is still running in a
        // coroutine.
        if (type == SendMessageToService) {
            val feedAndHelpBO = FeedAndHelpListBean.FeedMessageBO()
            feedAndHelpBO.content = content
            val imgBOList: MutableList<FeedAndHelpListBean.FeedMessageBO.ImageListBean> =
                ArrayList(hasSelectedImages.size)
            // Each entry carries the local path from the picker as its url.
            for (imageItem in hasSelectedImages) {
                val imageBO = FeedAndHelpListBean.FeedMessageBO.ImageListBean()
                imageBO.url = imageItem.imagePath
                imgBOList.add(imageBO)
            }
            feedAndHelpBO.image_list = imgBOList
            // Seconds since the epoch, e.g. 1_700_000_000_123 ms becomes 1_700_000_000.
            feedAndHelpBO.post_time = System.currentTimeMillis() / 1000
            feedAndHelpBO.type = "question"
            val feedMediaBO: FeedAndHelpListBean.FeedMessageBO.VideoBean =
                FeedAndHelpListBean.FeedMessageBO.VideoBean()
            feedMediaBO.androidUrl = videoPath
            val coverBO: FeedAndHelpListBean.FeedMessageBO.VideoBean.CoverBean =
                FeedAndHelpListBean.FeedMessageBO.VideoBean.CoverBean()
            coverBO.url = coverPath
            feedMediaBO.cover = coverBO
            feedAndHelpBO.video = feedMediaBO
            // The assembled object is posted with code 1000000011 before the activity closes.
            EventBusHelper.post(
                EventMessage(
                    1000000011,
                    feedAndHelpBO
                )
            )
            finish()

        } else if (type == ProtectSuggest) {
            // For a product suggestion, a confirmation dialog with an empty, hidden title is shown
            // instead of finishing here; closing is left to ProtectSuggestCloseAction.
            val dialog = ConfirmDialog(
                "",
                "谢谢您的反馈，我们会倾听您的意见",
                ProtectSuggestCloseAction(this),
                this
            )
            dialog.setTitleGone()
            dialog.show()
        } else {
            // For a problem report, the screen finishes right after submitting, with no dialog.
            finish()
        }
    }


    /**
     * This sends whatever imgs and videoId hold when it is called, together with the typed
     * content.
     */
    fun sendMessageToService() {
        HomeCall.Companion.obtain.sendMessageToService(
            content.toString(),
            imgs,
            videoId,
            ProtectSuggestSubmitCallback(this),
            ProtectSuggestErrorCallback(this)
        )
    }

    /**
     * 问题反馈
     */
    fun submitProblem() {
        // This sends the ProblemFeedback code with the contact text. It differs from submitSuggest
        // only in the type code and the result and error handlers.
        HomeCall.Companion.obtain.submitSuggest(
            ProblemFeedback,
            content.toString(),
            imgs,
            videoId,
            et_contact.text.toString(),
            ProtectSuggestFeedbackResultHandler(this),
            ProtectSuggestFeedbackErrorHandler(this)
        )
    }

    /**
     * 产品建议
     */
    fun submitSuggest() {
        // This uses the same call as submitProblem, but with the ProtectSuggest code and its own
        // handlers.
        HomeCall.Companion.obtain.submitSuggest(
            ProtectSuggest,
            content.toString(),
            imgs,
            videoId,
            et_contact.text.toString(),
            ProtectSuggestSubmitResultHandler(this),
            SponsorNoOpThrowableHandler.INSTANCE
        )
    }
    companion object {
        /**
         * This request code must match the one checked in onActivityResult, or picker results are
         * ignored.
         */
        const val CHOOSE_SUGGEST_RESULT = 0xffff
        /**
         * The type is stored under the "type" extra, which parseIntent reads back, and it defaults
         * to a product suggestion.
         */
        fun launch(context: Context, type: Int = ProtectSuggest) {
            val starter = Intent(context, ProtectSuggestActivity::class.java)
            starter.putExtra("type", type)
            context.startActivity(starter)
        }

        //1：保护者产品建议，
        const val ProtectSuggest=1
        //2：保护者服务反馈
        const val ProblemFeedback=2
        //3：监护者告知保护者问题
        const val SendMessageToService=3
    }


}
