/*
 * Handles the reply to saving a visitor's chosen category on the domain tag screen. On success it
 * stores the category id and name in the visitor object kept in shared preferences and marks
 * registration as done. It then opens MainActivity and finishes the tag screen. On failure it only
 * dismisses loading and defers to the base observer.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.ixveno.light.activity.MainActivity;
import com.ixveno.light.bean.VisitorBo;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.SpUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SaveVisitorTagCallback extends BaseObserver<BaseBean> {
    /**
     * These are Kotlin Ref holders, and their element values are read only when the reply arrives,
     * so they reflect whatever was last assigned to the holders.
     */
    final Ref.ObjectRef categoryIdRef;
    final Ref.ObjectRef categoryNameRef;
    final EditDomainTagActivity activity;

    SaveVisitorTagCallback(Ref.ObjectRef categoryid, Ref.ObjectRef categoryName, EditDomainTagActivity activity) {
        this.categoryIdRef = categoryid;
        this.categoryNameRef = categoryName;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkParameterIsNotNull(str, "errorMsg");
        this.activity.dismissLoading();
        super.onError(i, str);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        Intrinsics.checkParameterIsNotNull(baseBean, "baseBean");
        this.activity.dismissLoading();
        VisitorBo visitorBoObject = (VisitorBo) SpUtils.getObject("SP_USER_INFO", "SP_USER_TAG");
        // With no stored visitor object a fresh one is made, so only the category fields are set
        // on it before saving.
        if (visitorBoObject == null) {
            visitorBoObject = new VisitorBo();
        }
        visitorBoObject.setCategoryId((String) this.categoryIdRef.element);
        visitorBoObject.setCategoryName((String) this.categoryNameRef.element);
        SpUtils.saveObject("SP_USER_INFO", "SP_USER_TAG", visitorBoObject);
        SpUtils.saveBoolean("SP_USER_INFO", "SP_REGISTER_STATE", true);
        EditDomainTagActivity editDomainTagActivity = this.activity;
        editDomainTagActivity.startActivity(new Intent(editDomainTagActivity, MainActivity.class));
        this.activity.finish();
    }
}
