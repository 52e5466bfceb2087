/*
 * Drives the driving-log screen: a month calendar, the current city's weather, and per-day totals
 * for distance, duration and speed with a list of that day's routes. initData binds the views,
 * builds the location client and loads today's stats and this month's marked dates. onResume and
 * onPause start and stop location updates, and each good fix stores the coordinates and triggers a
 * weather request. Picking a day in the calendar reloads that month's marks and that day's totals.
 * Server calls run on an io thread and deliver to the main thread, reading the stored token and
 * user id from SPUtils.
 */
package com.solbedor.yunzhuang.ui.activities.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.adapter.TravelLogListAdapter;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.response.QuereyWeatherInfoBody;
import com.solbedor.yunzhuang.model.response.RouteAggrInfoBody;
import com.solbedor.yunzhuang.ui.MainApplication;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.MapUtils;
import com.solbedor.yunzhuang.widgets.CircularProgressView;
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

/**
 * The activity is its own listener for location fixes, calendar day selection and calendar year
 * changes.
 */
public class TravelLogActivity extends BaseNormalTitleActivity implements AMapLocationListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.st_year)
    SuperTextView stYear;
    @BindView(R.id.st_month)
    SuperTextView stMonth;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.st_day)
    SuperTextView stDay;
    @BindView(R.id.st_cityName)
    SuperTextView stCityName;
    @BindView(R.id.st_temperature)
    SuperTextView stTemperature;
    @BindView(R.id.circularProgressView)
    CircularProgressView circularProgressView;
    @BindView(R.id.st_totalTime)
    SuperTextView stTotalTime;
    @BindView(R.id.ll_centerMain)
    LinearLayout llCenterMain;
    @BindView(R.id.st_totalJourney)
    SuperTextView stTotalJourney;
    @BindView(R.id.ll_topMain)
    LinearLayout llTopMain;
    @BindView(R.id.st_totalSpeed)
    SuperTextView stTotalSpeed;
    @BindView(R.id.st_weather)
    SuperTextView st_weather;
    @BindView(R.id.ll_bottomMain)
    LinearLayout llBottomMain;
    @BindView(R.id.recyclerview)
    CustomRecyclerView recyclerview;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;//月历
    @BindView(R.id.progressBarI)
    ProgressBar progressBarI;
    @BindView(R.id.progressBarII)
    ProgressBar progressBarII;
    @BindView(R.id.progressBarIII)
    ProgressBar progressBarIII;
    /**
     * Built in setUpViews; it also receives map lifecycle calls, so pauseMaps, resumeMaps and
     * destroyMaps below need it to exist by the time onPause, onResume and onDestroy run.
     */
    private TravelLogListAdapter listAdapter;//数据列表适配器

    /**
     * Created in initData and set back to null in onDestroy, which is why the lifecycle methods
     * check it before use.
     */
    private AMapLocationClient locationClient;//定位对象
    private AMapLocationClientOption locationOption;//定位参数对象

    /**
     * Passed to the circular progress view as its color list; both entries use the same color
     * resource.
     */
    private int[] progressColors = new int[]{R.color.color_1CB3CA, R.color.color_1CB3CA};
    /**
     * Holds the routes from the last successful stats response; it is replaced wholesale, not
     * appended to.
     */
    private List<RouteAggrInfoBody.RouteVOListBean> routeList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_travel_log;
    }

    /**
     * Needs the views to be bound already. The adapter starts with no data and is filled later by
     * loadTravelStats. The year and month labels set here from the calendar's current page are
     * written again by initData right after this call.
     */
    private void setUpViews(Bundle savedInstanceState) {
        circularProgressView.setProgColor(progressColors);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //列表
        listAdapter = new TravelLogListAdapter(R.layout.travel_log_list_item_layout, null, savedInstanceState);
        recyclerview.setAdapter(listAdapter);
        //月历
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        currentYear = mCalendarView.getCurYear();
        currentMonth = mCalendarView.getCurMonth();
        stYear.setText(String.valueOf(currentYear) + "年");
        stMonth.setText(currentMonth + "月");
    }

    /**
     * 加载天气
     *
     * @param adCode
     */
    private void loadWeather(String adCode) {
        // The stored token goes with the request. onSubscribe, onError and onComplete do nothing,
        // so a failed request leaves the weather labels as they were.
        HttpClient.Builder.createJava().queryWeather(SPUtils.getInstance().getString("token"), adCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseStringdataInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseStringdataInfo baseStringdataInfo) {
                try {
                    // The response data is a JSON string parsed here with fastjson. Only the first
                    // live entry is shown, with the temperature followed by a degree-Celsius sign.
                    // Any parse or access exception is caught and printed, leaving the labels
                    // unchanged.
                    QuereyWeatherInfoBody body = JSON.parseObject(baseStringdataInfo.getData(), QuereyWeatherInfoBody.class);
                    if (body.getLives() != null) {
                        stCityName.setText(body.getLives().get(0).getCity());
                        stTemperature.setText(body.getLives().get(0).getTemperature() + "℃");
                        st_weather.setText("" + body.getLives().get(0).getWeather());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * 加载日历数据
     *
     * @param selectDate
     */
    private void loadSchemeDates(String selectDate) {
        // Asks for the days with recorded routes in one month, given as a yyyy-MM string. Code 200
        // sends the returned day strings to markSchemeDates; any other code shows the server's
        // message.
        HttpClient.Builder.createJava().queryRouteMonthDates(SPUtils.getInstance().getString("token"),
                JsonUtils.routeMonthBody(SPUtils.getInstance().getString("user_id"), selectDate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<String[]>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseInfo<String[]> baseInfo) {
                if (baseInfo.getCode() == 200) {
                    markSchemeDates(baseInfo.getData());
                } else {
                    ToastUtils.showLong(baseInfo.getMsg());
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
     * 加载行程统计
     *
     * @param selectDate
     */
    private void loadTravelStats(String selectDate) {
        // Loads the totals and the route list for one day given as yyyy-MM-dd, keyed to the stored
        // user id.
        HttpClient.Builder.createJava().queryRouteAggr(SPUtils.getInstance().getString("token"),
                JsonUtils.routeTravelDateBody(SPUtils.getInstance().getString("user_id"), selectDate)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseInfo<RouteAggrInfoBody>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseInfo<RouteAggrInfoBody> baseInfo) {
                if (baseInfo.getCode() == 200) {
                    stTotalJourney.setText(baseInfo.getData().getTotalDistance() + "km");
                    // Duration is divided by 3600 to give hours: 5400 becomes 1.5, shown as
                    // 1.5000h.
                    stTotalTime.setText(String.format("%.4f", baseInfo.getData().getTotalDuration() / 3600d) + "h");
                    stTotalSpeed.setText(baseInfo.getData().getTotalSpeed() + "km/h");
                    // Progress bars take whole numbers, so distance, hours and speed are
                    // truncated: 12.8 km sets 12, and 1.5 hours sets the middle bar to 1.
                    progressBarI.setProgress((int) baseInfo.getData().getTotalDistance());
                    progressBarII.setProgress((int) (baseInfo.getData().getTotalDuration() / 3600d));
                    progressBarIII.setProgress((int) baseInfo.getData().getTotalSpeed());
                    routeList = baseInfo.getData().getRouteVOList();
                    listAdapter.setNewData(routeList);
                    // The ring shows hours as a share of a 24-hour day: 1.5 formatted to two
                    // decimals is 1.50, and 1.50 / 24 * 100 = 6.25, truncated to 6, animated over
                    // 2000 ms.
                    circularProgressView.setProgress((int) (Double.valueOf(String.format("%.2f", baseInfo.getData().getTotalDuration() / 3600d)) / 24d * 100), 2000L);
                } else {
                    // On any non-200 code every figure and bar is reset to zero, the server's
                    // message is shown, and the list switches to its placeholder view.
                    stTotalJourney.setText("0km");
                    stTotalTime.setText("0h");
                    stTotalSpeed.setText("0km/h");
                    progressBarI.setProgress(0);
                    progressBarII.setProgress(0);
                    progressBarIII.setProgress(0);
                    circularProgressView.setProgress(0, 2000L);
                    ToastUtils.showLong(baseInfo.getMsg());
                    recyclerview.setEmptyView(R.layout.comment_view_seat_layout, R.mipmap.zanwushujupic, "哎呀，暂无轨迹数据！");
                    recyclerview.showEmptyView();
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


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds false while the base class's
        // onCreate runs.
        applyDefaultSetup = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the map views held by the list adapter, then releases the
        // location client.
        listAdapter.destroyMaps();
        //销毁定位客户端
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 is used. Coordinates are stored as strings under latitude
        // and longitude; while MainApplication's enabled flag is false they are also copied to the
        // _switch keys. A non-empty area code starts a weather request, so each such fix refreshes
        // the weather.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getCity().replaceAll("市", "");//城市信息
                amapLocation.getAddress();//地址信息
                String adcode = amapLocation.getAdCode();
                if (!MainApplication.getInstance().enabled) {
                    SPUtils.getInstance().put("latitude_switch", "" + latitude);
                    SPUtils.getInstance().put("longitude_switch", "" + longitude);
                }
                SPUtils.getInstance().put("latitude", "" + latitude);
                SPUtils.getInstance().put("longitude", "" + longitude);
                if (!TextUtils.isEmpty(adcode)) {
                    loadWeather(adcode);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the list's maps and stops location updates; onResume undoes both.
        listAdapter.pauseMaps();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        listAdapter.resumeMaps();
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.st_year, R.id.st_month, R.id.st_day, R.id.iv_down, R.id.st_cityName, R.id.st_temperature, R.id.rl_left, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_year:
                break;
            case R.id.st_month:
                break;
            case R.id.st_day:
                break;
            case R.id.iv_down:
                break;
            case R.id.st_cityName:
                break;
            case R.id.st_temperature:
                break;
            case R.id.rl_left:
                // The left arrow steps the tracked month back and pages the calendar to the
                // previous month; the right arrow only pages the calendar forward.
                currentMonth--;
                mCalendarView.scrollToPre();
                break;
            case R.id.rl_right:
                mCalendarView.scrollToNext();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding has to come first: setUpViews and the label updates below read the bound view
        // fields.
        ButterKnife.bind(this);
        locationOption = MapUtils.createLocationOption(this, false);
        locationClient = MapUtils.createLocationClient(this, locationOption);
        // The client is created here; onResume and onPause start and stop it.
        locationClient.setLocationListener(this::onLocationChanged);

        setTitleBold("行驶日志", true);
        setUpViews(savedInstanceState);

        String currentDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        String currentYearDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        // The year is the first four characters and the month the two after the first dash, with
        // leading zeros stripped, so a month part of 09 shows as 9 and 10 stays 10. The day is the
        // last two characters, handled the same way. The full date feeds the stats request and the
        // yyyy-MM string feeds the month marks.
        currentYear = Integer.valueOf(currentDate.substring(0, 4));//当前年份
        currentMonth = Integer.valueOf(currentDate.substring(5, 7).replaceFirst("^0*", ""));//当前月份
        String currentDay = currentDate.substring(currentDate.length() - 2).replaceFirst("^0*", "");//当前日期
        stDay.setText(currentDay + "号");
        stMonth.setText(currentMonth + "月");
        stYear.setText(currentYear + "年");
        loadTravelStats(currentDate);
        loadSchemeDates(currentYearDate);
    }

    /**
     * 标记数据
     *
     * @param data
     */
    protected void markSchemeDates(String[] data) {
        // Each string is split on dashes into year, month and day, and a scheme with the same
        // fixed color and text is stored for that day, keyed by the scheme's toString. An empty
        // array still passes an empty map to the calendar.
        Map<String, Calendar> map = new HashMap<>();
        if (data.length > 0) {
            for (int i = 0; i < data.length; i++) {
                String[] split = data[i].split("-");
                if (split.length > 0) {
                    int year = Integer.valueOf(split[0]);
                    int month = Integer.valueOf(split[1]);
                    int day = Integer.valueOf(split[2]);
                    map.put(createScheme(year, month, day, 0xFFF4F4F4, "假").toString(),
                            createScheme(year, month, day, 0xFFF4F4F4, "假"));
                }
            }
        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds one calendar mark for the given day, carrying its color and scheme text.
     */
    private Calendar createScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Written by setUpViews, initData and onCalendarSelect.
     */
    private int currentYear, currentMonth, selectedYear;

    @Override
    public void onYearChange(int year) {
        // Keeps the year label in step when the calendar's year changes.
        stYear.setText(String.valueOf(year) + "年");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Runs for every selection, whatever isClick says. Month and day are zero-padded to two
        // digits, so month 3 and day 7 give 03 and 07, and the requests use year-03 for the marks
        // and year-03-07 for the totals.
        currentYear = calendar.getYear();
        currentMonth = calendar.getMonth();
        int currentDay = calendar.getDay();

        String monthStr, dayStr;
        if (currentMonth < 10) {
            monthStr = "0" + currentMonth;
        } else {
            monthStr = "" + currentMonth;
        }
        if (currentDay < 10) {
            dayStr = "0" + currentDay;
        } else {
            dayStr = "" + currentDay;
        }
        stMonth.setText(monthStr + "月");
        stYear.setText(String.valueOf(calendar.getYear()) + "年");
        selectedYear = calendar.getYear();

        loadSchemeDates(calendar.getYear() + "-" + monthStr);
        loadTravelStats(calendar.getYear() + "-" + monthStr + "-" + dayStr);
    }

}
