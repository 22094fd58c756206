/*
 * Lists the user's bound accounts in a paged list and unbinds them through WalletRepository.
 * onCreate wires the toolbar, item child clicks and load-more to small listener classes, then
 * fetches the first page. Later loads reuse requestData, which sends the current tailId.
 */
package com.ixveno.light.wallet.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.MyCardListBean;
import com.ixveno.light.wallet.WalletRepository;
import com.ixveno.light.wallet.adapter.AccountNumberAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 解除绑定: my bound withdrawal accounts; unbinding one asks for an SMS code first.
 */
public final class BreakConnectActivity extends BaseActivity {
    /**
     * The adapter is built by the factory on the first getMAdapter call, which onCreate makes
     * before the list is wired.
     */
    private final Lazy<AccountNumberAdapter> mAdapter = LazyKt.lazy(AccountNumberAdapterFactory.INSTANCE);
    private int tailId;

    final AccountNumberAdapter getMAdapter() {
        return mAdapter.getValue();
    }

    final int getTailId() {
        return tailId;
    }

    final void setTailId(int tailId) {
        this.tailId = tailId;
    }

    @Override
    public String getTag() {
        return "解除绑定";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_connect);
        ((TopToolbar) findViewById(ViewIds.toolbar)).setClickListerer(new BreakConnectToolbarListener(this));
        getMAdapter().setOnItemChildClickListener(new BreakConnectItemClickListener(this));
        getMAdapter().setOnLoadMoreListener(new BreakConnectLoadMoreListener(this));
        ((RecyclerView) findViewById(ViewIds.list)).setAdapter(getMAdapter());
        requestData();
    }

    final void requestData() {
        // Success goes to MyCardLoadHandler and errors go to the load-more error handler. tailId
        // starts at 0 and changes only through setTailId.
        WalletRepository.INSTANCE.getMyCardList(tailId, new MyCardLoadHandler(this), new BreakConnectLoadMoreErrorHandler(this));
    }

    final void unbindCard(MyCardListBean.MyCardBO card, int position) {
        // Only the card id goes to the repository. The position goes to the success handler along
        // with the activity.
        WalletRepository.INSTANCE.breakBankCard(card.getId(), new UnbindSuccessHandler(this, position), new UnbindFailureHandler(this));
    }
}
