/*
 * Shows the same paged list as ApplyFriendFragment but requests types 2 and 3, and inherits the
 * views, paging and EventBus registration. The adapter posts ItemDistributionEntityModel and
 * ItemDiscountEntityModel on the default bus. Each has its own subscriber here that sends a
 * different server request and, on success, writes the new status into the row at the model's
 * position and redraws it.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.itemevent.ItemDiscountEntityModel;
import com.solbedor.yunzhuang.itemevent.ItemDistributionEntityModel;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyGoodFragment extends ApplyFriendFragment {

    /**
     * Receives the discount models that the adapter posts for type 3 rows.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void discountUpdateHomeData(ItemDiscountEntityModel itemDiscountEntityModel) {
        updateDiscountStatus(itemDiscountEntityModel);
    }

    /**
     * Receives the distribution models that the adapter posts for type 2 rows.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void dyUpdateHomeData(ItemDistributionEntityModel itemToAgreeEntityModel) {
        updateDistributionStatus(itemToAgreeEntityModel);
    }

    /**
     * These two types are placed in every page request, replacing the parent's type 1.
     */
    @Override
    public List<Integer> getApplyTypes() {
        List<Integer> list = new ArrayList<>();
        list.add(2);
        list.add(3);
        return list;
    }


    /**
     * auditStatus is already an int, so it is stored as the row status without parsing, and 1
     * renders as "已同意". The catch block leaves the row unchanged if the position no longer maps to
     * an item.
     */
    private void updateDiscountStatus(ItemDiscountEntityModel model) {
        HttpClient.Builder.createRelease()
                .auditDiscountApply(SPUtils.getInstance().getString("token"), JsonUtils.auditDiscountApplyBody(model.auditStatus, model.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getContext(), "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            AppInformationEntityModel.recordsEntityModel itemToApplyEntityModel = adapter.getItem(model.position);
                            Objects.requireNonNull(itemToApplyEntityModel).status = model.auditStatus;
                            adapter.notifyItemChanged(model.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends all six fields as strings. On success, start is parsed back to an int for the row
     * status.
     */
    private void updateDistributionStatus(ItemDistributionEntityModel model) {
        HttpClient.Builder.createRelease()
                .handleShopDistributionRequest(SPUtils.getInstance().getString("token"),
                        JsonUtils.commitFxStatusBody(
                                model.id + "",
                                model.start + "",
                                model.requestShopId + "",
                                model.requestShopkeeperMemberId + "",
                                model.shopId + "",
                                model.shopkeeperMemberId + ""
                        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver(getContext(), "", true) {
                    @Override
                    public void onSuccess(Object data, String message) {
                        try {
                            AppInformationEntityModel.recordsEntityModel itemToApplyEntityModel = adapter.getItem(model.position);
                            Objects.requireNonNull(itemToApplyEntityModel).status = Integer.parseInt(model.start);
                            adapter.notifyItemChanged(model.position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
