/*
 * Lets the user set up a live session by showing a camera preview with beauty filters and
 * collecting a title, a cover and one exposure tag. The start button is enabled only when all
 * three are present. Starting checks the title locally and then the network. It then creates the
 * live at once when the cover already has an id, or first uploads a local cover image and hands
 * the result to a LiveUploadListener. Tag choice round-trips through the tag-selection screen
 * under request code 1, and every OK result is also passed to imageSelector with a
 * CoverUrlUpdater. The streaming context is set up in onCreate and stopped and cleared in
 * onDestroy.
 */
package com.ixveno.light.live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.ixveno.light.R
import com.ixveno.light.activity.WebViewActivity
import com.ixveno.light.activity.loginregister.TagSelectActivity
import com.ixveno.light.bean.Cover
import com.ixveno.light.bean.TagsBean
import com.ixveno.light.live.api.LiveRepository
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.UploadBean
import com.ixveno.lightlibrary.upload2.OssUploader
import com.ixveno.lightlibrary.util.AntiSpamUtils
import com.ixveno.lightlibrary.util.SpanTextBuilder
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.TopToolbar
import kotlinx.android.synthetic.main.live_create_activity.*
import java.io.Serializable

/**
 * 新建立Live 页面
 */
class LiveCreateActivity : BaseActivity(), TopToolbar.ToolbarClickListener {

    override fun getTag() = "创建live"

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    private val onClickListener = CreateLiveClickListener(this)

    /**
     * Aspect ratio passed to every capture preview start; 9:16 gives a portrait frame.
     */
    private val rational = NvsRational(9, 16)

    /**
     * Replaced wholesale by each tag-screen result; only element 0 is ever shown or sent to the
     * server.
     */
    private var selectedList: MutableList<TagsBean.TagModel> = arrayListOf()

    var title: String = ""

    var cover: Cover? = null

    private val mStreamingContext: NvsStreamingContext by lazy {
        NvsStreamingContext.getInstance()
    }

    /**
     * A cover counts when it has a positive id, which startLive uses directly, or a non-empty url,
     * which startLive uploads first. For example, a cover with id 0 and url "" keeps the button
     * disabled even when a title and a tag are set. A null cover also counts as missing.
     */
    fun checkCreateEnable() {
        val coverExit = cover?.let { it.id > 0 || !TextUtils.isEmpty(it.url) } ?: false
        tv_start_live.isEnabled = coverExit && title.isNotEmpty() && selectedList.isNotEmpty()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, LiveCreateActivity::class.java))
        }
    }

    /**
     * The two calls differ only in the first argument, 1 when front is true and 0 otherwise; the
     * other arguments and the ratio are the same in both.
     */
    private fun startCapturePreview(front: Boolean) {
        if (front) {
            mStreamingContext.startCapturePreview(
                1,
                3,
                44,
                rational
            )
        } else {
            mStreamingContext.startCapturePreview(
                0,
                3,
                44,
                rational
            )
        }
    }

    private fun initPreview() {
        // With no capture device, the beauty effect, the live window connection and the preview
        // are all skipped.
        if (mStreamingContext.captureDeviceCount == 0) {
            Toast.makeText(this, "没有摄像头", Toast.LENGTH_SHORT).show()
            return
        }
        // The beauty effect is appended to the capture chain before the preview starts, so the
        // first preview frames already carry it.
        val beautyEffect = mStreamingContext.appendBeautyCaptureVideoFx()
        beautyEffect.setBooleanVal("Default Beauty Enabled", true)
        beautyEffect.setBooleanVal("Default Sharpen Enabled", true)
        beautyEffect.setFloatVal("Default Intensity", 0.5)
        beautyEffect.setFloatVal("Strength", 0.35)
        beautyEffect.setFloatVal("Whitening", 0.35)
        beautyEffect.setFloatVal("Reddening", 0.35)
        // A failed connection only shows a toast; continuous focus and the front preview are still
        // started afterwards.
        if (!mStreamingContext.connectCapturePreviewWithLiveWindow(liveWindow)) {
            showToast("预览异常，请退出重进", false)
        }
        mStreamingContext.StartContinuousFocus()
        startCapturePreview(true)
    }

    fun startLive() {
        // Returns without a toast or loading when the local anti-spam check flags the title.
        if (AntiSpamUtils.localAnti(title)) {
            return
        }
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.network_is_not_available, false)
            return
        }
        // A null cover does nothing. A positive id takes precedence over a url, so a cover with
        // both is never re-uploaded.
        cover?.let {
            showLoading()
            if (it.id > 0) {
                createLive(it.id)
            } else if (!TextUtils.isEmpty(it.url)) {
                val uploadModel = UploadBean().apply {
                    filePath = it.url
                    fileType = 1
                    modelName = "freeLive"
                }

                OssUploader.getInstance(this).uploadImage(uploadModel, LiveUploadListener(this))
            }
        }
    }

    /**
     * The current selection is sent so the tag screen can preselect it, with at most one checked
     * tag; the result returns under request code 1.
     */
    fun chooseTag() {
        val intent = Intent(this, TagSelectActivity::class.java).apply {
            putExtra("TAG_EDITT_JUDGE", true)
            putExtra("selectedList", selectedList as Serializable)
            putExtra("title", "选择曝光标签")
            putExtra("rightText", "完成")
            putExtra("limitChecked", 1)
            putExtra("tips", "本次Live主要曝光给哪个学习标签的用户")
        }

        startActivityForResult(
            intent,
            1
        )
    }

    private fun uploadLabel() {
        if (selectedList.isEmpty()) {
            tv_label.text = ""
            checkCreateEnable()
            return
        }
        // Only the first tag is shown. An empty list clears the label and updates the button
        // state.
        val tag = selectedList[0]
        tv_label.text = tag.name
        checkCreateEnable()
    }

    /**
     * Results without data or with a non-OK code are ignored. Every other result goes to
     * imageSelector first, and only request code 1 also reads the EDIT_TAG_SELECTED list and
     * refreshes the label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (resultCode == Activity.RESULT_OK) {
                imageSelector.onActivityForResult(requestCode, resultCode, it, CoverUrlUpdater(this))
                if (requestCode == 1) {
                    selectedList = data.getSerializableExtra("EDIT_TAG_SELECTED") as ArrayList<TagsBean.TagModel>

                    uploadLabel()
                }
            }
        }
    }

    override fun clickLeft() {
        super.clickLeft()
        onBackPressed()
    }

    override fun clickRight() {
        WebViewActivity.launch(this, "http://activity.appsite.example/CommonWeb/TestReleased/Live.html", "攻略")
    }

    /**
     * 创建Live
     */
    fun createLive(coverId: Int) {
        // Expects a non-empty selectedList; checkCreateEnable keeps the start button disabled
        // while it is empty. Only the first tag's id is sent, as a string.
        val tags = selectedList[0].id!!.toString()
        LiveRepository.createLive(title, coverId.toString(), tags, LiveCreateCallback(this))

    }

    /**
     * 开始Live
     */
    fun startFreeLive(liveId: String, liveTitle: String, chatRoomId: String, startTime: Long) {
        // The live details are captured in CreateLiveCallback so they are available when the start
        // response arrives.
        LiveRepository.startFreeLive(
            liveId,
            CreateLiveCallback(this, liveId, liveTitle, chatRoomId, startTime)
        )
    }

    private fun initViews() {
        et_title.addTextChangedListener(TitleTextWatcher(this))
        tv_label.setOnClickListener(onClickListener)
        tv_start_live.setOnClickListener(onClickListener)
        val content = getString(R.string.live_create_notice)
        val builder = SpanTextBuilder(content)
        // The notice is colored, underlined and made clickable from index 35, with content.length
        // - 35 as the second position argument; a 50-character notice gives (35, 15).
        builder.setSpannableColor(resources.getColor(R.color.c_5AC3BE))
            .setColorPosition(35, content.length - 35)
            .isUnderLineStyle(true)
            .setClickEvent(OpenUserAgreementAction(this))
            .setClickPosition(35, content.length - 35)
            .build(tv_notice)
        toolbar.setClickListerer(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen is set before setContentView so the layout is created in the full-screen
        // window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.setContentView(R.layout.live_create_activity)
        // Must follow setContentView, because the preview connects to liveWindow from this layout.
        initPreview()
        initViews()
    }

    override fun onDestroy() {
        // Effects are removed, capture is stopped and cached resources are cleared before the
        // activity itself is torn down.
        mStreamingContext?.apply {
            removeAllCaptureVideoFx()
            stop()
            clearCachedResources(true)
        }
        super.onDestroy()
    }
}
