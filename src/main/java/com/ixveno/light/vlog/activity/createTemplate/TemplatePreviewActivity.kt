/*
 * Previews one Template passed in the launching intent, showing its name, description, video
 * thumbnail and playback in a TemplateVideoView. launch() puts the template and a fromWhere string
 * into the intent. onCreate reads the template back and fills the views. onResume sets up and
 * starts the video each time the screen comes back, and onPause releases every Jzvd player. Back
 * presses go to Jzvd first, and the activity only closes when Jzvd does not handle them.
 */
package com.ixveno.light.vlog.activity.createTemplate

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import cn.jzvd.Jzvd

import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.dataInfo.Template
import com.ixveno.light.vlog.widget.TemplateVideoView
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils

/**
 * 模板预览
 *
 */
class TemplatePreviewActivity : BaseActivity() {

    /**
     * Resolved on first read: casts the intent extra to Template, stores it in templateTypeInfo as
     * a side effect and yields its templateVideoUrl. Without the extra the cast throws.
     */
    private val mVideoPath: String by lazy {
        val info = intent.getSerializableExtra("template_type_info") as Template
        templateTypeInfo = info
        info.templateVideoUrl
    }
    private var videoUrl: String? = null
    @JvmField
    internal var templateTypeInfo: Template? = null

    companion object {
        fun launch(context: Context, templateTypeInfo: Template, fromWhere: String) {
            val intent = Intent(context, TemplatePreviewActivity::class.java)
            intent.putExtra("template_type_info", templateTypeInfo)
            intent.putExtra("fromWhere", fromWhere)
            context.startActivity(intent)
        }
    }

    override fun getTag(): String {
        return "模板预览"
    }

    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_preview)
        // These are static Jzvd settings, so every player opened afterwards goes fullscreen in
        // landscape and returns to portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Without the extra, the title, description and thumbnail keep their layout defaults.
        if(intent.getSerializableExtra("template_type_info") != null) {
            templateTypeInfo = intent.getSerializableExtra("template_type_info") as Template
            videoUrl = templateTypeInfo?.templateVideoUrl
            var tvFunctionTitle =  findViewById<TextView>(ViewIds.tv_function_title)
            tvFunctionTitle.text = templateTypeInfo?.templateName
            var tvDesc = findViewById<TextView>(ViewIds.tv_desc)
            tvDesc.text = templateTypeInfo?.templateDesc
            // Reading mVideoPath here triggers the lazy lookup, and the thumbnail is loaded from
            // the video URL itself.
            ImageLoadUtils.loadImageView(this, mVideoPath, findViewById<TemplateVideoView>(ViewIds.tvv_vidoplayer).thumbImageView)
        }

        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
            //返回
            finish()
        }

        //使用此模板：跳转模板制作页面
        findViewById<TextView>(ViewIds.tv_create_svlog).setOnClickListener(TemplatePreviewEditClick(this))
    }

    override fun onDestroy() {
        Jzvd.SAVE_PROGRESS = true
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because onPause releases all players. Any exception from setup or
        // start is ignored, and the screen is left without playback.
        try {
            findViewById<TemplateVideoView>(ViewIds.tvv_vidoplayer).setUp(mVideoPath,"",0)
            findViewById<TemplateVideoView>(ViewIds.tvv_vidoplayer).startVideo()
        } catch (e: Exception) {
        }

    }
}
