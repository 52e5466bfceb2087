/*
 * Wraps the bigkoo pickerview dialogs for dates, months, single-choice lists and three-level
 * province/city/area addresses, and converts between address ids and names. Address data is a JSON
 * array cached on disk under the key "provinces". The id/name lookups parse that array on every
 * call, while loadCityData parses it once into the static cityList, cityNames and areaNames that
 * the three city pickers hand to the wheel. Those city pickers therefore work from whatever lists
 * loadCityData last published on the main thread, which are empty before the first load. When a
 * listener is set, every picker reports its choice through the single static callBack, tagged with
 * the title it was opened with.
 */
package com.solbedor.yunzhuang.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.model.PickSingleBean;
import com.solbedor.yunzhuang.model.response.CityPickerInfoBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerUtils {

    /**
     * Created on the first getInstance call; all other state is static, so every caller shares the
     * same lists and listener whichever instance it holds.
     */
    private static PickerUtils instance;

    /**
     * Province objects in wheel order; index p here is the same province as cityNames[p] and
     * areaNames[p], which the selection handlers rely on when they index all three with options1.
     */
    private static List<CityPickerInfoBody> cityList = new ArrayList<>();

    /**
     * cityNames[p][c] is the name of city c in province p.
     */
    private static ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * areaNames[p][c][a] is the name of area a in city c of province p; a city with no areas holds
     * an empty list.
     */
    private static ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * One listener shared by every picker; the handlers read this field when a choice is
     * confirmed, so replacing it also redirects dialogs that are already open.
     */
    private static PickerCallBack callBack;


    /**
     * Lazily creates the instance; the lock is taken only while it is still null, and the inner
     * check stops two threads that both saw null from each creating one.
     */
    public static PickerUtils getInstance() {
        if (instance == null) {
            synchronized (PickerUtils.class) {
                if (instance == null) {
                    instance = new PickerUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Builds "province-city-area" by comparing each id, as a string, with every province, every
     * city of every province and every area of every city, not only those under the matched
     * parent. A later match overwrites an earlier one, and an id that matches nothing leaves its
     * part empty, so three unknown ids give "--". When parsing yields null or an empty list the
     * loops are skipped and the result is also "--".
     */
    public String getAddressNameById(String pId, String cId, String aId) {
        List<CityPickerInfoBody> provinces = JSON.parseArray(CacheDiskUtils.getInstance().getString("provinces"), CityPickerInfoBody.class);
        String province = "";
        String city = "";
        String area = "";
        if (provinces != null && provinces.size() > 0) {
            for (int i = 0; i < provinces.size(); i++) {
                if (String.valueOf(provinces.get(i).getId()).equals(pId)) {
                    province = provinces.get(i).getName();
                }
                for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                    if (String.valueOf(provinces.get(i).getCity().get(j).getId()).equals(cId)) {
                        city = provinces.get(i).getCity().get(j).getName();
                    }
                    for (int k = 0; k < provinces.get(i).getCity().get(j).getArea().size(); k++) {
                        if (String.valueOf(provinces.get(i).getCity().get(j).getArea().get(k).getId()).equals(aId)) {
                            area = provinces.get(i).getCity().get(j).getArea().get(k).getName();
                        }
                    }
                }
            }
        }
        return province + "-" + city + "-" + area;
    }

    public void showDatePickerFrom1970(Context context, TextView stv, String title) {


        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar.set(year, month, day) changes only those fields, so the start keeps the current
        // time of day; months are zero-based, so 0 is January.
        startDate.set(1970, 0, 1);
        // Serves as both the initial selection and the upper bound, so no day after today can be
        // chosen.
        Calendar endDate = Calendar.getInstance();
        // On confirm the date is written as yyyy-MM-dd into stv and the same text is passed to the
        // callback under title; formatDate is called twice but gives the same string both times.
        TimePickerView pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
            stv.setText(formatDate(date));
            if (callBack != null) {
                callBack.onChanged(title, formatDate(date));
            }
            Log.i("pvTime", "onTimeSelect");
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)//分割线的颜色
                .setTextColorOut(Color.parseColor("#787878"))//分割线以外文字的颜色
                .setTextColorCenter(Color.parseColor("#000000"))//分割线之间的文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setTitleBgColor(Color.WHITE)//标题栏背景色
                .setTitleColor(Color.parseColor("#000000"))//标题颜色
                .setCancelColor(Color.parseColor("#007AFF"))//取消颜色
                .setSubmitColor(Color.parseColor("#007AFF"))//保存颜色
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        pvTime.show();
    }

    /**
     * Like showDatePickerFrom1970 but with the day wheel turned off; the chosen value is written
     * and reported as yyyy-MM.
     */
    public void showMonthPicker(Context context, TextView stv, String title) {


        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
            stv.setText(formatMonth(date));
            if (callBack != null) {
                callBack.onChanged(title, formatMonth(date));
            }
            Log.i("pvTime", "onTimeSelect");
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)//分割线的颜色
                .setTextColorOut(Color.parseColor("#787878"))//分割线以外文字的颜色
                .setTextColorCenter(Color.parseColor("#000000"))//分割线之间的文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setTitleBgColor(Color.WHITE)//标题栏背景色
                .setTitleColor(Color.parseColor("#000000"))//标题颜色
                .setCancelColor(Color.parseColor("#007AFF"))//取消颜色
                .setSubmitColor(Color.parseColor("#007AFF"))//保存颜色
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        pvTime.show();
    }


    /**
     * Three-level address picker over the lists published by loadCityData, read at the moment the
     * picker is shown. On confirm it reports province, city and area through onSelectedFull but
     * writes only the province name into stv.
     */
    public void showCityPicker(Context context, TextView stv, String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String province = "";
            String city = "";
            String area = "";
            // options1, option2 and options3 are the three wheel positions, and each name is read
            // only when its list is non-empty, otherwise it stays empty. For example, positions 2,
            // 0, 3 give cityList[2], cityNames[2][0] and areaNames[2][0][3].
            if (cityList.size() > 0) {
                province = cityList.get(options1).getPickerViewText();
            }
            if (cityNames.size() > 0 && cityNames.get(options1).size() > 0) {
                city = cityNames.get(options1).get(option2);
            }
            // The guard checks cityNames for emptiness but then reads areaNames; this holds
            // because loadCityData builds both lists with one entry per province.
            if (cityNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(option2).size() > 0) {
                area = areaNames.get(options1).get(option2).get(options3);
            }
            if (callBack != null) {
                callBack.onSelectedFull(title, province, city, area);
            }
            stv.setText(province);
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置字体大小
                .build();

        // The three lists must line up by index, as loadCityData builds them.
        pvOptions.setPicker(cityList, cityNames, areaNames);//三级选择器
        pvOptions.show();
    }



    /**
     * 根据省市区名称获取对应的id
     *
     * @return 省市区的id记录于集合
     */
    public List getIdsByName(String province, String city, String area) {

        // Returns [provinceId, cityId, areaId] as strings. Cities are searched only inside a
        // province whose name equals province, and areas only inside a matching city. A name that
        // matches nothing leaves its id empty, so a known province with an unknown city gives [id,
        // "", ""]. When the cache parses to null or an empty list, the result is an empty list
        // instead of three entries.
        List areaList = new ArrayList();
        List<CityPickerInfoBody> provinces = JSON.parseArray(CacheDiskUtils.getInstance().getString("provinces"), CityPickerInfoBody.class);
        String provinceId = "";
        String cityId = "";
        String areaId = "";
        if (provinces != null && provinces.size() > 0) {
            for (int i = 0; i < provinces.size(); i++) {
                // String.valueOf turns a null name into "null" instead of throwing, so it matches
                // only an argument that is literally "null".
                if (String.valueOf(provinces.get(i).getName()).equals(province)) {
                    provinceId = String.valueOf(provinces.get(i).getId());
                } else {
                    continue;
                }
                for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                    if (String.valueOf(provinces.get(i).getCity().get(j).getName()).equals(city)) {
                        cityId = String.valueOf(provinces.get(i).getCity().get(j).getId());
                    } else {
                        continue;
                    }
                    for (int k = 0; k < provinces.get(i).getCity().get(j).getArea().size(); k++) {
                        if (String.valueOf(provinces.get(i).getCity().get(j).getArea().get(k).getName()).equals(area)) {
                            areaId = String.valueOf(provinces.get(i).getCity().get(j).getArea().get(k).getId());
                        }

                    }
                }
            }
            if (areaList.size() > 0) {
                areaList.clear();
            }
            // The list order is province, city, area.
            areaList.add(provinceId);
            areaList.add(cityId);
            areaList.add(areaId);
        }
        return areaList;
    }

    /**
     * 读取城市选择器数据
     */
    public void loadCityData() {
        // Parsing and building the lists runs off the main thread; pickers opened meanwhile see
        // the previous lists until the new ones are published on the main thread.
        new Thread(() -> {


            // Reads the same cache key as the id/name lookups; if it parses to null, nothing is
            // published and the lists from any earlier load stay in place.
            List<CityPickerInfoBody> provinces = JSON.parseArray(CacheDiskUtils.getInstance().getString("provinces"), CityPickerInfoBody.class);
            if (provinces == null) {
                return;
            }
            // The name lists are built from the same provinces that become cityList, so index j
            // here is the same province as cityNames[j] and areaNames[j].
            ArrayList<ArrayList<String>> newCityNames = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<String>>> newAreaNames = new ArrayList<>();
            // Each province yields one city-name list and, for each of its cities, one area-name
            // list, so a province with no cities still adds empty entries and keeps the indexes
            // aligned with cityList.
            for (int j = 0; j < provinces.size(); j++) {
                ArrayList<String> cityslistCity = new ArrayList<>();
                ArrayList<ArrayList<String>> listArea = new ArrayList<>();
                for (int c = 0; c < provinces.get(j).getCity().size(); c++) {
                    String CityName;
                    if (provinces.get(j).getCity() == null
                            || provinces.get(j).getCity().size() == 0) {
                        CityName = "";
                    } else {
                        CityName = provinces.get(j).getCity().get(c).getName();
                    }
                    cityslistCity.add(CityName);


                    // Created and added for every city even when it stays empty, so
                    // areaNames[p][c] exists for each city c that cityNames[p] lists.
                    ArrayList<String> areaCity_List = new ArrayList<>();


                    for (int d = 0; d < provinces.get(j).getCity().get(c).getArea().size(); d++) {
                        if (provinces.get(j).getCity().get(c).getArea() == null
                                || provinces.get(j).getCity().get(c).getArea().size() == 0) {
                            areaCity_List.add("");
                        } else {
                            areaCity_List.add(provinces.get(j).getCity().get(c).getArea().get(d).getName());
                        }
                    }
                    listArea.add(areaCity_List);
                }
                newCityNames.add(cityslistCity);
                newAreaNames.add(listArea);
            }
            // The three fields are swapped together on the main looper, the thread Android UI
            // callbacks run on, so a selection handler never mixes cityList from one load with
            // name lists from another.
            new Handler(Looper.getMainLooper()).post(() -> {
                cityList = provinces;
                cityNames = newCityNames;
                areaNames = newAreaNames;
                // The flag is stored in shared preferences only after the lists are in place.
                SPUtils.getInstance().put("provinces", true);
            });
        }).start();
    }


    /**
     * Same selection handling as showCityPicker, but stv gets the full "province-city-area" text,
     * set before the callback runs. A level with no data leaves an empty part, as in "province--".
     */
    public void showCityPickerAndFillText(Context context, TextView stv, String title) {


        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String province = "";
            String city = "";
            String area = "";
            if (cityList.size() > 0) {
                province = cityList.get(options1).getPickerViewText();
            }
            if (cityNames.size() > 0 && cityNames.get(options1).size() > 0) {
                city = cityNames.get(options1).get(option2);
            }
            if (cityNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(option2).size() > 0) {
                area = areaNames.get(options1).get(option2).get(options3);
            }
            stv.setText(province + "-" + city + "-" + area);
            if (callBack != null) {
                callBack.onSelectedFull(title, province, city, area);
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置字体大小
                .build();
        pvOptions.setPicker(cityList, cityNames, areaNames);//三级选择器
        pvOptions.show();
    }

    /**
     * Stores the listener in the static field, so it applies to all pickers until it is replaced;
     * passing null stops the callbacks.
     */
    public void setCallBack(PickerCallBack listener) {
        callBack = listener;

    }


    /**
     * Clears the caller's list and refills it with one PickSingleBean per string, built from its
     * index and text, so datas {"A", "B"} gives beans (0, "A") and (1, "B"). The handler reads
     * that same list when a choice is confirmed, so it must keep those entries while the dialog is
     * open. The chosen text goes to stv and to onSelected.
     */
    public void showSingleOptionPicker(String title, TextView stv, Context context, ArrayList<PickSingleBean> list, String[] datas) {

        if (list != null) {
            list.clear();
        }
        for (int i = 0; i < datas.length; i++) {
            list.add(new PickSingleBean(i, datas[i]));
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            String tx = list.get(options1).getPickerViewText();
            stv.setText(tx);
            if (callBack != null) {
                callBack.onSelected(title, tx);
            }
        })

                .setTitleText(title)
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTextColorOut(Color.parseColor("#787878"))//设置分割线外文字的颜色
                .setTextColorCenter(Color.parseColor("#000000"))//设置分割线内文字的颜色
                .setSelectOptions(0)//第一项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#007AFF"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * Logs the chosen and current times in milliseconds, then formats in the default time zone and
     * locale as year, month and day joined by hyphens. A new SimpleDateFormat is made on each call
     * because that class is not thread-safe to share.
     */
    public String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime() + "当前时间：" + System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Same as formatDate but drops the day, giving yyyy-MM.
     */
    public String formatMonth(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime() + "当前时间：" + System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * Like showSingleOptionPicker, except that targetContext supplies the color and icons while
     * context hosts the dialog. After a choice, stv is recolored and gets a left and a right icon.
     */
    public void showSingleOptionPickerWithIcon(Context targetContext, String title, TextView stv, Context context, ArrayList<PickSingleBean> list, String[] datas) {

        if (list != null) {
            list.clear();
        }
        for (int i = 0; i < datas.length; i++) {
            list.add(new PickSingleBean(i, datas[i]));
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            String tx = list.get(options1).getPickerViewText();
            stv.setText(tx);
            // The color and both drawables come from targetContext's resources, not from the
            // dialog's context.
            stv.setTextColor(targetContext.getResources().getColor(R.color.color_1CB3CA));
            Drawable leftDrawble = targetContext.getResources().getDrawable(R.mipmap.chuangjian_hautifenlei_icon_sel);
            Drawable rightDrawble = targetContext.getResources().getDrawable(R.mipmap.img_back_r);
            // setCompoundDrawables draws with the bounds already on each drawable, so each
            // icon gets its own minimum size here.
            leftDrawble.setBounds(0, 0, leftDrawble.getMinimumWidth(), leftDrawble.getMinimumHeight());
            rightDrawble.setBounds(0, 0, rightDrawble.getMinimumWidth(), rightDrawble.getMinimumHeight());
            stv.setCompoundDrawables(leftDrawble, null, rightDrawble, null);
            if (callBack != null) {
                callBack.onSelected(title, tx);
            }
        })

                .setTitleText(title)
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTextColorOut(Color.parseColor("#787878"))//设置分割线外文字的颜色
                .setTextColorCenter(Color.parseColor("#000000"))//设置分割线内文字的颜色
                .setSelectOptions(0)//第一项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#007AFF"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Date picker from the start of 2020 through today. It reports the choice as yyyy-MM-dd only
     * through the callback and updates no view, so without a listener the choice is only logged.
     */
    public void showDatePicker(Context context, String title) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // As in the other date pickers, the start keeps the current time of day, and month 0 is
        // January.
        startDate.set(2020, 0, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
            if (callBack != null) {
                callBack.onChanged(title, formatDate(date));
            }
            Log.i("pvTime", "onTimeSelect");
        })
                .setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)//分割线的颜色
                .setTextColorOut(Color.parseColor("#787878"))//分割线以外文字的颜色
                .setTextColorCenter(Color.parseColor("#000000"))//分割线之间的文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setTitleBgColor(Color.WHITE)//标题栏背景色
                .setTitleColor(Color.parseColor("#000000"))//标题颜色
                .setCancelColor(Color.parseColor("#007AFF"))//取消颜色
                .setSubmitColor(Color.parseColor("#007AFF"))//保存颜色
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        pvTime.show();
    }

    /**
     * Same as showCityPickerAndFillText except that the callback runs before the text is set.
     * Anything a listener writes into stv is therefore replaced by the joined address.
     */
    public void showCityPickerAndFillAddress(Context context, TextView stv, String title) {


        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String province = "";
            String city = "";
            String area = "";
            if (cityList.size() > 0) {
                province = cityList.get(options1).getPickerViewText();
            }
            if (cityNames.size() > 0 && cityNames.get(options1).size() > 0) {
                city = cityNames.get(options1).get(option2);
            }
            if (cityNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(option2).size() > 0) {
                area = areaNames.get(options1).get(option2).get(options3);
            }
            String fullAddress = province + "-" + city + "-" + area;
            if (callBack != null) {
                callBack.onSelectedFull(title, province, city, area);
            }
            stv.setText(fullAddress);
        }).setTitleText(title)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置字体大小
                .build();

        pvOptions.setPicker(cityList, cityNames, areaNames);//三级选择器
        pvOptions.show();
    }


}
