/*
 * Lists nearby places from the AMap POI search so the user can pick where a dynamic was posted.
 * First setup, every change to the search box and every pull-down refresh each call searchPoi.
 * searchPoi starts an asynchronous search, and its answer arrives in onPoiSearched. That callback
 * drops an answer whose keyword is no longer in the box; otherwise it fills the adapter or shows
 * the empty view.
 */
package com.solbedor.yunzhuang.ui.activities.community.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.DySelectLocationAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import java.util.List;

/**
 * 所在位置: places around the last stored location, narrowed by the typed keyword. A tap on a row
 * posts DySelectLocationName and closes this screen (see DySelectLocationAdapter).
 */
public class DySelectLocationActivity extends BaseNormalTitleActivity implements PoiSearch.OnPoiSearchListener {

    private EditText etSearch;
    private CustomRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private DySelectLocationAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        // Reuses the fans screen layout for its search box, delete icon, refresh layout and list.
        return R.layout.activity_mine_fans;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleBold("所在位置", true);
        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        etSearch.setHint("搜索附近位置");
        // Clearing the text fires afterTextChanged, so the delete icon also reruns the search with
        // an empty keyword.
        findViewById(R.id.iv_delete).setOnClickListener(v -> etSearch.setText(""));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke starts its own search with no delay between them, so several can
                // be in flight; the keyword check in onPoiSearched decides which answer is shown.
                searchPoi();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first search fills it.
        adapter = new DySelectLocationAdapter(R.layout.dy_select_item_layout, null, this);
        recyclerView.setAdapter(adapter);
        // One search answers the whole list: pull-down repeats it and there is no load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            searchPoi();
            // finishRefresh(500) ends the pull animation after a fixed delay, not when the search
            // answers.
            layout.finishRefresh(500);
        });
        searchPoi();
    }

    /*
     * 进行高德关键字搜索
     * */
    private void searchPoi() {
        String key = etSearch.getText().toString().trim();
        // The empty second and third arguments leave city and type unset, so only the keyword and
        // the bound below narrow the search.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        // At most 30 places come back, and only this one page is ever asked for.
        query.setPageSize(30);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The coordinates are the ones the location listeners store; without them the search is
        // not bounded to the surroundings.
        String latitude = SPUtils.getInstance().getString("latitude");
        String longitude = SPUtils.getInstance().getString("longitude");
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // The radius is 10000 metres around the stored point; parseDouble throws if either
            // stored string is not a number.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude)), 10000));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A search for an older keyword than the box holds leaves the list as it is.
        if (poiResult != null && !etSearch.getText().toString().trim().equals(poiResult.getQuery().getQueryString())) {
            return;
        }
        // A failure code and a null result both end in the empty view, the same as a search that
        // found no places.
        List<PoiItem> pois = (i == AMapException.CODE_AMAP_SUCCESS && poiResult != null) ? poiResult.getPois() : null;
        if (pois != null && pois.size() > 0) {
            recyclerView.showContentView();
            adapter.setNewData(pois);
        } else {
            // Clearing the data drops an earlier keyword's places along with showing the empty
            // message.
            adapter.setNewData(null);
            recyclerView.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，附近暂无位置！");
            recyclerView.showEmptyView();
        }
    }

    /**
     * Single-item lookups are not used by this screen.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
