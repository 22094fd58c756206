/*
 * An activity screen for posting a video entry to an album. It collects a title, a chosen video or
 * file, and a cover, and it tracks whether anything changed. onCreate attaches the listeners first
 * and then loads state, either from an AlbumCourseBO passed in the intent (editing, so courseId is
 * non-zero) or from a draft stored for the album id. Chooser results come back through
 * onActivityResult, which updates mediaData, fileBO or coverPath and then calls setData to refresh
 * the info group, the cover image and the post button. On back press, isEdit compares the current
 * state with the loaded course or draft to choose between finishing at once and showing a
 * save/discard prompt.
 */
package com.ixveno.light.album.activity.todo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.meicam.sdk.NvsStreamingContext
import com.ixveno.light.R
import com.ixveno.light.album.bean.AlbumCourseBO
import com.ixveno.light.album.dialog.AlbumPostChooseDlg
import com.ixveno.light.im.setOnTextChanged
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.data.MediaData
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.diary.FileBO
import com.ixveno.lightlibrary.db.AlbumPostHelper
import com.ixveno.lightlibrary.db.entity.AlbumPostData
import com.ixveno.lightlibrary.util.FileUtil
import com.ixveno.lightlibrary.util.JsonUtils
import com.ixveno.lightlibrary.util.filter.InputLengthFilter
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import kotlinx.android.synthetic.main.activity_album_post_video.*

class AlbumPostVideoActivity : BaseActivity() {

    // Request codes matched in onActivityResult. CODE_VIDEO is also handed to the add dialog.
    companion object {
        const val CODE_VIDEO = 1
        const val CODE_COVER = 2

        /**
         * courseBO may be null for a new post, in which case initData falls back to the draft
         * stored under albumId. The extra keys must match those read in initData and mAlbumId.
         */
        fun launch(context: Context, albumId: Int, courseBO: AlbumCourseBO?) {
            val intent = Intent(context, AlbumPostVideoActivity::class.java)
            intent.putExtra("courseBO", courseBO)
            intent.putExtra("albumId", albumId)
            context.startActivity(intent)
        }
    }

    @JvmField
    var mediaData: MediaData? = null

    @JvmField
    var fileBO: FileBO? = null

    @JvmField
    var courseBO: AlbumCourseBO? = null

    // Stays 0 unless initData loads a course. isEdit and showBackConfirmDlg treat 0 as draft mode
    // and any other value as editing an existing course.
    @JvmField
    var courseId = 0

    // Draft loaded in initData. isEdit compares against it and treats a null draft as empty
    // strings.
    private var postData: AlbumPostData? = null
    // Set only when the cover chooser returns a path. It enables posting for a course and always
    // counts as an edit.
    private var isCoverChanged: Boolean = false

    val mAddDlg by lazy { AlbumPostChooseDlg(this, 3, CODE_VIDEO) }

    // Defaults to 0 when the extra is missing.
    val mAlbumId by lazy { intent.getIntExtra("albumId", 0) }

    @JvmField
    var coverPath: String = ""

    private val mStreamingContext by lazy { NvsStreamingContext.getInstance() }

    private val onClickListener: View.OnClickListener = AlbumPostVideoClickListener(this)


    // Picks the cover by priority: course, then fileBO, then a frame grabbed from mediaData. While
    // a course is loaded, its cover URL is used even after a new video is chosen.
    private fun setCoverData() {
        val courseBO = this.courseBO
        val fileBO = this.fileBO

        if (courseBO != null) {
            coverPath = courseBO.coverUrl
        } else if (fileBO != null) {
            coverPath = fileBO.coverUrl
        } else {
            val mediaData = mediaData
            if (mediaData != null) {
                val videoRatio = TimelineUtil.getVideoRatio(mediaData.path)
                var videoEditResolution = TimelineUtil.getVideoEditResolution(videoRatio)

                val clipInfo = ClipInfo()
                clipInfo.filePath = mediaData.path

                val timeline = TimelineUtil.createSingleClipTimeline(
                    videoEditResolution,
                    clipInfo,
                    false
                )
                // Grabs one frame at timeline position 10000, using the timeline's own pixel
                // aspect ratio.
                val bitmap =
                    mStreamingContext.grabImageFromTimeline(
                        timeline,
                        10000,
                        timeline.videoRes.imagePAR
                    )

                // The cover is written next to the video under the same name, with every ".mp4" in
                // the path replaced by ".jpg". When the path has no ".mp4", ".jpg" is appended.
                val coverPath = mediaData.path.replace(".mp4", ".jpg")
                    .let { if (it == mediaData.path) "$it.jpg" else it }
                // For example, "/x/clip.mov" gives "/x/clip.mov.jpg". The field is updated only
                // after the save call returns.
                FileUtil.saveBitmap2File(bitmap, coverPath)
                this.coverPath = coverPath
            }
        }
    }

    // Hides the info group when nothing is selected; otherwise it loads coverPath, which may be a
    // URL or a local path. It always ends by recomputing the post button state.
    fun setData() {
        val group = group_info
        if (mediaData == null && fileBO == null && courseBO == null) {
            group.visibility = View.GONE
        } else {
            group.visibility = View.VISIBLE
            ImageLoadUtils.loadImageView(this, coverPath, iv_video_cover)
        }

        setPostEnable()
    }

    // Editing a course titled "Trip": the typed title "Trip " trims to "Trip", so posting stays
    // disabled unless the cover changed. In draft mode, a non-blank title plus a video or file is
    // enough.
    fun setPostEnable() {
        val courseBO = this.courseBO
        val tvPost = tv_post

        val etAlbumTitle = et_album_title

        if (courseBO != null) {
            val trim = etAlbumTitle.text.trim().toString()
            if (trim.isNotEmpty()) {
                tvPost.isEnabled = isCoverChanged || trim != courseBO.title
            } else {
                tvPost.isEnabled = false
            }
        } else {
            val trim = etAlbumTitle.text.trim().toString()
            tvPost.isEnabled = trim.isNotEmpty() && (mediaData != null || fileBO != null)
        }
    }

    private fun showBackConfirmDlg() {
        // Draft mode asks whether to save and edit mode asks whether to discard. Cancel routes to
        // the finish action and confirm routes to the save action.
        val text = if (courseId == 0) "是否保存已编辑的内容" else "是否放弃刚刚编辑的内容"
        ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
            .setTitle(text)
            .setCancelText("否")
            .setConfirmText("是")
            .setCancelListener(AlbumPostVideoFinishAction(this))
            .setConfirmListener(AlbumPostVideoSaveAction(this))
            .build().show()
    }

    // Only one draft media is restored: mediaData wins over fileBO when both JSON strings are
    // present.
    private fun initData() {
        courseBO = intent.getSerializableExtra("courseBO") as? AlbumCourseBO
        if (courseBO != null) {

            courseId = courseBO!!.id

            coverPath = courseBO!!.coverUrl ?: ""

            et_album_title.setText(courseBO!!.title ?: "")

        } else {
            // The draft is keyed by mAlbumId. A null result leaves all fields empty.
            val data = AlbumPostHelper.getData(mAlbumId)
            if (data != null) {
                postData = data
                et_album_title.setText(data.title)

                val mediaDataJson = data.mediaData

                if (!TextUtils.isEmpty(mediaDataJson)) {
                    mediaData = JsonUtils.toBean(mediaDataJson, MediaData::class.java)
                } else if (!TextUtils.isEmpty(data.fileBO)) {
                    fileBO = JsonUtils.toBean(data.fileBO, FileBO::class.java)
                }
                coverPath = data.coverPath
            }
        }
        setData()
    }

    // All five views share one click listener. The title is limited through InputLengthFilter(40).
    private fun initView() {
        iv_back.setOnClickListener(onClickListener)
        tv_post.setOnClickListener(onClickListener)
        view_add.setOnClickListener(onClickListener)
        iv_delete.setOnClickListener(onClickListener)
        tv_cover.setOnClickListener(onClickListener)

        val editText = et_album_title
        editText.filters = arrayOf(InputLengthFilter(40))

        et_album_title.setOnTextChanged(
            AlbumPostVideoTextWatcher(this)
        )
    }

    /**
     * 判断是否被编辑过
     */
    private fun isEdit(): Boolean {
        // Draft mode returns false only if the cover is unchanged, the trimmed title equals the
        // draft title, and the JSON of mediaData and of fileBO equal the stored strings, with
        // absent values treated as "". With no draft, an empty title and nothing chosen, back
        // simply finishes.
        if (courseId == 0) {
            if (!isCoverChanged) {
                if (et_album_title.text.trim()
                        .toString() == (postData?.title ?: "")
                ) {
                    if ((mediaData?.let { JsonUtils.toStr(it) } ?: "") == (postData?.mediaData
                            ?: "")
                    ) {
                        if ((fileBO?.let { JsonUtils.toStr(it) } ?: "") == (postData?.fileBO ?: "")) {
                            return false
                        }
                    }
                }
            }
        } else {
            // If courseBO is null here, the method falls through and reports an edit.
            if (!isCoverChanged && courseBO != null) {
                if (et_album_title.text.trim().toString() == courseBO!!.title) {
                    return false
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are ignored completely, so setData does not run.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            CODE_VIDEO -> {
                data?.let {
                    // A MediaData result clears fileBO, but a FileBO result leaves mediaData as it
                    // was. The cover is then recomputed.
                    val data = it.getSerializableExtra("data")
                    if (data != null) {
                        if (data is MediaData) {
                            mediaData = data
                            fileBO = null
                        } else if (data is FileBO) {
                            fileBO = data
                        }
                        setCoverData()
                    }
                }
            }
            CODE_COVER -> {
                data?.let {
                    // Only a returned coverPath extra marks the cover as changed.
                    it.getStringExtra("coverPath")?.let {
                        coverPath = it
                        isCoverChanged = true
                    }
                }
            }
        }
        // Refreshes after every OK result, including request codes not handled above.
        setData()
    }

    override fun onBackPressed() {
        if (isEdit()) {
            showBackConfirmDlg()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album_post_video)
        // initView runs first so the filter and text watcher are in place before initData sets the
        // title.
        initView()
        initData()
    }

    override fun getTag(): String {
        return "发布新一期视频"
    }
}
