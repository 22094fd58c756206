/*
 * Collects a new Q&A room's cover image, title, category tag and end time, and enables the create
 * button only when all four are present. An optional RoomInfo extra prefills the form through
 * resolverIntent, which writes into views and so runs after setContentView. Tag and cover picks
 * return through onActivityResult. On submit, a cover with an id is used directly, while a local
 * one is first uploaded with OssUploader and the callback receives the CreateRoomAction. Leaving
 * with any content entered shows a confirmation popup first.
 */
package com.ixveno.light.qa.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.ixveno.light.R
import com.ixveno.light.bean.Cover
import com.ixveno.light.bean.TagsBean
import com.ixveno.light.qa.bean.RoomInfo
import com.ixveno.light.widget.TimeSelectDialog
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.UploadBean
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.upload2.OssUploader
import com.ixveno.lightlibrary.util.SpanTextBuilder
import com.ixveno.lightlibrary.util.filter.InputLengthFilter
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import com.ixveno.lightlibrary.widget.TopToolbar
import kotlinx.android.synthetic.main.qa_create_activity.*
import java.text.SimpleDateFormat
import java.util.ArrayList

class QaCreateActivity : BaseActivity(), TopToolbar.ToolbarClickListener {

    /**
     * Stays null until filled. checkCreateEnable counts it as present when id is positive or url
     * is non-empty, and submitQaInfo branches on the same two fields.
     */
    @JvmField var cover: Cover? = null
    @SuppressLint("SimpleDateFormat")
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Built lazily on first access, so the dialog is only created when it is first used.
     */
    val timeSelectDialog: TimeSelectDialog by lazy(TimeDialogFactory(this))

    //问答标题
    @JvmField var qaTitle = ""
    //问答结束时间
    @JvmField var endTime = ""
    //问答标签 类别
    var selectedList: MutableList<TagsBean.TagModel> = arrayListOf()
    val confirmPop by lazy(GiveUpDialogFactory(this))

    override fun getTag(): String = "创建答疑页面"

    companion object {

        /**
         * With the default null, getParcelableExtra in resolverIntent returns null and the form
         * starts empty.
         */
        fun launch(context: Context, info: RoomInfo? = null) {
            val intent = Intent(context, QaCreateActivity::class.java)
            intent.putExtra("roomInfo", info)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.WHITE)
        setStatusBarTheme(true)
        setContentView(R.layout.qa_create_activity)
        // resolverIntent sets the title text and the cover image, so it must follow
        // setContentView.
        resolverIntent()
        bindView()
    }


    private fun bindView() {
        toolbar.setClickListerer(this)
        tv_end_time.setOnClickListener(noDoubleClickListener)
        tv_label.setOnClickListener(noDoubleClickListener)
        tv_qa_create.setOnClickListener(noDoubleClickListener)
        // The title is capped at 40 by the filter. Each edit copies the text into qaTitle and
        // rechecks the button.
        et_qa_title.filters = arrayOf(InputLengthFilter(40))
        et_qa_title.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                qaTitle = s?.toString() ?: ""
                checkCreateEnable()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })

        // For a 25-character string, the coloured and clickable span runs from 9 to 16.
        val str = getString(R.string.qa_protocol)

        // colour, underline and make clickable the protocol part, skipping 9 chars at each end
        SpanTextBuilder(str)
            .setSpannableColor(
                resources.getColor(
                    R.color.c_5AC3BE
                )
            )
            .setColorPosition(9, str.length - 9)
            .isUnderLineStyle(true)
            .setClickEvent(OpenUserAgreementAction(this)::openUserAgreement)
            .setClickPosition(9, str.length - 9)
            .build(tv_protocol)

    }

    /**
     * For example, a cover with id 0 and a non-empty url, plus a title, one tag and an end time,
     * enables the button. Clearing any one of them disables it again.
     */
    fun checkCreateEnable() {
        tv_qa_create.isEnabled =
            ((cover?.id ?: 0) > 0 || !TextUtils.isEmpty(cover?.url))
                    && qaTitle.isNotEmpty()
                    && selectedList.isNotEmpty()
                    && endTime.isNotEmpty()


    }

    private fun resolverIntent() {
        val roomInfo: RoomInfo? = intent.getParcelableExtra("roomInfo")
        roomInfo?.let {
            if (cover == null) {
                cover = Cover()

            }
            // Copies id and url into the existing cover object instead of replacing it.
            cover?.id = it.cover.id
            cover?.url = it.cover.url
            qaTitle = it.title

            // Only the room's first category is kept, as a single TagModel.
            selectedList.clear()
            it.category?.let {
                if (it.isNotEmpty()) {
                    val category = it[0]
                    selectedList.add(TagsBean.TagModel(category.id, category.name))
                }
            }
            uploadLabel()

            et_qa_title.setText(qaTitle)

            cover?.url?.let {

                image_selector.loadImageView(it)
                image_selector.textVisibility = true
            }
            // endTime is not taken from RoomInfo, so this call leaves the button disabled until an
            // end time is set.
            checkCreateEnable()
        }
    }

    val noDoubleClickListener: NoDoubleClickListener = QaCreateClickListener(this)

    internal fun submitQaInfo() {
        // Needs a first tag with a non-null id, which checkCreateEnable requires before it enables
        // the button.
        val intValue = selectedList[0].id!!.toInt()
        val qaInfo =
            CreateRoomAction(this, intValue)

        // an already uploaded cover is used by id, a local one is uploaded first
        cover?.let {
            showLoading()
            if (it.id > 0) {
                qaInfo.invoke(it.id)
            } else if (!TextUtils.isEmpty(it.url)) {
                val uploadBean = UploadBean()
                uploadBean.filePath = it.url
                uploadBean.fileType = 1
                uploadBean.modelName = "qa"
                OssUploader.getInstance(this)
                    .uploadImage(uploadBean, UploadResultCallback(this, qaInfo))
            }
        }

    }

    private fun uploadLabel() {
        if (selectedList.isNotEmpty()) {
            // Only the first tag's name is shown on the label.
            tv_label.text = selectedList[0].name
            checkCreateEnable()
        }
    }

    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun clickLeft() {
        onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored entirely.
        if (data == null || resultCode != Activity.RESULT_OK) return

        // Each OK result is offered to image_selector with its request code before the tag case
        // below.
        image_selector.onActivityForResult(
            requestCode,
            resultCode,
            data,
            CoverSelectCallback(this)::invoke
        )
        when (requestCode) {
            1 -> {
                // Request 1 replaces the whole selection with the list returned by the tag screen.
                selectedList =
                    data.getSerializableExtra("EDIT_TAG_SELECTED") as ArrayList<TagsBean.TagModel>
                uploadLabel()
            }
        }
    }


    override fun onBackPressed() {
        // hasContent is false only when there is no cover, the title and end time are empty and no
        // tag is chosen.
        val hasContent = !(cover == null
                && qaTitle?.isEmpty() == true
                && endTime?.isEmpty() == true
                && selectedList.size <= 0
                )

        // ask before leaving when something was entered
        if (confirmPop.isShowing) {
            // Pressing back while the popup is showing leaves without asking again.
            super.onBackPressed()
        } else if (hasContent && !confirmPop.isShowing) {

            confirmPop.show()

        } else {
            super.onBackPressed()
        }
    }

}
