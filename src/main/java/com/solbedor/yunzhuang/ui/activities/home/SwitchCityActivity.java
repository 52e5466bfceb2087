/*
 * Lets the user pick a city, either from up to three recently chosen cities shown in a list header
 * or from a searchable, letter-indexed city list. initData binds the views and calls initViews,
 * which builds the list, the history header, the sticky-title decoration and the index bar. It
 * then fetches the history and the full city list, and every edit in the search box runs
 * searchCities again. Each result replaces searchResults and passes through refreshIndexData,
 * which feeds one shared sourceDatas list to the adapter, the IndexBar and the
 * SuspensionDecoration. Tapping a history city stores its coordinates in SPUtils, posts a
 * SwitchCityEvent with its district name and closes the screen.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.SwitchCityAdapter;
import com.solbedor.yunzhuang.api.Filter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.events.SwitchCityEvent;
import com.solbedor.yunzhuang.model.request.SearchCityListInfoBody;
import com.solbedor.yunzhuang.model.response.QueryHistoryCityInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：切换当前城市
 */
public class SwitchCityActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    /**
     * Shows searchResults below one header view, the history block. It is built with the initial
     * empty list and later fed through setNewData.
     */
    private SwitchCityAdapter adapter;
    /**
     * The same list object is handed to the SuspensionDecoration and the IndexBar.
     * refreshIndexData only appends to it, so callers clear it first to keep it equal to the
     * current results.
     */
    private List<BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private List<SearchCityListInfoBody> searchResults = new ArrayList<>();
    /**
     * Replaced by the server's list in loadHistoryCities. Indexes 0, 1 and 2 belong to the first,
     * second and third header buttons.
     */
    private List<QueryHistoryCityInfoBody> historyCities = new ArrayList<>();

    private SuspensionDecoration suspensionDecoration;
    /**
     * Wraps the history buttons. It stays hidden until a history response holds at least one city.
     */
    private ConstraintLayout headerLayout;
    private SuperTextView historyCityI;
    private SuperTextView historyCityII;
    private SuperTextView historyCityIII;

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. It must also run before
     * loadHistoryCities and searchCities, which write into the header views, adapter and
     * decoration created here.
     */
    private void initViews() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SwitchCityAdapter(this, R.layout.switch_city_item_layout, searchResults, Filter.SWITCH_CITY, 1);
        // Inflated against the RecyclerView's parent to get layout params, but not attached
        // (false), because the adapter adds it as its header.
        View headerView = getLayoutInflater().inflate(R.layout.switch_city_top_view, (ViewGroup) recyclerView.getParent(), false);

        headerLayout = headerView.findViewById(R.id.cl_headerMainLayout);
        // Hidden at first, so an empty history block never shows before the history request
        // answers.
        headerLayout.setVisibility(View.GONE);
        historyCityI = headerView.findViewById(R.id.st_historyCityI);
        historyCityII = headerView.findViewById(R.id.st_historyCityII);
        historyCityIII = headerView.findViewById(R.id.st_historyCityIII);

        // Each button reads historyCities at its own index at click time, so it uses whatever list
        // the last history response stored.
        historyCityI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are stored as strings by appending "", so a latitude of 30.5 is
                // saved as "30.5".
                SPUtils.getInstance().put("urban_center_latitude", historyCities.get(0).getLatitude() + "");
                SPUtils.getInstance().put("urban_center_longitude", historyCities.get(0).getLongitude() + "");
                final SwitchCityEvent event = new SwitchCityEvent();
                event.setCityName(historyCities.get(0).getDistrictName());
                // Posted before finish(), so the screen underneath receives the chosen district
                // name as this one closes.
                EventBus.getDefault().post(event);

                finish();
            }
        });

        historyCityII.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance().put("urban_center_latitude", historyCities.get(1).getLatitude() + "");
                SPUtils.getInstance().put("urban_center_longitude", historyCities.get(1).getLongitude() + "");
                final SwitchCityEvent event = new SwitchCityEvent();
                event.setCityName(historyCities.get(1).getDistrictName());
                EventBus.getDefault().post(event);

                finish();
            }
        });

        historyCityIII.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance().put("urban_center_latitude", historyCities.get(2).getLatitude() + "");
                SPUtils.getInstance().put("urban_center_longitude", historyCities.get(2).getLongitude() + "");
                final SwitchCityEvent event = new SwitchCityEvent();
                event.setCityName(historyCities.get(2).getDistrictName());
                EventBus.getDefault().post(event);

                finish();
            }
        });

        // The single header added here is why both the decoration and the index bar below are
        // given a header count of 1, which shifts list positions by one.
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        // Sticky group titles are 30dp tall with 15sp black text on white. applyDimension turns
        // these into pixels for the screen density, so at density 2.0 the title height is 60px.
        suspensionDecoration = new SuspensionDecoration(this, sourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, getResources().getDisplayMetrics()))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0F, getResources().getDisplayMetrics()))
                .setColorTitleBg(ColorUtils.getColor(R.color.white))
                .setColorTitleFont(getResources().getColor(android.R.color.black))
                .setHeaderViewCount(1);
        recyclerView.addItemDecoration(suspensionDecoration);
        // setNeedRealIndex(true) makes the bar show only the letters present in the data. The
        // layout manager lets a tapped letter scroll the list, with the one header taken into
        // account.
        mIndexBar.setNeedRealIndex(true)
                .setmLayoutManager(linearLayoutManager)
                .setHeaderViewCount(1);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is visible only while the box holds text.
                if (s.toString().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }

                // Runs on every edit, including the clear done by the delete icon, so emptying the
                // box loads the full list again.
                searchCities(s.toString());
            }
        });
    }

    /**
     * 用户当前切换城市历史记录
     */
    private void loadHistoryCities() {
        // The history is shown only on code 200. On any other code, or on an error, the header
        // keeps its current state, which is hidden at first.
        HttpClient.Builder.createRelease()
                .queryCityHistory(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.switchCityBody(SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<List<QueryHistoryCityInfoBody>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<List<QueryHistoryCityInfoBody>> listBaseInfo) {
                        if (listBaseInfo.getCode() == 200) {
                            if (listBaseInfo.getData().size() > 0) {
                                historyCities = listBaseInfo.getData();
                                // Only sizes 1 to 3 set any text. Unused slots become INVISIBLE
                                // rather than GONE, so they keep their space and the filled
                                // buttons stay in place.
                                switch (listBaseInfo.getData().size()) {
                                    case 1:
                                        historyCityI.setText(listBaseInfo.getData().get(0).getDistrictName());
                                        historyCityI.setVisibility(View.VISIBLE);
                                        historyCityII.setVisibility(View.INVISIBLE);
                                        historyCityIII.setVisibility(View.INVISIBLE);
                                        break;
                                    case 2:
                                        historyCityI.setText(listBaseInfo.getData().get(0).getDistrictName());
                                        historyCityII.setText(listBaseInfo.getData().get(1).getDistrictName());
                                        historyCityI.setVisibility(View.VISIBLE);
                                        historyCityII.setVisibility(View.VISIBLE);
                                        historyCityIII.setVisibility(View.INVISIBLE);
                                        break;
                                    case 3:
                                        historyCityI.setText(listBaseInfo.getData().get(0).getDistrictName());
                                        historyCityII.setText(listBaseInfo.getData().get(1).getDistrictName());
                                        historyCityIII.setText(listBaseInfo.getData().get(2).getDistrictName());
                                        historyCityI.setVisibility(View.VISIBLE);
                                        historyCityII.setVisibility(View.VISIBLE);
                                        historyCityIII.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }

                                headerLayout.setVisibility(View.VISIBLE);
                            } else {
                                headerLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sorts searchResults in place through the IndexBar's data helper and passes them to the
     * adapter. It then appends them to sourceDatas, so the index letters and the sticky titles
     * line up with the rows. Without the clear done by the callers, results from earlier searches
     * would pile up in sourceDatas.
     */
    private void refreshIndexData() {
        mIndexBar.getDataHelper().sortSourceDatas(searchResults);
        adapter.setNewData(searchResults);
        sourceDatas.addAll(searchResults);
        mIndexBar.setmSourceDatas(sourceDatas).invalidate();
        suspensionDecoration.setmDatas(sourceDatas);
    }

    @OnClick({R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which hides the icon and reloads the
                // full list.
                etSearch.setText("");
                break;
        }
    }

    /**
     * An empty keyword asks for the full list with a body built from the user id. Any other
     * keyword sends a keyword body. On code 200 both paths clear sourceDatas, replace
     * searchResults and refresh the list.
     */
    private void searchCities(String city) {
        if (TextUtils.isEmpty(city)) {
            HttpClient.Builder.createRelease()
                    .searchCityList(
                            SPUtils.getInstance().getString("token"),
                            JsonUtils.friendsMemberOnlyBody(SPUtils.getInstance().getString("user_id")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<List<SearchCityListInfoBody>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registers the request with replaceDisposable, while the history
                            // request uses addDisposable.
                            replaceDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo<List<SearchCityListInfoBody>> listBaseInfo) {
                            if (listBaseInfo.getCode() == 200) {
                                if (sourceDatas.size() > 0) {
                                    sourceDatas.clear();
                                }
                                searchResults = listBaseInfo.getData();
                                refreshIndexData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("网络异常，请稍后重试");
                        }

                        @Override
                        public void onComplete() {}
                    });
        } else {
            HttpClient.Builder.createRelease()
                    .searchCityList(SPUtils.getInstance().getString("token"), JsonUtils.friendsKeywordBody(city))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseInfo<List<SearchCityListInfoBody>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            replaceDisposable(d);
                        }

                        @Override
                        public void onNext(BaseInfo<List<SearchCityListInfoBody>> listBaseInfo) {
                            if (listBaseInfo.getCode() == 200) {
                                if (sourceDatas.size() > 0) {
                                    sourceDatas.clear();
                                }
                                searchResults = listBaseInfo.getData();
                                refreshIndexData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When a keyword search fails, the list is emptied so rows from an
                            // earlier keyword do not stay on screen. A failed full-list request
                            // only shows the toast.
                            sourceDatas.clear();
                            searchResults = new ArrayList<>();
                            refreshIndexData();
                            ToastUtils.showShort("网络异常，请稍后重试");
                        }

                        @Override
                        public void onComplete() {}
                    });
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_switch;
    }

    @Override
    protected boolean isContentFullScreen() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to come first, because initViews and both requests use the bound views.
        ButterKnife.bind(this);
        setTitleBold("定位城市", true);

        initViews();
        loadHistoryCities();
        // The box is empty on first open, so this first call loads the full list. setText is not
        // called, so the text watcher does not fire a second request.
        searchCities(etSearch.getText().toString().trim());
    }
}
