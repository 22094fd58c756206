/*
 * Shows the two built-in video templates in a vertical list and opens TemplatePreviewActivity for
 * the one tapped. The "fromWhere" string given to launch travels in the intent extras and is
 * passed on unchanged to the preview. The template data is fixed in initData and is loaded after
 * the list and its adapter are wired up in onCreate.
 */
package com.ixveno.light.vlog.activity.createTemplate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.adapter.TemplateTypeAdapter
import com.ixveno.light.vlog.dataInfo.Template
import com.ixveno.light.vlog.dataInfo.TemplateStep
import com.ixveno.lightlibrary.base.BaseActivity

class CreateTemplateActivity : BaseActivity() {

    override fun getTag(): String = "创作模板"

    /**
     * Created on first use in onCreate, so the adapter exists before initData fills it.
     */
    private val mAdapter by lazy { TemplateTypeAdapter() }

    companion object{
        /**
         * fromWhere is stored under the "fromWhere" key that onItemClick reads back; the default
         * empty string is what an unspecified caller forwards to the preview.
         */
        fun launch(context: Context, fromWhere:String = "") {
            Intent(context, CreateTemplateActivity::class.java).apply {
                putExtra("fromWhere", fromWhere)
            }.run {
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_template)

        findViewById<View>(ViewIds.cl_title).setBackgroundColor(ContextCompat.getColor(this, R.color.black_101010))
        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener(CreateTemplateCloseClick(this))

        findViewById<TextView>(ViewIds.tv_title).setText(R.string.title_create_template)

        findViewById<RecyclerView>(ViewIds.rv_data).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.rv_data).adapter = mAdapter
        mAdapter.setOnItemClickListener(CreateTemplateItemClickListener(this))


        // Runs after the adapter is attached, so setNewData fills a list that is already on
        // screen.
        initData()
    }

    /**
     * Templates appear in the order they are added, so template1 is at position 0 and template2 at
     * position 1 when tapped.
     */
    private fun initData(){
        val stepList1 = ArrayList<TemplateStep>()
        val step11 = TemplateStep("main_step_cover_video", "封面视频", "导入视频或图片作为封面", null)
        val step12 = TemplateStep("main_step_my_oneday", "我的一天", "导入视频或图片，并选择时间", null)
        stepList1.add(step11)
        stepList1.add(step12)
        val template1 = Template("type_my_oneday", "我的一天", "晒一晒你这一天做了什么", R.drawable.template_my_oneday_icon,
                "http://video.example/342a5f7ef6124a4a8faf00e738b8bee4/cf6d9db0bd4d41f59d09ea0a81e918fd-5287d2089db37e62345123a1be272f8b.mp4",
                "http://pic.example/jzvd-pic/1bb2ebbe-140d-4e2e-abd2-9e7e564f71ac.png",stepList1)

        val stepList2 = ArrayList<TemplateStep>()
        // Only this step gets the fifth argument, and it equals template2's id "type_self_result";
        // the other steps leave that parameter at its default.
        val step21 = TemplateStep("main_step_cover_video", "封面视频", "导入视频或图片作为封面", null, "type_self_result")
        val step22 = TemplateStep("main_step_process_effort", "努力的过程", "导入视频或图片，并选择时间", null)
        val step23 = TemplateStep("main_step_achievements", "获得的成果", "导入视频或图片", null)
        stepList2.add(step21)
        stepList2.add(step22)
        stepList2.add(step23)
        val template2 = Template("type_self_result","晒成果","晒一晒你这个阶段的收获", R.drawable.template_achievement_icon,
                "http://video.example/342a5f7ef6124a4a8faf00e738b8bee4/cf6d9db0bd4d41f59d09ea0a81e918fd-5287d2089db37e62345123a1be272f8b.mp4",
                "http://pic.example/jzvd-pic/1bb2ebbe-140d-4e2e-abd2-9e7e564f71ac.png",stepList2)

        val data = ArrayList<Template>()
        data.add(template1)
        data.add(template2)

        // Replaces whatever the adapter held with this list.
        mAdapter.setNewData(data)

    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // The cast holds because initData gives the adapter only Template objects.
        val item = adapter.getItem(position) as Template
        // An intent started without launch may lack the extra; the resulting null becomes an empty
        // string below, the same as launch's default.
        val fromWhere = intent.getStringExtra("fromWhere")
        TemplatePreviewActivity.launch(this, item, fromWhere?:"")
    }

}
