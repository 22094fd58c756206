/*
 * Binds each TemplateStep to a row that holds a title, a horizontal inner list of the step's media
 * and a caption field with a character counter. onCreateViewHolder builds the inner RecyclerView
 * and its IntroduceStepDataAdapter once per holder. convert then refills that list and tags it
 * with the step's data index, which StepChildClickListener reads to find the step. Caption edits
 * flow through WordCountWatcher back into the step's inputStr, and whichever caption field last
 * gained focus is kept in focusEditText.
 */
package com.ixveno.light.vlog.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.light.vlog.dataInfo.TemplateStep
import com.ixveno.lightlibrary.base.BaseAdapter

class IntroduceStepAdapter() :
    BaseAdapter<TemplateStep, BaseViewHolder>(R.layout.item_template_sub_step) {
    /**
     * Set by the focus listener installed in convert. It is not cleared when focus leaves, so it
     * keeps the last caption field that gained focus.
     */
    @JvmField
    var focusEditText: EditText? = null //保存当前焦点的输入框

    override fun convert(helper: BaseViewHolder, item: TemplateStep) {
        if (item == null) {
            return
        }
        //小标题
        helper.setText(R.id.tv_sub_step_title, item.stepName)

        //素材数据
        val dataRecyclerView = helper.getView<RecyclerView>(R.id.rv_data)
        // Subtracting headerLayoutCount turns the adapter position into an index into the data
        // list. For example, with one header, adapter position 3 maps to step 2, which
        // StepChildClickListener passes to getItem.
        dataRecyclerView.tag= helper.adapterPosition - headerLayoutCount //记录索引
        // The cast relies on onCreateViewHolder having installed an IntroduceStepDataAdapter on
        // this holder's inner list.
        val dataAdapter = dataRecyclerView.adapter as IntroduceStepDataAdapter
        dataAdapter.setDefaultDuration(item.defaultDuration)
        dataAdapter.setNewData(item.dataList)

        //文案输入框
        val editText = helper.getView<EditText>(R.id.et_caption)
        val content = item.inputStr
        val getEditText = object {
            val edit = editText
        }
        //移除旧的TextWatcher
        if (editText.tag is WordCountWatcher) {
            editText.removeTextChangedListener(editText.tag as WordCountWatcher)
        }
        editText.hint = item.hintStr
        // The counter shows the character count out of 20, so "hello" displays "5/20".
        if (TextUtils.isEmpty(item.inputStr)) {
            editText.setText("")
            helper.setText(R.id.tv_word_count , "0/20")
        } else {
            editText.setText(item.inputStr)
            helper.setText(R.id.tv_word_count , "${content.length}/20")
        }
        //每个输入框绑定自己的字数显示控件
        val wordCountWatcher = WordCountWatcher(helper.getView<TextView>(R.id.tv_word_count), item)
        editText.addTextChangedListener(wordCountWatcher)
        editText.tag = wordCountWatcher
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    focusEditText = getEditText.edit
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Only view type 0 holders get the inner list and its adapter, and the cast in convert
        // depends on this.
        if (viewType == 0) {
            setInnerRecyclerView(holder.getView<RecyclerView>(R.id.rv_data))
        }
        return holder
    }

    /**
     * Makes the list horizontal and non-nested. It routes the inner list's child clicks to
     * StepChildClickListener, which gets this adapter so it can look up steps by index.
     */
    private fun setInnerRecyclerView(recyclerView: RecyclerView) {
        recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            isHorizontalScrollBarEnabled = false
            layoutManager =
                LinearLayoutManager(this@IntroduceStepAdapter.context, LinearLayoutManager.HORIZONTAL, false)
        }
        val adapter = IntroduceStepDataAdapter()
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener(StepChildClickListener(this, recyclerView, adapter))
    }

    //TextWatcher内部类，更新字数显示并保存输入内容
    inner class WordCountWatcher(private val wordCountView: TextView, private val stepItem: TemplateStep) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Saves the current text into the step so it survives recycling. Empty text stores "" and
         * shows "0/20".
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if (TextUtils.isEmpty(s.toString())) {
                    wordCountView.text = "0/20"
                    stepItem.inputStr = ""
                } else {
                    val len: Int = it.length
                    wordCountView.text = "$len/20"
                    stepItem.inputStr = it.toString()
                }
            }
        }

    }
}
