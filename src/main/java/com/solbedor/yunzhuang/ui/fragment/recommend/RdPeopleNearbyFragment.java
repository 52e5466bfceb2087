/*
 * Inflates fragment_rd_people_nearby into the container without attaching it and returns it, with
 * no further behaviour.
 */
package com.solbedor.yunzhuang.ui.fragment.recommend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.R;

public class RdPeopleNearbyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         return inflater.inflate(R.layout.fragment_rd_people_nearby,container,false);
    }
}
