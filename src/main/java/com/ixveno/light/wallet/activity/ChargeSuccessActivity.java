package com.ixveno.light.wallet.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \r2\u00020\u0001:\u0001\rB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0015J\b\u0010\f\u001a\u00020\tH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/ixveno/light/wallet/activity/ChargeSuccessActivity;",
        "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "balance", "", "chargeSum", "getTag", "", "onCreate", "",
        "arg0", "Landroid/os/Bundle;", "parserIntent", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class ChargeSuccessActivity
        extends BaseActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private HashMap _$_findViewCache;
    private double balance;
    private double chargeSum;

    private final void loadArguments() {
        this.balance = this.getIntent().getDoubleExtra("balance", 0.0);
        this.chargeSum = this.getIntent().getDoubleExtra("chargeSum", 0.0);
    }

    @Override
    public String getTag() {
        return "\u5145\u503c\u6210\u529f";
    }

    @SuppressLint(value={"StringFormatMatches"})
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.charge_success_activity);
        this.loadArguments();
        ((TextView) this._$_findCachedViewById(ViewIds.tv_complete)).setOnClickListener(new ChargeSuccessCloseListener(this));
        TextView tv_charge_sum = (TextView) this._$_findCachedViewById(ViewIds.tv_charge_sum);
        Intrinsics.checkExpressionValueIsNotNull(tv_charge_sum, "tv_charge_sum");
        tv_charge_sum.setText((CharSequence) new DecimalFormat("0.00").format(this.chargeSum));
        TextView tv_wallet_sum = (TextView) this._$_findCachedViewById(ViewIds.tv_wallet_sum);
        Intrinsics.checkExpressionValueIsNotNull(tv_wallet_sum, "tv_wallet_sum");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String value = this.getString(R.string.str_wallet_sum);
        Intrinsics.checkExpressionValueIsNotNull(value, "getString(R.string.str_wallet_sum)");
        Object[] objectArray = new Object[]{this.balance / 100.0};
        value = String.format(value, Arrays.copyOf(objectArray, objectArray.length));
        Intrinsics.checkExpressionValueIsNotNull(value, "java.lang.String.format(format, *args)");
        tv_wallet_sum.setText(value);
        UserDaoImpl userDaoImpl = UserDaoImpl.getInstance();
        BaseApplication baseApplication = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
        User user = userDaoImpl.getUserById(baseApplication.getUid());
        if (user != null) {
            ImageLoadUtils.loadRoundImageView(this, user.getAvatar(), (ImageView) this._$_findCachedViewById(ViewIds.iv_avatar), (int) DensityUtils.dp2px(23.0f));
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View cachedView = (View) this._$_findViewCache.get(n);
        View view = cachedView;
        if (cachedView == null) {
            view = this.findViewById(n);
            this._$_findViewCache.put(n, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context, double chargeSum, double balance) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ChargeSuccessActivity.class);
            intent.putExtra("chargeSum", chargeSum);
            intent.putExtra("balance", balance);
            context.startActivity(intent);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
