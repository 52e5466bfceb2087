package com.solbedor.yunzhuang.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.yunzhuang.model.BaseStringdataInfo;
import com.solbedor.yunzhuang.util.PushToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the confirm-receipt request. It keeps the holder so the row position is read when
 * the response arrives, not when the row was bound.
 */
class MyOrderPendingReceiveItemProvider$1 implements Observer<BaseStringdataInfo> {
   final MyOrderPendingReceiveItemProvider provider;
   final BaseViewHolder holder;

   MyOrderPendingReceiveItemProvider$1(MyOrderPendingReceiveItemProvider provider, BaseViewHolder holder) {
      this.provider = provider;
      this.holder = holder;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable e) {
   }

   @Override
   public void onNext(BaseStringdataInfo info) {
      // Only code 200 removes the row. The server message is shown in both cases.
      if (info.getCode() == 200) {
         // getAdapterPosition reflects any inserts or removals made since the bind, so the row
         // that was tapped is the one removed.
         this.provider.allOrderAdapter.remove(this.holder.getAdapterPosition());
      }

      PushToast.getInstance().show("", info.getMsg());
   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }
}
