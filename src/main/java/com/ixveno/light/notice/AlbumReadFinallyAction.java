/*
 * RxJava Action for doFinally on the album-read request. It hides the fragment's loading indicator
 * once the stream completes, errors or is disposed.
 */
package com.ixveno.light.notice;

import com.ixveno.lightlibrary.base.BaseFragment;

import io.reactivex.functions.Action;

final class AlbumReadFinallyAction implements Action
{
    final BaseFragment fragment;

    @Override
    public final void run() {
        if(fragment != null) fragment.dismissLoading();
    }

    AlbumReadFinallyAction(BaseFragment fragment)
    {
        this.fragment = fragment;
    }
}
