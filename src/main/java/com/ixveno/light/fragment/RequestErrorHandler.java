/*
 * Handles a failed user info request for MineFragment by stopping the pull-to-refresh spinner and
 * showing a generic request-error toast, returning Unit as a one-argument Kotlin function.
 */
package com.ixveno.light.fragment;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RequestErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final MineFragment fragment;

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        // refresh_layout must be found in the cached view lookup; a null result throws before the
        // spinner stops or the toast shows.
        AutoSwipeRefreshLayout refresh_layout = (AutoSwipeRefreshLayout) this.fragment._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refresh_layout, "refresh_layout");
        refresh_layout.setRefreshing(false);
        this.fragment.showToast(R.string.request_error, false);
        return Unit.INSTANCE;
    }

    RequestErrorHandler(MineFragment mineFragment) {
        // Arity 1 matches Function1.
        super(1);
        this.fragment = mineFragment;
    }
}
