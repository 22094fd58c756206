/*
 * Abstract base fragment on RxFragment that caches the host activity, can register with EventBus,
 * and builds a loading dialog lazily. Registration happens in onViewCreated and is undone in
 * onDestroyView, so it follows the view's lifetime rather than the fragment's. Toasts are posted
 * to the host's UI thread only while the fragment is attached. onDestroy dismisses the dialog if
 * it is showing.
 */
package com.ixveno.lightlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.NomsgLoadingDialog;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {

    /**
     * Set in onAttach from getActivity. Nothing here clears it on detach.
     */
    public Activity activity;
    private NomsgLoadingDialog loadingDialog;


    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public abstract String getFragmentTag();

    /**
     * Subclasses return true to register in onViewCreated and unregister in onDestroyView.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage<?> eventMessage) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage<?> eventMessage) {

    }

    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }


    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


    public void onDestroyView() {
        if (isRegisteredEventBus()) {
            EventBusHelper.unregister(this);
        }
        super.onDestroyView();
    }


    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    public void onResume() {
        super.onResume();
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (isRegisteredEventBus()) {
            EventBusHelper.register(this);
        }
    }


    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * The dialog is built only while the fragment is attached. If it is detached and no dialog
     * exists yet, the call does nothing. The cancelable flag is fixed by the first call that
     * builds the dialog.
     */
    public void showLoading(boolean cancelable) {
        if (loadingDialog == null && getActivity() != null) {
            NomsgLoadingDialog loadingDialog = new NomsgLoadingDialog(getActivity());
            this.loadingDialog = loadingDialog;
            loadingDialog.setCancelable(cancelable);
            this.loadingDialog.setCanceledOnTouchOutside(cancelable);
            // Cancelling goes through DialogCancelListener, which is given this fragment.
            this.loadingDialog.setOnCancelListener(new DialogCancelListener(this));
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Skipped when the fragment is detached, because getActivity then returns null.
     */
    public void showToast(final int message, boolean isERROR) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FragmentToastIntTask(this, message, isERROR));
        }
    }

    public void showToast(final String message, boolean isERROR) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new FragmentToastStringTask(this, message, isERROR));
        }
    }
}
