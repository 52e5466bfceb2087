package com.solbedor.yunzhuang.adapter.provider;

import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.model.response.MyOrderInfoBody;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the confirm-receipt request. It keeps the order so its row is looked up when the
 * response arrives, not when the row was bound.
 */
class MyOrderPendingReceiveItemProvider$1 implements Observer<BaseStringdataInfo> {
   final MyOrderPendingReceiveItemProvider provider;
   final MyOrderInfoBody.RecordsBean data;

   MyOrderPendingReceiveItemProvider$1(MyOrderPendingReceiveItemProvider provider, MyOrderInfoBody.RecordsBean data) {
      this.provider = provider;
      this.data = data;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable e) {
      PushToast.getInstance().show("", e.getMessage() != null ? e.getMessage() : e.toString());
   }

   @Override
   public void onNext(BaseStringdataInfo info) {
      // Only code 200 removes the row. The server message is shown in both cases.
      if (info.getCode() == 200) {
         // The order is looked up in the current data, since its row may have been rebound or
         // removed before the reply arrives.
         int index = this.provider.allOrderAdapter.getData().indexOf(this.data);
         if (index >= 0) {
            this.provider.allOrderAdapter.remove(index);
         }
      }

      PushToast.getInstance().show("", info.getMsg());
   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }
}
