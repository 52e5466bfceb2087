/*
 * Lets the user create a delivery address or edit an existing one, which is either a saved member
 * address or the consignee of an order. initData reads the intent extras and picks edit or new
 * mode. In edit mode it pre-fills the form from the passed MemberAddressListInfoBody and turns its
 * province, city and district names into ids through PickerUtils. The picker callback keeps those
 * ids in step with later picks. The save click validates the form, then sends one of three
 * requests built from the same fields. Each success posts an AddressRefreshEvent, closes the
 * screen and toasts the server message.
 */
package com.solbedor.yunzhuang.ui.activities.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.api.PickerCallBack;
import com.solbedor.yunzhuang.base.BaseNormalTitleActivity;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.events.AddressRefreshEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PickerUtils;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseNormalTitleActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.st_address)
    TextView stAddress;
    @BindView(R.id.et_inputContent)
    EditText etInputContent;
    @BindView(R.id.btn_default)
    ImageView btn_default;
    @BindView(R.id.layoutDefault)
    ConstraintLayout layoutDefault;
    /**
     * Edit branches run when this is true or when addressInfo is non-null, so either the flag or a
     * passed address turns on edit mode.
     */
    private boolean isEditType;
    /**
     * Ids resolved from the edited address's names: index 0 is the province, 1 the city and 2 the
     * district. The list is empty when resolution fails.
     */
    private List<String> areaList;
    /**
     * Area ids sent with every request, set either from the edited address or from the picker
     * callback. They stay null until one of those resolves successfully.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Address passed in through the intent; its id selects the record or the order consignee being
     * updated.
     */
    private MemberAddressListInfoBody addressInfo;
    /**
     * Default-address flag, sent as "1" or "0". It starts true for a new address and is
     * overwritten from addressInfo.isDefault in edit mode.
     */
    private boolean isDefault = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.st_address, R.id.btn_default, R.id.st_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.st_address:
                // The picker opens only once the "provinces" flag in SPUtils is set. Otherwise
                // this click only starts loading the city data, and the user has to tap again.
                if (SPUtils.getInstance().getBoolean("provinces")) {
                    PickerUtils.getInstance().showCityPickerAndFillAddress(AddAddressActivity.this, stAddress, "城市选择");
                } else {
                    PickerUtils.getInstance().loadCityData();
                }
                break;
            case R.id.btn_default:
                // Flips the flag and swaps the switch image, so the icon always shows the value
                // that will be submitted.
                if (isDefault) {
                    isDefault = false;
                    btn_default.setImageResource(R.mipmap.switch_button_off);
                } else {
                    isDefault = true;
                    btn_default.setImageResource(R.mipmap.switch_button_on);
                }
                break;
            case R.id.st_right:
                // Validation stops at the first failing field and shows one toast; nothing is sent
                // until every check passes.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    PushToast.getInstance().show("", "姓名不能为空");
                    return;
                }

                // Length is taken on the untrimmed text and must be exactly 11. Ten or twelve
                // characters are rejected, and surrounding spaces count toward the length.
                if (etNumber.getText().toString().length() != 11) {
                    PushToast.getInstance().show("", "电话输入有误");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    PushToast.getInstance().show("", "电话不能为空");
                    return;
                }

                // If the address text still equals the fixed province-city-district string, no
                // area was picked.
                if (stAddress.getText().toString().trim().equals("省-市-区")) {
                    PushToast.getInstance().show("", "地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etInputContent.getText().toString().trim())) {
                    PushToast.getInstance().show("", "详细地址不能为空");
                    return;
                }
                // Same mode test as in initData. An orderType extra above 0 sends the order
                // consignee update; otherwise the saved address record is updated.
                if (isEditType || addressInfo != null) {
                    /**
                     * 判断是否是订单跳转而来
                     */
                    if (getIntent().getIntExtra("orderType", 0) > 0) {
                        submitOrderAddress();
                    } else {
                        submitEditedAddress();
                    }

                } else {
                    submitNewAddress();
                }
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The extra defaults to true when absent.
        isEditType = getIntent().getBooleanExtra("isEditType", true);
        addressInfo = (MemberAddressListInfoBody) getIntent().getSerializableExtra("mMemberAddressListInfoBody");
        // The right-hand title text is the save action, which onViewClicked handles as st_right.
        setRightTextColor("保存", R.color.colorTheme_green);
        if (isEditType || addressInfo != null) {
            /**
             * 判断是否是订单跳转而来
             */
            if (getIntent().getIntExtra("orderType", 0) > 0) {
                // The consignee request carries no default flag, so the switch row is hidden for
                // orders.
                layoutDefault.setVisibility(View.GONE);

            } else {
                layoutDefault.setVisibility(View.VISIBLE);
            }
            setTitleBold("编辑地址", false);
            // The passed address holds names while the requests send ids, so the names are looked
            // up again here.
            areaList = PickerUtils.getInstance().getIdsByName(addressInfo.provinceName, addressInfo.cityName, addressInfo.districtName);
            // An empty result means the local area data lacks these names. The province cache is
            // refreshed through LoginUtils, a failure toast is shown, and province, city and
            // district stay unset.
            if (areaList.size() == 0) {
                LoginUtils.cacheProvinces(AddAddressActivity.this);
                ToastUtils.showLong(R.string.amend_fail);
            } else {
                province = areaList.get(0);
                city = areaList.get(1);
                district = areaList.get(2);
            }
            // Black text, as after a pick, because the field now holds a real address.
            stAddress.setTextColor(ContextCompat.getColor(this, R.color.black));
            fillAddressFields();
        } else {
            setTitleBold("新增地址", false);
        }
        // Registers the picker callback in both modes.
        showAreaPicker();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_address;
    }

    private void showAreaPicker() {
        // Only onSelectedFull is acted on, and only for the tag that the address click passes. It
        // resolves the chosen names to ids the same way initData does.
        new PickerUtils().setCallBack(new PickerCallBack() {
            @Override
            public void onSelected(String pickerTag, String ids) {

            }

            @Override
            public void onSelectedFull(String pickerTag, String provinceName, String cityName, String districtName) {
                switch (pickerTag) {
                    case "城市选择":
                        stAddress.setTextColor(ContextCompat.getColor(AddAddressActivity.this, R.color.black));
                        List<String> list = PickerUtils.getInstance().getIdsByName(provinceName, cityName, districtName);
                        // Same recovery as in initData: refresh the cache and toast. Ids from an
                        // earlier successful pick are kept.
                        if (list.size() == 0) {
                            LoginUtils.cacheProvinces(AddAddressActivity.this);
                            ToastUtils.showLong(R.string.amend_fail);
                        } else {
                            province = list.get(0);
                            city = list.get(1);
                            district = list.get(2);
                        }
                        break;
                }
            }

            @Override
            public void onChanged(String pickerTag, String ids) {

            }
        });
    }

    /**
     * 新增收货地址
     */
    private void submitNewAddress() {
        // Name and phone are trimmed but the detailed address is sent untrimmed. The body passes
        // the literal 1 where AddressDistributionActivity passes 2.
        HttpClient.Builder.createRelease().createDeliveryAddress(SPUtils.getInstance().getString("token"),
                JsonUtils.mallAddressDefaultBody(SPUtils.getInstance().getString("user_id"),
                        etNumber.getText().toString().trim(), province,
                        city, district, etInputContent.getText().toString(), etName.getText().toString().trim(), 1, "", "", "",
                        "", isDefault ? "1" : "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            // Posted before finish so listeners can reload addresses. The 1 here
                            // pairs with the 1 in the request body; AddressDistributionActivity
                            // posts 2.
                            EventBus.getDefault().post(new AddressRefreshEvent(true, 1));
                            AddAddressActivity.this.finish();
                            PushToast.getInstance().show("", message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交更新收货地址信息
     */
    private void submitEditedAddress() {
        // Same fields as submitNewAddress plus addressInfo.id, which identifies the record to
        // update.
        HttpClient.Builder.createRelease().updateDeliveryAddress(SPUtils.getInstance().getString("token"),
                JsonUtils.mallAddressDefaultTypeBody(SPUtils.getInstance().getString("user_id"),
                        etNumber.getText().toString().trim(), province,
                        city, district, etInputContent.getText().toString(), etName.getText().toString().trim(),
                        addressInfo.id, "", "", 1, "", "", isDefault ? "1" : "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            EventBus.getDefault().post(new AddressRefreshEvent(true, 1));
                            AddAddressActivity.this.finish();
                            PushToast.getInstance().show("", message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 提交更新 订单收货地址信息
     */
    private void submitOrderAddress() {
        // Sends only the id, phone, area ids, detailed address and name. There is no default flag,
        // matching the hidden switch row.
        HttpClient.Builder.createRelease().modifyConsigneeInfo(SPUtils.getInstance().getString("token"),
                JsonUtils.mallConsigneeBody(addressInfo.id, etNumber.getText().toString().trim(), province,
                        city, district, etInputContent.getText().toString(), etName.getText().toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(this, "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            EventBus.getDefault().post(new AddressRefreshEvent(true, 1));
                            AddAddressActivity.this.finish();
                            PushToast.getInstance().show("", message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the passed address into the form. isDefault becomes true only when the stored value
     * is 1, and any other value turns it off.
     */
    private void fillAddressFields() {
        etName.setText(addressInfo.name);
        etNumber.setText(addressInfo.mobile);
        stAddress.setText(addressInfo.provinceName + "-" + addressInfo.cityName + "-" + addressInfo.districtName);
        etInputContent.setText(addressInfo.address);
        if (addressInfo.isDefault == 1) {
            isDefault = true;
            btn_default.setImageResource(R.mipmap.switch_button_on);
        } else {
            isDefault = false;
            btn_default.setImageResource(R.mipmap.switch_button_off);
        }
    }
}
