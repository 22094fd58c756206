/*
 * Turns one page of a group-list response into Contacts rows for the forwarding adapter and drives
 * its paging. Each GroupData with a non-null GroupInfo becomes one Contacts. operationView.groupId
 * acts as the paging cursor: when it is 0 the page replaces the list and the contacts view is
 * refreshed; otherwise the page is appended. The cursor is then set to the last group's id.
 * Load-more ends when the response reports is_end, and a failed request marks load-more as failed.
 */
package com.ixveno.light.share.widget;

import com.ixveno.light.group.bean.MyGroupBean;
import com.ixveno.light.share.bean.Contacts;
import com.ixveno.lightlibrary.bean.ContactsHelper;
import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.bean.group.GroupInfo;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

class GroupListCallback extends BaseObserver<MyGroupBean> {
    final ContactsOperationView operationView;

    GroupListCallback(ContactsOperationView contactsOperationView) {
        this.operationView = contactsOperationView;
    }

    @Override
    public void onSuccess(MyGroupBean myGroupBean) {
        int id = 0;
        List<Contacts> data = new ArrayList<>();
        List<GroupData> list = myGroupBean.getList();
        if (list != null && list.size() > 0) {
            for (GroupData groupData : list) {
                GroupInfo groupInfo = groupData.getGroupInfo();
                if (groupInfo != null) {
                    Contacts contacts = new Contacts(groupInfo.getTeamID(), groupInfo.getName(), ContactsHelper.getGroupTypeName(groupInfo.getType()), groupInfo.getAvatarFile(), groupInfo.getId(),groupInfo.getType(),0L);
                    data.add(contacts);
                    // The cursor is only taken from the last list entry, and only when that entry
                    // has a GroupInfo. If it has none, or the page is empty, id stays 0, so the
                    // next page replaces the list instead of appending.
                    if (list.indexOf(groupData) == list.size() - 1) {
                        id = groupInfo.getId();
                    }
                }
            }
        }
        if (operationView.groupId == 0) {
            operationView.forwardingAdapter.replaceData(data);
            operationView.refreshContactsLv();
        } else {
            operationView.forwardingAdapter.addData(data);
        }
        if (myGroupBean.is_end()) {
            operationView.forwardingAdapter.loadMoreEnd(true);
        } else {
            operationView.forwardingAdapter.loadMoreComplete();
        }
        // groupId is written after the replace-or-append check, so that check sees the cursor of
        // the request that produced this page.
        operationView.groupId = id;
    }

    @Override
    public void onError(int code, String errorMsg) {
        super.onError(code, errorMsg);
        operationView.forwardingAdapter.loadMoreFail();
    }
}
