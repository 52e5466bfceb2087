/*
 * Search screen: it reads a starting keyword and tab position from the intent extras and shows a
 * HomeSearchFragment built from them. Every edit of the search box, and every press of the search
 * button with a non-empty keyword, posts the text as a SearchHomeContentEvent on the default
 * EventBus. HomeSearchTypeEvents received from the bus set the search type, which is saved with
 * the keyword in the search-history dao when search is pressed. initViews registers with the bus
 * and binds views before the other setup steps, and onDestroy unregisters.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.yunzhuang.Helper.SearchHomeDao;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.base.BaseActivity;
import com.solbedor.yunzhuang.model.events.HomeSearchTypeEvents;
import com.solbedor.yunzhuang.model.events.SearchHomeContentEvent;
import com.solbedor.yunzhuang.ui.fragment.home.HomeSearchFragment;
import com.solbedor.yunzhuang.util.KeybordUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * 搜索关键字
     */
    private String keyword = "";
    /**
     * Stays "0" until a HomeSearchTypeEvents arrives, and is stored next to each saved keyword.
     */
    private String searchType = "0";
    /**
     * Tab index taken from the "position" extra and handed to the fragment's constructor.
     */
    private int position = 0;
    /**
     * 搜索历史管理dao
     */
    private SearchHomeDao searchDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }


    /**
     * A missing extras bundle leaves keyword "" and position 0, so the fragment starts with an
     * empty query on the first tab.
     */
    private void initSearchContent(){

        etContent.setHint("搜索用户、微影、美瞬、资讯");
        Bundle extras = getIntent().getExtras();
        if(null != extras) {

            keyword = extras.getString("name","");
            position=extras.getInt("position", 0);
            // The text watcher is added after this method runs, so filling in the starting keyword
            // here posts no search event.
            etContent.setText(""+keyword);

        }

        searchDao = new SearchHomeDao(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out anything already in the container, so only one search fragment is
        // hosted at a time.
        fragmentTransaction.replace(R.id.fm_lithography, new HomeSearchFragment(position,keyword));
        fragmentTransaction.commit();

    }

    /**
     * Each edit updates keyword and posts it at once, including when the box is cleared, which
     * posts an empty string.
     */
    private  void addSearchWatcher(){
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                postSearchContent(keyword);
            }

        });


    }

    /**
     * Runs on the main thread whatever thread posted the event, and only keeps the type as a
     * string for the next saveSearch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchEvent(HomeSearchTypeEvents event) {
        Log.e("xyz>>> SearchHome pos", event.getSearchtype() + "");
        searchType = event.getSearchtype() + "";

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard that initViews opened, using etContent's window.
        KeybordUtil.hideKeyboard(etContent, HomeSearchActivity.this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty box saves nothing and posts nothing; a non-empty keyword is written to
                // history first, then posted again even though the watcher already posted it.
                if (!TextUtils.isEmpty(keyword)) {
                    // 这里添加搜索历史
                    searchDao.saveSearch(keyword,searchType);
                    // 动态更新到搜索 内容
                    postSearchContent(keyword);
                }
                break;
        }

    }

    /**
     * 通知添加了新的搜索内容
     */
    private void postSearchContent(String searchWords){
            SearchHomeContentEvent event = new SearchHomeContentEvent();
             event.setSearchContent("" + searchWords);
            EventBus.getDefault().post(event);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registers before the fragment is created so type events are received from the start.
        // ButterKnife.bind must come before any use of etContent below.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        etContent.setFocusable(true);
        // Focus is moved to the search box before the soft keyboard is toggled open, so typing
        // goes straight into it.
        etContent.requestFocus();
        etContent.performContextClick();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//显示键盘
        //业务内容的实现
        initSearchContent();
        // Called after initSearchContent, so the extras keyword set there is not posted as an
        // edit.
        addSearchWatcher();

    }




}
