/*
 * Screen that collects a store contact's name, phone, province-city-district address and detailed
 * address. When the title bar's save button is tapped, it checks them and posts them in a
 * StoreContactWayEvents on the default EventBus, then closes. Tapping the address row opens the
 * city picker if province data is marked as loaded in shared preferences, and otherwise starts
 * loading that data. initData binds the views first, since both the save handler and the address
 * click read the bound fields.
 */
package com.solbedor.yunzhuang.ui.activities.mall.openshop;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.model.events.StoreContactWayEvents;
import com.solbedor.yunzhuang.util.PickerUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 开店-联系方式
 */
public class StoreContactWayActivity extends BaseNormalTitleActivity {

    /**
     * Injected by ButterKnife.bind in initData; the field is null until that call.
     */
    @BindView(R.id.et_name)
    EditText etName;//姓名
    @BindView(R.id.et_number)
    EditText etNumber;//电话
    @BindView(R.id.st_address)
    SuperTextView stAddress;//地址
    @BindView(R.id.et_inputContent)
    EditText etInputContent;//地址
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * 注册城市选择器的回调，选择后把地址文字设为黑色
     */
    private void showCityPicker() {
        PickerUtils pickerUtils = new PickerUtils();
        pickerUtils.setCallBack(new PickerCallBack() {
            @Override
            public void onSelectedFull(String type, String province, String city, String area) {
                // Only the city-selection type changes anything: it turns the address text black.
                // Any other type leaves the view as it was.
                switch (type) {
                    case "城市选择":
                        stAddress.setTextColor(ContextCompat.getColor(StoreContactWayActivity.this, R.color.black));
                        break;
                }
            }

            @Override
            public void onSelected(String type, String msg) {
            }

            @Override
            public void onChanged(String type, String msg) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleBold("联系方式", true);
        setRightButtonText("保存");
        // The save button is looked up by id here instead of through @BindView, and its click runs
        // the checks below.
        findViewById(R.id.st_rightBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, showing a toast and leaving
                // the screen open. For example, an empty name with a ten-digit number reports only
                // the name. The number check counts characters only, so eleven characters of any
                // kind pass it.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showLong("姓名不能为空");
                    return;
                }
                // The length is taken after trimming, so surrounding spaces do not count.
                if (etNumber.getText().toString().trim().length() != 11) {
                    ToastUtils.showLong("电话输入有误");
                    return;
                }
                // Address text still equal to the placeholder means no region was picked; any
                // other text passes this check.
                if (stAddress.getText().toString().trim().equals("省-市-区")) {
                    ToastUtils.showLong("地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etInputContent.getText().toString().trim())) {
                    ToastUtils.showLong("详细地址不能为空");
                    return;
                }
                // Each value is trimmed again the same way as in the checks, so the event carries
                // exactly the text that was validated.
                StoreContactWayEvents events = new StoreContactWayEvents();
                events.setName(etName.getText().toString().trim());
                events.setNumber(etNumber.getText().toString().trim());
                events.setAddress(String.valueOf(stAddress.getText().toString().trim()));
                events.setInputContent(etInputContent.getText().toString().trim());

                // The event is posted before finish. Its data reaches only subscribers registered
                // on the default bus.
                EventBus.getDefault().post(events);
                finish();
            }
        });
        showCityPicker();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_contact_way;
    }

    @OnClick(R.id.st_address)
    public void onViewClicked() {
        // If the "provinces" flag is false, the address text is not filled by this tap; only the
        // data load runs.
        if (SPUtils.getInstance().getBoolean("provinces")) {
            PickerUtils.getInstance().showCityPickerAndFillAddress(this, stAddress, "城市选择");
        } else {
            //再次加载数据
            PickerUtils.getInstance().loadCityData();
        }

    }
}
