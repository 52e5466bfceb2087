/*
 * Shows a static screen: the fragment only inflates the fragment_special_column layout into the
 * container, without attaching it, and has no state, data loading or listeners.
 */
package com.solbedor.yunzhuang.ui.fragment.find.information;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.R;

/**
 * 信息碎片
 */
public class SpecialColumnFragment extends Fragment {

    public SpecialColumnFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_special_column, container, false);
    }

}
