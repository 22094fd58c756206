/*
 * Full-screen dialog that lists bound accounts page by page from WalletRepository, with lastId as
 * the paging cursor. The toolbar, bind, unbind, row-click and load-more views each get a listener
 * object that receives this dialog. Those listeners reach back through the package-level accessors
 * to the adapter, the selection callback, the cursor and the activity. onCreate wires everything
 * before requesting the first page.
 */
package com.ixveno.light.wallet.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.MyCardListBean;
import com.ixveno.light.wallet.WalletRepository;
import com.ixveno.light.wallet.activity.GetCashActivity;
import com.ixveno.light.wallet.adapter.GetCashTypeAdapter;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Full-screen picker of the account to withdraw to, with entries to bind an Alipay account or a
 * bank card (personal type 1 or institution) and to unbind one.
 */
public final class GetCashTypePopupDialog extends Dialog {
    private final GetCashActivity activity;
    private final int type;
    private final Function1<? super MyCardListBean.MyCardBO, Unit> onCardSelected;
    /**
     * Created through the factory on the first getMAdapter call and reused after that.
     */
    private final Lazy<GetCashTypeAdapter> mAdapter = LazyKt.lazy(GetCashTypeAdapterFactory.INSTANCE);
    /**
     * Starts at 0 for the first request and changes only through setLastId.
     */
    private int lastId;

    public GetCashTypePopupDialog(GetCashActivity activity, int type, Function1<? super MyCardListBean.MyCardBO, Unit> onCardSelected) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
        this.type = type;
        this.onCardSelected = onCardSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_cash_type);
        // Set after setContentView so the window fills the screen whatever size the dialog style
        // gives it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TopToolbar) findViewById(ViewIds.toolbar)).setClickListerer(new GetCashTypeToolbarListener(this));
        findViewById(R.id.tv_bind_bank).setOnClickListener(new GetCashTypeBindBankListener(this));
        findViewById(R.id.tv_bind_pay).setOnClickListener(new GetCashTypeBindPayListener(this));
        findViewById(R.id.tv_break).setOnClickListener(new BreakConnectListener(this));
        getMAdapter().setOnItemClickListener(new GetCashTypeItemClickListener(this));
        getMAdapter().setOnLoadMoreListener(new GetCashTypeLoadMoreListener(this));
        ((RecyclerView) findViewById(ViewIds.list)).setAdapter(getMAdapter());
        // Requested only after the adapter is attached and its listeners are set, so the first
        // results have a list to go into.
        getDesensitization();
    }

    /**
     * Loads the next page of bound accounts, shown masked.
     */
    final void getDesensitization() {
        // Sends the current lastId. Moving the cursor forward is left to whoever calls setLastId.
        WalletRepository.INSTANCE.getMyCardList(lastId, new CardListCallback(this), new GetCashTypeLoadErrorHandler(this));
    }

    /**
     * Unbinding is offered only when some account is bound.
     */
    final void updateCardList(List<MyCardListBean.MyCardBO> cards) {
        // A null list throws NullPointerException here.
        findViewById(R.id.tv_break).setVisibility(cards.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public final GetCashActivity getActivity() {
        return activity;
    }

    public final int getType() {
        return type;
    }

    final Function1<? super MyCardListBean.MyCardBO, Unit> getOnCardSelected() {
        return onCardSelected;
    }

    final GetCashTypeAdapter getMAdapter() {
        return mAdapter.getValue();
    }

    final int getLastId() {
        return lastId;
    }

    final void setLastId(int lastId) {
        this.lastId = lastId;
    }
}
