/*
 * Handles clicks on the child views of one step's inner media list. It reads the step index from
 * the inner RecyclerView's tag, which IntroduceStepAdapter.convert sets. Depending on the clicked
 * view, it reorders or deletes items locally, or posts an EventBus message carrying the step index
 * (plus the item position for edits) for another component to handle.
 */
package com.ixveno.light.vlog.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.R
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.common.EventCodes
import com.ixveno.lightlibrary.util.EventBusHelper
import java.util.Collections

internal class StepChildClickListener(private val stepAdapter: IntroduceStepAdapter, private val dataRecyclerView: RecyclerView, private val dataAdapter: IntroduceStepDataAdapter) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tag is rewritten on every bind, so the index follows the row's current step even
        // after recycling.
        val index = dataRecyclerView.tag as Int
        when (view?.id) {
            R.id.tv_move -> {//将当前的素材作为封面
                // Only the item at position 1 can be moved. It swaps with position 0 in the step's
                // dataList and the move is animated, so [A, B, C] becomes [B, A, C].
                if(position == 1){
                    val step =stepAdapter.getItem(index)
                    Collections.swap(step?.dataList,1,0)
                    dataAdapter.notifyItemMoved(1,0)
                }
            }
            R.id.cl_data -> { //编辑素材，文字信息
                EventBusHelper.post(EventMessage<Any>(EventCodes.EVENT_TEMPLATE_EIDT,Pair<Int,Int>(index,position)))
            }
            R.id.ll_add -> { //添加素材
                EventBusHelper.post(EventMessage<Int>(EventCodes.EVENT_ADD_VIDEO_PICTURE,index))
            }
            R.id.tv_delete ->{ //删除素材
                dataAdapter.remove(position)
            }
        }
    }
}
