/*
 * Supplies the charge screen's WalletChargeViewModel through a ViewModelProvider scoped to the
 * activity, so repeated invoke calls for one activity return the same instance. ViewModelFactory
 * receives the activity, the view-model class and the WalletChargeView interface.
 */
package com.ixveno.light.wallet.activity;

import androidx.lifecycle.ViewModelProvider;

import com.ixveno.light.wallet.mvvm.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WalletChargeViewModelProvider extends Lambda<WalletChargeViewModel> implements Function0<WalletChargeViewModel> {
	final WalletChargeActivity activity;

	WalletChargeViewModelProvider(WalletChargeActivity activity) {
		super(0);
		this.activity = activity;
	}

	public final WalletChargeViewModel invoke() {
		return (WalletChargeViewModel) (new ViewModelProvider(this.activity, (new
				ViewModelFactory(this.activity, WalletChargeViewModel.class,
						WalletChargeView.class)))).get(WalletChargeViewModel.class);
	}
}
