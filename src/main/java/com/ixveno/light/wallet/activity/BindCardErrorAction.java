/*
 * Error callback for the bank card bind request. Whatever the throwable, it shows the
 * request_error toast on the bind screen, which it reaches through the click listener that created
 * it.
 */
package com.ixveno.light.wallet.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BindCardErrorAction extends Lambda implements Function1
{
   
    final BindCardClickListener clickListener;

    /**
     * The untyped entry point casts its argument to Throwable and returns Unit, as Function1
     * requires. An argument of any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) 
    {
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) 
    {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.clickListener.activity.showToast(R.string.request_error, false);
    }

    BindCardErrorAction(BindCardClickListener clickListener) 
    {
        super(1);
        this.clickListener = clickListener;
    }
    
}
