/*
 * On a debounced click, reads four text fields from the bind-card screen and passes them to
 * WalletRepository.bindBankCard. BindCardSuccessAction and BindCardErrorAction handle the outcome.
 * When the network is down only a toast is shown and no request is made.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.EditText;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.wallet.WalletRepository;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class BindCardClickListener extends DebouncedClickListener
{
    
    final BindBankCardActivity activity;

    BindCardClickListener(BindBankCardActivity activity) 
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) 
    {
        
        if (!SystemUtils.isNetworkAvailable()) 
        {
            this.activity.showToast(R.string.net_error, false);
            
        } 
        else 
        {
            // Values are read exactly as typed, with no trimming or emptiness check here, so blank
            // fields reach the repository as empty strings.
            WalletRepository repository = WalletRepository.INSTANCE;
            EditText input = (EditText)this.activity.findViewById(ViewIds.et_card_user);
            Intrinsics.checkExpressionValueIsNotNull(input, "et_card_user");
            String userNameString = input.getText().toString();
            // One EditText variable is reused for each field. Each lookup is checked for null
            // before its text is read, and a view id missing from the layout throws at that point.
            input = (EditText)this.activity.findViewById(ViewIds.et_bank_card_number);
            Intrinsics.checkExpressionValueIsNotNull(input, "et_bank_card_number");
            String cardNumString = input.getText().toString();
            input = (EditText)this.activity.findViewById(ViewIds.et_bank_name);
            Intrinsics.checkExpressionValueIsNotNull(input, "et_bank_name");
            String bankNameString = input.getText().toString();
            input = (EditText)this.activity.findViewById(ViewIds.et_bank_create_name);
            Intrinsics.checkExpressionValueIsNotNull(input, "et_bank_create_name");
            // After the leading 2, the argument order is user name, card number, bank name, then
            // the fourth field's text, which is read inline.
            repository.bindBankCard(2, userNameString, cardNumString, bankNameString, input.getText().toString(), new BindCardSuccessAction(this), new BindCardErrorAction(this));
        }
    }
    
}
