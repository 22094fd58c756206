/*
 * Builds a fresh RechargeAdapter on each invoke for the charge screen's package list. Items with
 * id -1 bind to the custom-amount layout with an editable field. Every other item binds to a fixed
 * package showing price and coin amount, both stored in hundredths. The custom item attaches a
 * RechargeAmountWatcher, which reaches the activity through the provider to write typed amounts
 * into the bean and toggle the charge button.
 */
package com.ixveno.light.wallet.activity;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean;
import com.ixveno.light.im.DecimalInputFilter;
import com.ixveno.lightlibrary.base.BaseAdapter;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 适配器
 */
final class RechargeAdapterProvider extends Lambda<BaseAdapter<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO, BaseViewHolder>>
		implements Function0<BaseAdapter<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO, BaseViewHolder>> {
	/**
	 * The activity whose views RechargeAmountWatcher reads and enables through
	 * adapter.provider.activity.
	 */
	final WalletChargeActivity activity;

	@Override
	public final BaseAdapter<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO, BaseViewHolder> invoke() {
		return new RechargeAdapter();
	}

	final class RechargeAdapter extends BaseAdapter<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO, BaseViewHolder> {
		final RechargeAdapterProvider provider = RechargeAdapterProvider.this;
		/**
		 * The three formats are chosen by how divisible the hundredths value is, so shown amounts
		 * carry no trailing zeros.
		 */
		private final DecimalFormat intFormat = new DecimalFormat("0");
		private final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
		private final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

		{
			// Runs in the instance initializer so both item types are registered before any row is
			// bound.
			initItemTypes();
		}

		private final void initItemTypes() {
			// The delegate must be set first; otherwise getMultiTypeDelegate may return null and
			// both addItemType calls are skipped. Types 0 and 1 match what
			// RechargeItemTypeDelegate returns.
			this.setMultiTypeDelegate(new RechargeItemTypeDelegate());
			BaseMultiTypeDelegate<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO> delegate = this.getMultiTypeDelegate();
			if (delegate != null) {
				delegate.addItemType(0, R.layout.wallet_package_item);
			}

			delegate = this.getMultiTypeDelegate();
			if (delegate != null) {
				delegate.addItemType(1, R.layout.wallet_package_other_item);
			}

		}

		protected void convert(BaseViewHolder helper, RechargeSetMealAndWalletInfoBean.RechargeSetMealBO
				item) {
			Intrinsics.checkParameterIsNotNull(helper, "helper");
			if (item != null) {
				if (item.getId() == -1) {
					((ConstraintLayout) helper.getView(R.id.cl_package)).setSelected(item.isSelected());
					helper.setVisible(R.id.tv_other, !item.isSelected());
					helper.setVisible(R.id.tv_rmb, item.isSelected());
					helper.setVisible(R.id.tv_tb, item.isSelected());
					helper.setVisible(R.id.et_tb, item.isSelected());
					EditText etTb = (EditText) helper.getView(R.id.et_tb);
					if (item.isSelected()) {
						// Posting defers the focus work to the view's message queue, so it runs
						// after this bind has finished.
						etTb.post(new FocusEditTextRunnable(etTb, this,
								helper, item));
					}

					// setFilters replaces the filter array, so rebinding does not stack
					// DecimalInputFilter instances.
					etTb.setFilters(new InputFilter[]{new DecimalInputFilter()});
					// A recycled EditText keeps the previous bind's watcher in a tag keyed by
					// R.id.et_tb. It is removed first so edits do not also reach an earlier item's
					// bean and watchers do not pile up.
					Object oldWatcher = etTb.getTag(R.id.et_tb);
					if (oldWatcher instanceof TextWatcher) {
						etTb.removeTextChangedListener((TextWatcher) oldWatcher);
					}
					TextWatcher watcher = new RechargeAmountWatcher(item, this, helper,
							item);
					etTb.setTag(R.id.et_tb, watcher);
					etTb.addTextChangedListener(watcher);
				} else {
					((TextView) helper.getView(R.id.tv_discount)).setVisibility(View.GONE);
					// Worked example: a price of 1200 gives "￥12", 1250 gives "￥12.5", and 1234
					// gives "￥12.34".
					if (item.getPrice() % 100 == 0) {
						helper.setText(R.id.tv_rmb, '￥' + this.intFormat.format(item.getPrice() / (float)100));
					} else if (item.getPrice() % 10 == 0) {
						helper.setText(R.id.tv_rmb, '￥' + this.oneDecimalFormat.format(item.getPrice() / (float)100));
					} else {
						helper.setText(R.id.tv_rmb, '￥' + this.twoDecimalFormat.format(item.getPrice() / (float)100));
					}

					SpannableStringBuilder sbTb;
					// The coin amount follows the same hundredths rule, e.g. 5000 gives "50T币"
					// before the unit is shrunk.
					if (item.getCoin_amount() % 100 == 0) {
						sbTb = new SpannableStringBuilder(this.intFormat.format(item.getCoin_amount() / (float)100) + "T币");
					} else if (item.getCoin_amount() % 10 == 0) {
						sbTb = new SpannableStringBuilder(this.oneDecimalFormat.format(item.getCoin_amount() / (float)100) + "T币");
					} else {
						sbTb = new SpannableStringBuilder(this.twoDecimalFormat.format(item.getCoin_amount() / (float)100) + "T币");
					}

					// Shrinks the two-character "T币" unit to 13dp.
					sbTb.setSpan(new AbsoluteSizeSpan(13, true), sbTb.length() - 2, sbTb.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					helper.setText(R.id.tv_tb, sbTb);
					CharSequence title = item.getTitle();
					// A null or empty title leaves tv_discount hidden; any non-empty title shows
					// it with that text.
					int hasTitle = (title != null ? title.length() : 0) > 0 ? 1 : 0;
					if (hasTitle != 0) {
						((TextView) helper.getView(R.id.tv_discount)).setVisibility(View.VISIBLE);
						((TextView) helper.getView(R.id.tv_discount)).setText(item.getTitle());
					}

					((ConstraintLayout) helper.getView(R.id.cl_package)).setSelected(item.isSelected());
				}
			}

		}
	}

	RechargeAdapterProvider(WalletChargeActivity activity) {
		// The 0 passed to Lambda is the arity of Function0.
		super(0);
		this.activity = activity;
	}
}
