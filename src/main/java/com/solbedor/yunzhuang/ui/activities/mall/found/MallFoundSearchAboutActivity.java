/*
 * Shows a search page whose hint, stored history and destination depend on the "jump" extra: "0",
 * "1" and "2" select the home, goods or shop-square history DAO. initViews binds the views and
 * loads that DAO's history into searchResults, reversed. Only after that does it build the adapter
 * over the list. A search runs from the keyboard's search key or from the search button. It puts
 * the keyword at the front of the chips, saves it through the same DAO, opens the matching results
 * screen and finishes this page. The delete icon clears the stored history once the user confirms.
 */
package com.solbedor.yunzhuang.ui.activities.mall.found;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.yunzhuang.Helper.SearchGoodsDao;
import com.solbedor.yunzhuang.Helper.SearchHomeDao;
import com.solbedor.yunzhuang.Helper.ShopSquareDao;
import com.solbedor.yunzhuang.Helper.bean.ShopSquare;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.searchShopSquareAdapter;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.manager.AutoLineFeedLayoutManager;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商圈搜索 Activity
 */
public class MallFoundSearchAboutActivity extends BaseActivity {


    @BindView(R.id.rv_seller)
    CustomRecyclerView rv_seller;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_seller)
    LinearLayout llSeller;

    /**
     * History entries for the current jump type. initSearchData fills this list before initViews
     * hands it to the adapter.
     */
    private List<ShopSquare> searchResults;
    /**
     * Only the DAO that matches jumpType is created; the other two stay null. Every use below
     * therefore sits behind the same switch on jumpType.
     */
    private ShopSquareDao shopSquareDao;
    private SearchGoodsDao searchGoodsDao;
    private SearchHomeDao searchHomeDao;

    private searchShopSquareAdapter searchAdapter;

    private String keyword = "";
    /**
     * Set in initSearchData and never changed afterwards. performSearch and the delete dialog
     * switch on it to reach the DAO that was created for the same value.
     */
    private String jumpType = "0";

    //限制点击搜索的方法
    long lastSearchTime = 0;
    /**
     * 1000 ms. A keyboard search is accepted only when more than this has passed since the last
     * accepted one.
     */
    long searchIntervalMillis = 1 * 1000;

    private AlertView deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mf_search_shopsquare;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This must run first, because initSearchData already writes to etContent and llSeller.
        // initViews also needs the searchResults built by initSearchData before it creates the
        // adapter.
        ButterKnife.bind(this);
        initSearchData();
        initViews();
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化搜索数据
     */
    private void initSearchData() {
        // getExtras() is null when the intent carries no extras, so the opener must always pass
        // some. A missing "jump" key falls back to "0".
        jumpType = getIntent().getExtras().getString("jump", "0");
        searchResults = new ArrayList<>();
        switch (jumpType) {
            case "0"://首页搜索
                etContent.setHint("搜索用户、微影、美瞬、资讯");
                searchHomeDao = new SearchHomeDao(this);
                searchResults.addAll(searchHomeDao.getSearches());
                break;
            case "1"://商城搜索
                etContent.setHint("搜索您感兴趣的商品");
                searchGoodsDao = new SearchGoodsDao(this);
                searchResults.addAll(searchGoodsDao.getSearches());
                break;
            case "2"://商圈搜索
                // Jump type "2" keeps the hint set in the layout.
                shopSquareDao = new ShopSquareDao(this);
                searchResults.addAll(shopSquareDao.getShops());
                break;
            default:
                break;
        }
        Log.e("searchList", searchResults.toString());
        if (searchResults != null && searchResults.size() > 0) {
            // Reversed in place, so the chips show the entries in the opposite order to the one
            // the DAO returned. performSearch inserts new keywords at index 0, the front of this
            // order.
            Collections.reverse(searchResults);
            llSeller.setVisibility(View.VISIBLE);
        } else {
            llSeller.setVisibility(View.GONE);
        }
        onSearchDataLoaded();
    }

    /**
     * 初始化所有控件
     */
    private void initViews() {
        //初始化数据
        rv_seller.setLayoutManager(new AutoLineFeedLayoutManager());
        searchAdapter = new searchShopSquareAdapter(this, R.layout.item_mf_ssname, searchResults, jumpType);
        rv_seller.setAdapter(searchAdapter);

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击键盘搜索后执行此处代码
                    // Example: a search accepted at t=0 sets lastSearchTime to about 500, after
                    // the pause. A press at t=1300 gives a gap of 800, which is not over 1000, so
                    // it is ignored and still returns true.
                    long currentTime = System.currentTimeMillis();

                    //如果两次点击小于1000毫秒 不执行跳转
                    if (currentTime - lastSearchTime > searchIntervalMillis) {
                        // The check uses the trimmed text, but performSearch uses the untrimmed
                        // keyword field kept by the TextWatcher.
                        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                            performSearch();
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Updated even when the text was blank, so a blank press also starts a new
                        // one-second window.
                        lastSearchTime = System.currentTimeMillis();
                    }
                    return true;
                }
                return false;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyword mirrors the box on every edit. performSearch and the search button read
                // this field, not the EditText.
                keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 点击搜索之后 保存搜索历史
     * 根据条件执行逻辑
     */
    public void performSearch() {
        // Inserted at index 0 so the new keyword leads the reversed history. With an unknown
        // jumpType the keyword is only shown, not saved, before the page finishes.
        searchAdapter.addData(0, new ShopSquare(keyword));
        switch (jumpType) {
            case "0"://首页搜索
                searchHomeDao.saveSearch(keyword, "0");
                JumpUtil.openHomeSearch(this, keyword, 0);
                break;
            case "1"://商城搜索
                searchGoodsDao.saveSearch(keyword, 0);
                JumpUtil.openSearchMallGoods(this, keyword, 0);
                break;
            case "2"://商圈搜索
                shopSquareDao.saveShop(keyword);
                JumpUtil.openShopSquareSearch(this, keyword);
                break;
            default:
                break;
        }
        // Clearing the text fires afterTextChanged, which hides the close icon, before finish()
        // closes the page.
        keyword = "";
        etContent.setText(keyword);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_del, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                etContent.setText("");
                break;
            case R.id.iv_del://删除搜索历史记录
                if (deleteDialog == null) {
                    // Built on first use and reused after that. Its only button is delete, so
                    // position 0 means the user confirmed.
                    deleteDialog = new AlertView("确定要删除吗?", null,
                            getResources().getString(R.string.cancel), null,
                            new String[]{getResources().getString(R.string.delete)}, this,
                            AlertView.Style.Alert, (o, position) -> {
                        if (position == 0) {
                            switch (jumpType) {
                                case "0"://首页搜索
                                    searchHomeDao.clearSearches();
                                    break;
                                case "1"://商城搜索
                                    searchGoodsDao.clearSearches();
                                    break;
                                case "2"://商圈搜索
                                    shopSquareDao.clearShops();
                                    break;
                                default:
                                    break;
                            }
                            // Hides the history section once the stored history for this jump type
                            // has been cleared.
                            llSeller.setVisibility(View.GONE);
                        }
                    }).setCancelable(false);
                }
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                }
                break;
            case R.id.tv_search://搜索
                // Only an empty keyword is rejected here. There is no trim and no one-second
                // interval, unlike the keyboard path.
                if (!TextUtils.isEmpty(keyword)) {
                    performSearch();
                }
                break;
            default:
                break;
        }
    }

    private void onSearchDataLoaded() {
    }
}
