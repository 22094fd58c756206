/*
 * Turns one page of the fans response into adapter rows, inserting divider rows built as
 * MyFansBO(-1, n): one carrying new_fans ahead of the newer fans, and one with -1 ahead of the
 * older fans. A fan counts as new when its id is above last_id and gets newFansNumber 1, while
 * older fans are marked -1. The caller keeps the isAddOldFansHead ref across pages, so the
 * older-fans divider is added once even when it falls on a later page.
 */
package com.ixveno.light.activity

import com.ixveno.light.R
import com.ixveno.light.bean.MyFansBean
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout
import kotlin.jvm.internal.Ref

/**
 * 我的粉丝
 */
internal class MyFansResultHandler(
    private val activity: MyFansActivity,
    private val isAddOldFansHead: Ref.BooleanRef
) : (MyFansBean) -> Unit {

    override fun invoke(p1: MyFansBean) {
        if (p1.isResult) {
            // tailId 0 is the first page, so the list is rebuilt and replaces the adapter data.
            // Example: new_fans 2, last_id 100 and ids 105, 102, 99 give [divider(2), 105, 102,
            // divider(-1), 99].
            if (activity.tailId == 0) {
                val list = ArrayList<MyFansBean.MyFansBO>()
                if (p1.new_fans > 0) {
                    //新粉丝数量分割线
                    list.add(MyFansBean.MyFansBO(-1, p1.new_fans))
                    val listBO = p1.list
                    for (index in listBO.indices) {
                        val myFansBO = listBO[index]
                        if (myFansBO.id > p1.last_id) {
                            list.add(myFansBO)
                            myFansBO.newFansNumber = 1
                            isAddOldFansHead.element = false
                        } else {
                            //老粉丝分割线
                            if (!isAddOldFansHead.element) {
                                list.add(MyFansBean.MyFansBO(-1, -1))
                            }
                            isAddOldFansHead.element = true
                            myFansBO.newFansNumber = -1
                            list.add(myFansBO)
                        }
                    }
                } else {
                    // With no new fans no dividers are added, and the flag is set so that later
                    // pages add none either.
                    val listData = p1.list
                    for (index in listData.indices) {
                        val myFansBO = listData[index]
                        isAddOldFansHead.element = true
                        myFansBO.newFansNumber = -1
                        list.add(myFansBO)
                    }
                }

                activity.mAdapter.setNewData(list as MutableList<MyFansBean.MyFansBO>?)
            } else {
                val list = ArrayList<MyFansBean.MyFansBO>()
                val listData = p1.list
                for (index in listData.indices) {
                    val myFansBO = listData[index]
                    if (myFansBO.id > p1.last_id) {
                        myFansBO.newFansNumber = 1
                        list.add(myFansBO)
                    } else {
                        //假如之前有老粉丝分割线，那就不走这里；第二页用户
                        if (isAddOldFansHead.element) {
                            list.add(myFansBO)
                        } else {
                            isAddOldFansHead.element = true
                            myFansBO.newFansNumber = -1
                            list.add(MyFansBean.MyFansBO(-1, -1))
                            list.add(myFansBO)
                        }
                    }
                }
                activity.mAdapter.addData(list)
            }
            if (p1.isIs_end) {
                activity.mAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                // Here tailId is a page counter, not a value from the response, and it advances
                // only when more data remains.
                activity.tailId++
                activity.mAdapter.loadMoreModule?.loadMoreComplete()
            }
        } else {
            activity.mAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(p1.errorMsg, false)
        }

        // The refresh spinner is stopped on success and failure alike.
        val layout = this.activity.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout)
        layout.isRefreshing = false
    }
}
