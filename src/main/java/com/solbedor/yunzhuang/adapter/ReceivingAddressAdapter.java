/*
 * Manages the user's delivery address list, where each row shows name, phone and address and
 * checks the default box when isDefault is 1. Edit opens EditAddressActivity filled from the row.
 * Delete asks for confirmation in an AlertView and then calls deleteDeliveryAddress, and the row
 * is removed only on a reply code of 200. Tapping the default box calls setDefaultAddress, which
 * on success flips the box and posts a ReceivingAddressEvent. Both requests send the token stored
 * in SPUtils, run on the io scheduler and deliver results on the main thread.
 */
package com.solbedor.yunzhuang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.ReceivingAddressEvent;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.ui.activities.mall.EditAddressActivity;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.widgets.alert.AlertView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址
 */
public class ReceivingAddressAdapter extends BaseQuickAdapter<MemberAddressListInfoBody, BaseViewHolder> {
    /**
     * One dialog slot shared by all rows; while a dialog is showing, further delete taps neither
     * replace it nor show another.
     */
    private AlertView alertView;


    public ReceivingAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MemberAddressListInfoBody bean) {
        holder.getAdapterPosition();

        CheckedTextView defaultCheck = holder.getView(R.id.ctv_defaultAddress);
        SuperTextView name = holder.getView(R.id.st_name);
        SuperTextView phone = holder.getView(R.id.st_phone);
        SuperTextView address = holder.getView(R.id.st_address);
        SuperTextView deleteAddress = holder.getView(R.id.st_deleteAddress);
        SuperTextView editAddress = holder.getView(R.id.st_editAddress);

        name.setText(bean.name);
        phone.setText(bean.mobile);
        address.setText(bean.address);
        // Only a value of 1 counts as default, so 0 or any other value unchecks; both branches are
        // set because rows are recycled.
        if (bean.isDefault == 1) {
            defaultCheck.setChecked(true);
        } else {
            defaultCheck.setChecked(false);
        }
        editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                // Name and mobile are joined to an empty string, so a null value arrives as the
                // text "null", while the region fields and address are passed as they are.
                intent.putExtra("type", "1");
                intent.putExtra("addressId", "" + bean.id);
                intent.putExtra("name", "" + bean.name);
                intent.putExtra("mobile", "" + bean.mobile);
                intent.putExtra("provinceName", bean.provinceName);
                intent.putExtra("cityName", bean.cityName);
                intent.putExtra("districtName", bean.districtName);
                intent.putExtra("address", bean.address);
                ActivityUtils.startActivity(intent);
            }
        });
        deleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built per click so that it acts on the address of this row
                if (alertView == null || !alertView.isShowing()) {
                    // The dialog has a cancel button and one delete button, and because it cannot
                    // be cancelled the user must pick one of the two.
                    alertView = new AlertView(mContext.getResources().getString(R.string.delete_address), null, mContext.getResources().getString(R.string.cancel), null,
                            new String[]{mContext.getResources().getString(R.string.delete)}, mContext, AlertView.Style.Alert, (object, position) -> {
                        // The delete button is the only entry in the extra buttons array, so only
                        // position 0 starts the request.
                        if (position == 0) {
                            //删除地址
                            HttpClient.Builder.createRelease()
                                    .deleteDeliveryAddress(SPUtils.getInstance().getString("token"), JsonUtils.memberInfoIdBody(String.valueOf(bean.id)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BaseInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(BaseInfo value) {
                                            // Only code 200 removes the row; other codes show the
                                            // server message. Transport errors show their message,
                                            // and the row stays.
                                            if (value.getCode() == 200) {
                                                // The row is looked up by its address when the reply
                                                // arrives, not by the holder position.
                                                int index = getData().indexOf(bean);
                                                // If the list no longer holds this address, for
                                                // example after a reload replaced it while the
                                                // request ran, indexOf gives -1 and nothing is
                                                // removed.
                                                if (index >= 0) {
                                                    remove(index);
                                                }
                                            } else {
                                                ToastUtils.showShort(value.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // String.valueOf turns a null error message into the
                                            // text "null" before it is shown.
                                            ToastUtils.showShort(String.valueOf(e.getMessage()));
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }).setCancelable(false);
                }
                // A dialog that is already showing is left as it is rather than shown again.
                if (alertView != null && !alertView.isShowing()) {
                    alertView.show();
                }
            }
        });
        defaultCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not change its state on a tap, so the box changes only
                // after the server accepts the request.
                setDefaultAddress(holder.getAdapterPosition(), defaultCheck, bean);

            }
        });
    }


    /**
     * Sends the address id and the stored user_id, and only on code 200 flips the tapped box and
     * posts a ReceivingAddressEvent for listeners. This adapter does not uncheck the other rows
     * itself.
     */
    private void setDefaultAddress(int position, final CheckedTextView defaultCheck, final MemberAddressListInfoBody bean) {
        //设置默认地址
        HttpClient.Builder.createRelease()
                .setDefaultDeliveryAddress(SPUtils.getInstance().getString("token"), JsonUtils.mallIdMemberBody(String.valueOf(bean.id), SPUtils.getInstance().getString("user_id")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseInfo value) {
                        // On any code other than 200 the check stays as it was and the server
                        // message is shown.
                        if (value.getCode() == 200) {
                            // toggle flips the current state rather than setting it to checked.
                            defaultCheck.toggle();
                            ReceivingAddressEvent receivingAddressEvent = new ReceivingAddressEvent();
                            EventBus.getDefault().post(receivingAddressEvent);
                        } else {
                            ToastUtils.showShort(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with delete, a transport failure shows its message and leaves the
                        // check unchanged.
                        ToastUtils.showShort(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
