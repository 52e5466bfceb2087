/*
 * Inflates a fixed layout and nothing else; it has no views bound, no data and no requests.
 */
package com.solbedor.yunzhuang.ui.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.yunzhuang.R;

public class MinePhotoFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to container to the fragment manager.
        return inflater.inflate(R.layout.fragment_mine_photo, container, false);
    }
}
