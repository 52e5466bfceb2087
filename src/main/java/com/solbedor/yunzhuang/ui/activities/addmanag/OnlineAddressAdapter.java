/*
 * Binds address rows in a second layout. Each row shows a default-address label, color and icon,
 * the name, the phone and a shortened address. It also offers set-default, edit and delete
 * actions. Server calls go through RxObserver, whose onSuccess removes a deleted row, or marks the
 * item for refresh and posts it on EventBus after a new default is set. Delete is confirmed in a
 * TipTwoButtonNoTitleFragment shown on the given activity. In selection mode, tapping a row posts
 * it and finishes that activity.
 */
package com.solbedor.yunzhuang.ui.activities.addmanag;

import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.response.MemberAddressListInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;
import com.solbedor.yunzhuang.util.JumpUtil;
import com.solbedor.yunzhuang.widgets.dialogfragments.TipDialogFragmentCallBack;
import com.solbedor.yunzhuang.widgets.dialogfragments.TipTwoButtonNoTitleFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class OnlineAddressAdapter extends BaseQuickAdapter<MemberAddressListInfoBody, BaseViewHolder> {

    FragmentActivity activity;
    private int addressType;

    /**
     * Leaves activity null and addressType 0, so tapping a row's header does nothing.
     */
    public OnlineAddressAdapter() {
        super(R.layout.item_online_address);
    }

    public OnlineAddressAdapter(FragmentActivity activity, int addressType) {
        super(R.layout.item_online_address);
        this.activity = activity;
        this.addressType = addressType;
    }

    /**
     * Deletes by the address id sent as a string. onSuccess drops the row from the list.
     */
    final void deleteAddress(BaseViewHolder helper, MemberAddressListInfoBody item) {
        HttpClient.Builder.createRelease()
                .deleteDeliveryAddress(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.memberInfoIdBody(String.valueOf(item.id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(mContext, "", true) {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        // Looks up the deleted item's current position in the data.
                        int pos = getData().indexOf(item);
                        // Skips removal when the item is gone, for example because a reload
                        // replaced the data while the request ran.
                        if (pos >= 0) {
                            remove(pos);
                        }
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberAddressListInfoBody item) {
        // Default rows show a green "默认地址" label and the selected icon. All others show a gray
        // "设为默认地址" prompt and the unselected icon. Both branches set all three views because row
        // views are recycled.
        if (item.isDefault == 1) {
            holder.setText(R.id.textSelect, "默认地址");
            holder.setTextColor(R.id.textSelect, mContext.getResources().getColor(R.color.colorTheme_green));
            holder.setImageResource(R.id.imageSelect, R.mipmap.icon_address_select);
        } else {
            holder.setText(R.id.textSelect, "设为默认地址");
            holder.setTextColor(R.id.textSelect, mContext.getResources().getColor(R.color.color_66));
            holder.setImageResource(R.id.imageSelect, R.mipmap.icon_address_unselect);
        }
        holder.setText(R.id.textName, item.name);
        holder.setText(R.id.textMobile, item.mobile);
        String address;
        // The province is dropped when it equals the city. For example, province "A" with city "A"
        // gives "A", while province "A" with city "B" gives "AB". The house number is never
        // appended here.
        if (item.provinceName.equals(item.cityName)) {
            address = item.cityName;
        } else {
            address = item.provinceName + item.cityName;
        }
        holder.setText(R.id.textAddress, "地址：" + address + item.districtName + item.address);


        final ConstraintLayout linHead = holder.getView(R.id.mLinHeadAddress);
        final LinearLayout defaultAddressLayout = holder.getView(R.id.ctvDefaultAddress);
        final LinearLayout editLayout = holder.getView(R.id.layoutEdit);
        final LinearLayout deleteLayout = holder.getView(R.id.layoutDelete);
        linHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressType > 1) {
                    EventBus.getDefault().post(item);
                    activity.finish();
                }
            }
        });
        defaultAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an address that is already the default sends no request.
                if (item.isDefault != 1) {
                    setDefaultAddress(item);
                }
            }
        });
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 opens the direct-delivery editor; type 1 and any other value open the
                // mail-address editor in edit mode.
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
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. Its submit button dismisses the dialog
                // before starting the delete.
                new TipTwoButtonNoTitleFragment()
                        .setCancelText("取消")
                        .setSubmitText("删除")
                        .setContent("确定要删除该地址吗？")
                        .setSubmitCallback(new TipDialogFragmentCallBack() {
                            @Override
                            public void onButtonClick(Dialog dialog) {
                                dialog.dismiss();
                                deleteAddress(holder, item);
                            }
                        })
                        .showDialog(activity);
            }
        });
    }

    /**
     * On success it sets item.refresh and posts the item. Any EventBus subscriber for this type,
     * such as AddressManagementActivity.receivingAddressEvent, gets it. This adapter does not
     * rebind the row, so its label changes only when new data is loaded.
     */
    private void setDefaultAddress(MemberAddressListInfoBody item) {
        HttpClient.Builder.createRelease()
                .setDefaultDeliveryAddress(
                        SPUtils.getInstance().getString("token"),
                        JsonUtils.mallIdMemberTypeBody(String.valueOf(item.id), SPUtils.getInstance().getString("user_id"), item.type + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(mContext,"",true) {
                    @Override
                    public void onSuccess(Object object, String msg){
                        item.refresh = true;
                        EventBus.getDefault().post(item);
                    }
                });
    }
}
