/*
 * Shows a static layout with no logic of its own: the fragment inflates fragment_blank when its
 * view is created and attaches nothing to it.
 */
package com.ixveno.light.group.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixveno.light.R;

public class BlankFragment extends Fragment {

    /**
     * Passes false so the inflated view is not attached to the container here, because the
     * fragment manager adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        return view;
    }
}
