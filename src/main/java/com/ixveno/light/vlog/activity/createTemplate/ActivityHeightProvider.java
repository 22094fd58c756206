/*
 * Kotlin no-argument function object that reports the screen height ScreenUtils gives for the held
 * activity.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityHeightProvider extends Lambda implements Function0
{
    final EffortOneDayActivity activity;
    
    ActivityHeightProvider(final EffortOneDayActivity activity) 
    {
        super(0);
        this.activity = activity;
    }
    
    /**
     * The int from getHeight is boxed to an Integer because Function0.invoke returns Object.
     */
    @Override
    public Object invoke() 
    {
        return getHeight();
    }
    
    public final int getHeight() 
    {
        return ScreenUtils.getHeight(this.activity);
    }
}
