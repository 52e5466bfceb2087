/*
 * Shows a month calendar and a list of trip routes for one selected day, for the user whose id is
 * stored under "friend_id" in SPUtils. createContentView inflates and binds the layout. loadData
 * then builds the list adapter, works out today's date and asks the server for today's routes and
 * for the days of this month that have routes. Each date picked in the calendar repeats both
 * requests for that day and month. Both requests send the stored "token", run on the io scheduler,
 * hand results to the main thread and register their Disposable through addDisposable.
 */
package com.solbedor.yunzhuang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.haibin.calendarview.CalendarView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.TravelLogListAdapter;
import com.solbedor.yunzhuang.base.NewBaseFragment;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.RouteAggrInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelLogFragment extends NewBaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    /**
     * Label for the selected day, in the form month月day号. It is also clickable and opens a date
     * picker.
     */
    @BindView(R.id.st_day)
    SuperTextView stDay;
    @BindView(R.id.st_month)
    SuperTextView stMonth;
    @BindView(R.id.st_year)
    SuperTextView stYear;
    /**
     * Year and month currently shown. They are set by setupViews, by loadData, by onCalendarSelect
     * and, for the month only, by the left arrow.
     */
    private int curYear;
    private int curMonth;
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    /**
     * Set in createContentView and released in onDestroyView.
     */
    Unbinder binder;
    private TravelLogListAdapter adapter;
    private int[] schemeColors = new int[]{R.color.color_1CB3CA, R.color.color_1CB3CA};
    /**
     * The state bundle from onCreate, kept so setupViews can pass it to the adapter later.
     */
    private Bundle savedState;
    /**
     * Rows last shown in the list. Each response replaces the whole list instead of adding to it.
     */
    private List<RouteAggrInfoBody.RouteVOListBean> routeList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for setupViews, which loadData runs after onCreate has returned.
        this.savedState = savedInstanceState;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_travel_log, container, false);
        // Binding here, before any of the bound fields are read, is needed because loadData and
        // the listeners all use stDay, the calendar and the recycler view.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 查询游记
     *
     * @param time 日期
     */
    private void loadRoutes(String time) {
        // The result is observed on the main thread, so the adapter and placeholder can be touched
        // directly. Errors clear the list and show the placeholder.
        HttpClient.Builder.createRelease()
                .queryFriendRouteAggr(SPUtils.getInstance().getString("token"),
                        JsonUtils.routeTravelDateBody(SPUtils.getInstance().getString(
                                "friend_id"), time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<RouteAggrInfoBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<RouteAggrInfoBody> value) {
                        // Only code 200 counts as success, and the server's route list then
                        // replaces the adapter data. Any other code shows the server message and
                        // the placeholder view and leaves the adapter data unchanged.
                        if (value.getCode() == 200) {
                            routeList = value.getData().getRouteVOList();
                            adapter.setNewData(routeList);
                        } else {
                            ToastUtils.showLong(value.getMsg());
                            recyclerview.setEmptyView(R.layout.comment_view_seat_layout,
                                    R.mipmap.zanwushujupic, "哎呀，暂无轨迹数据！");
                            recyclerview.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a new empty list goes to the adapter before the placeholder
                        // is shown, so rows from an earlier day are not left on screen.
                        routeList = new ArrayList<>();
                        adapter.setNewData(routeList);
                        recyclerview.setEmptyView(R.layout.comment_view_seat_layout,
                                R.mipmap.zanwushujupic, "哎呀，暂无轨迹数据！");
                        recyclerview.showEmptyView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void loadData() {
        setupViews(savedState);
        // yyyy-MM-dd gives fixed-width text, so characters 0–3 are the year, 5–6 are the month and
        // the last two are the day.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM");
        String nowString = TimeUtils.getNowString(sf);
        String nowString1 = TimeUtils.getNowString(sf1);
        curYear = Integer.valueOf(nowString.substring(0, 4));
        // The pattern ^0* removes leading zeros, so a month of "03" becomes "3" before it is
        // parsed, and a day of "07" is shown as "7".
        curMonth = Integer.valueOf(nowString.substring(5, 7).replaceFirst("^0*", ""));
        String month = nowString.substring(5, 7).replaceFirst("^0*", "");
        String day = nowString.substring(nowString.length() - 2).replaceFirst("^0*", "");
        stDay.setText(month + "月" + day + "号");
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // The routes request takes the full yyyy-MM-dd text, and the marked-days request takes
        // only yyyy-MM.
        loadRoutes(nowString);
        loadSchemeDates(nowString1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null. unbind throws if it is called a second time.
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 查询有轨迹的日期
     *
     * @param time 时间
     */
    private void loadSchemeDates(String time) {
        HttpClient.Builder.createRelease()
                .queryRouteMonthDates(SPUtils.getInstance().getString("token"),
                        JsonUtils.routeMonthBody(SPUtils.getInstance().getString("friend_id"),
                                time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo<String[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseInfo<String[]> value) {
                        // On success the returned day strings become calendar marks. Failed
                        // requests are ignored, so the marks already on the calendar stay.
                        if (value.getCode() == 200) {
                            setSchemeDates(value.getData());
                        } else {
                            ToastUtils.showLong(value.getMsg());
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

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.st_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                // The left arrow decrements curMonth before it pages the calendar back. The right
                // arrow pages forward and leaves curMonth unchanged.
                curMonth--;
                mCalendarView.scrollToPre();
                break;
            case R.id.rl_right:
                mCalendarView.scrollToNext();
                break;
            case R.id.st_day:
                // Opens the picker under the tag "travel_time_selector". This method itself does
                // nothing with the date that is picked.
                PickerUtils.getInstance().showDatePicker(getContext(),"travel_time_selector");
                break;
            default:
                break;
        }
    }

    private void setupViews(Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and with the saved state bundle. Rows arrive later
        // through setNewData.
        adapter = new TravelLogListAdapter(R.layout.travel_log_list_item_layout, null, savedInstanceState);
        recyclerview.setAdapter(adapter);
        //设置年月日监听
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // The labels start from the calendar's own current year and month.
        curYear = mCalendarView.getCurYear();
        curMonth = mCalendarView.getCurMonth();
        stYear.setText(String.valueOf(curYear) + "年");
        stMonth.setText(curMonth + "月");
    }

    /**
     * 展示标记
     *
     * @param dates 有轨迹的日期
     */
    protected void setSchemeDates(String[] dates) {
        // Each entry is expected as three parts joined by "-": year, month and day. These are
        // parsed into integers and turned into a marked calendar day. The map is keyed by that
        // day's toString(), so a date that appears twice gives one mark. An empty array passes an
        // empty map, so the calendar shows no marks.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        if (dates.length > 0) {
            for (int i = 0; i < dates.length; i++) {
                String[] split = dates[i].split("-");
                if (split.length > 0) {
                    int year = Integer.valueOf(split[0]);
                    int month = Integer.valueOf(split[1]);
                    int day = Integer.valueOf(split[2]);
                    // createScheme is called twice with the same arguments, once to make the key
                    // and once to make the stored value.
                    map.put(createScheme(year, month, day, 0xFFF4F4F4, "假").toString(),
                            createScheme(year, month, day, 0xFFF4F4F4, "假"));
                }
            }
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * 创建标记 只记录这一天
     */
    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day,
                                                          int color, String text) {
        // Builds a calendar day that carries its own mark color and mark text. Only year, month
        // and day identify it.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }


    @Override
    public void onYearChange(int year) {
        stYear.setText(String.valueOf(year) + "年");
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        curYear = calendar.getYear();
        curMonth = calendar.getMonth();
        int day = calendar.getDay();//得到是calendar控件的当前选中天
        String realMonth;
        String realDay;
        if (curMonth < 10) {
            realMonth = "0" + curMonth;
        } else {
            realMonth = curMonth + "";
        }
        if (day < 10) {
            realDay = "0" + day;
        } else {
            realDay = day + "";
        }
        stMonth.setText(realMonth + "月");
        stYear.setText(String.valueOf(calendar.getYear()) + "年");
        stDay.setText(curMonth + "月" + day + "号");
        loadRoutes(calendar.getYear() + "-" + realMonth + "-" + realDay);
        loadSchemeDates(calendar.getYear() + "-" + realMonth);
    }
}
