/*
 * Binds each address row: name and phone, the full address text, and a checkbox for the default
 * address. It wires the row's buttons to server calls and edit screens. Delete asks for
 * confirmation through one AlertView shared by all rows, then removes the row when the server
 * answers with code 200. The checkbox calls setDefaultAddress, which toggles the box on success
 * and posts the item on EventBus so the hosting activity reloads that list. In selection mode,
 * tapping the row header posts the item and closes the activity.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.alert.AlertView;
import com.solbedor.yunzhuang.widgets.alert.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAddressManageAdapter extends BaseQuickAdapter<MemberAddressListInfoBody, BaseViewHolder> {
    private Activity activity;
    /**
     * The screen's mAddressType extra, not the row's own type. It is only compared with 1 to turn
     * on selection mode.
     */
    private int addressType;

    public MyAddressManageAdapter(int layoutResId, @Nullable List data, Activity activity, int addressType) {
        super(layoutResId, data);
        this.activity = activity;
        this.addressType = addressType;
    }

    /**
     * One confirmation dialog shared by every row. It is created on the first delete tap and
     * reused afterwards.
     */
    AlertView deleteAlertView;

    /**
     * Sends the address id as a string. A reply with code 200 removes the row; any other code or a
     * request error shows the message as a toast.
     */
    final void deleteAddress(BaseViewHolder helper, MemberAddressListInfoBody item) {
        HttpClient.Builder.createRelease()
                .deleteDeliveryAddress(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.memberInfoIdBody(String.valueOf(item.id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            // Looks up the deleted item's current position in the data.
                            int pos = getData().indexOf(item);
                            // The index is -1 when the item is no longer in the data, for example
                            // after a reload replaced the list while the request was running. The
                            // row is then left alone.
                            if (pos >= 0) {
                                remove(pos);
                            }
                        } else {
                            ToastUtils.showShort(baseInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberAddressListInfoBody item) {
        final CheckedTextView checkedTextView = helper.getView(R.id.ctv_defaultAddress);
        final SuperTextView st_name = helper.getView(R.id.st_name);
        final SuperTextView st_address = helper.getView(R.id.st_address);
        final LinearLayout linHead = helper.getView(R.id.mLinHeadAddress);
        final SuperTextView stDeleteAddress = helper.getView(R.id.st_deleteAddress);
        final SuperTextView stEditAddress = helper.getView(R.id.st_editAddress);
        // Name and phone share one view, separated by six spaces.
        st_name.setText(item.name + "      " + item.mobile);
        // Type 1 addresses end with the street address; every other type also appends houseNumber.
        if (item.type == 1) {
            st_address.setText("地址：" + item.provinceName + item.cityName + item.districtName + item.address);
        } else {
            st_address.setText("地址：" + item.provinceName + item.cityName + item.districtName + item.address + item.houseNumber);
        }
        // Both states are set explicitly because recycled row views keep whatever state the
        // previous item left.
        if (item.isDefault == 1) {
            checkedTextView.setChecked(true);
        } else {
            checkedTextView.setChecked(false);
        }
        // Only in selection mode (addressType above 1) does tapping the header hand the address
        // back and close the screen.
        linHead.setOnClickListener(v -> {
            if (addressType > 1) {
                EventBus.getDefault().post(item);
                activity.finish();
            }
        });
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultAddress(checkedTextView, item);
            }
        });
        stEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens the direct-delivery editor; type 1 and any other value open the
                // mail-address editor, both in edit mode with this item.
                switch (item.type) {
                    case 1:
                        JumpUtil.openAddAddress(mContext, item, true, 0);
                        break;
                    case 2:
                        JumpUtil.openAddressDistribution(mContext, item, true);
                        break;
                    default:
                        JumpUtil.openAddAddress(mContext, item, true, 0);
                        break;
                }
            }
        });
        stDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds a non-cancelable dialog whose button at position 0 deletes
                // this row's item. Later taps reuse the dialog and only swap its listener.
                if (deleteAlertView == null) {
                    deleteAlertView = new AlertView(mContext.getResources().getString(R.string.delete_address), null, mContext.getResources().getString(R.string.cancel), null, new String[]{mContext.getResources().getString(R.string.delete)},
                            mContext, AlertView.Style.Alert, (o, position) -> {
                        switch (position) {
                            case 0:
                                deleteAddress(helper, item);
                                break;
                            default:
                                break;
                        }
                    }).setCancelable(false);
                } else {
                    // The dialog is reused, so point it at the item that was tapped now
                    deleteAlertView.setOnItemClickListener(new com.solbedor.yunzhuang.widgets.alert.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                deleteAddress(helper, item);
                            }
                        }
                    });
                }
                if (deleteAlertView != null) {
                    // Skips showing again when the dialog is already on screen, for example after
                    // a quick second tap.
                    if (!deleteAlertView.isShowing()) {
                        deleteAlertView.show();
                    }
                }
            }
        });
    }

    /**
     * Sends the address id, the stored user id and the item's type as a string. On code 200 it
     * flips the checkbox locally and posts the item. The activity's receivingAddressEvent then
     * reloads the list for item.type, so every row is rebound from the server's isDefault values.
     * Failures show as a toast.
     */
    private void setDefaultAddress(CheckedTextView checkedTextView, MemberAddressListInfoBody item) {
        HttpClient.Builder.createRelease()
                .setDefaultDeliveryAddress(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.mallIdMemberTypeBody(String.valueOf(item.id), SPUtils.getInstance().getString("user_id"), item.type + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo baseInfo) {
                        if (baseInfo.getCode() == 200) {
                            checkedTextView.toggle();
                            EventBus.getDefault().post(item);
                        } else {
                            ToastUtils.showShort(baseInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
