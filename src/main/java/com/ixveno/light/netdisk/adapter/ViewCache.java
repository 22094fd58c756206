/*
 * Looks up each child view by id once per parent and reuses the result on later calls.
 */
package com.ixveno.light.netdisk.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewCache
{
    // Child views are cached in a SparseArray kept as the parent view's tag
    @SuppressWarnings("unchecked")
    public static <T extends View> T get( View view, int id )
    {
        // The parent's tag must be unset or already this cache; any other tag object fails the
        // cast.
        SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();
        if( viewHolder == null )
        {
            viewHolder = new SparseArray<View>();
            view.setTag( viewHolder );
        }
        View childView = viewHolder.get( id );
        if( childView == null )
        {
            childView = view.findViewById( id );
            viewHolder.put( id, childView );
        }

        return (T)childView;
    }
}
