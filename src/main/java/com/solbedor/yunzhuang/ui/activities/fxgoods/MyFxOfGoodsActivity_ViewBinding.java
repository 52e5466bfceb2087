/*
 * Binds and clears the six view fields of MyFxOfGoodsActivity by id against a source view. The
 * constructor looks each id up and, for all but mView, casts it to the field's type; unbind nulls
 * the fields and the stored target. Binding is marked for the UI thread, and unbind may be called
 * once per binding.
 */
package com.solbedor.yunzhuang.ui.activities.fxgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.yunzhuang.R;
import com.solbedor.yunzhuang.widgets.recyclerview.CustomRecyclerView;

public class MyFxOfGoodsActivity_ViewBinding implements Unbinder {
       private MyFxOfGoodsActivity target;

       @UiThread
       public MyFxOfGoodsActivity_ViewBinding(MyFxOfGoodsActivity target, View source) {
              this.target = target;

              // A required view that is missing, or of the wrong type, makes ButterKnife throw
              // here, naming the field in the message.
              target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
              target.mStvOpen = Utils.findRequiredViewAsType(source, R.id.mStvOpen, "field 'mStvOpen'", SuperTextView.class);
              target.mRecyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewNearby, "field 'mRecyclerViewNearby'", CustomRecyclerView.class);
              target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
              target.mLinBaseHead = Utils.findRequiredViewAsType(source, R.id.mLinBaseHead, "field 'mLinBaseHead'", LinearLayout.class);
              target.mStvTotalItems = Utils.findRequiredViewAsType(source, R.id.mStvTotalItems, "field 'mStvTotalItems'", SuperTextView.class);
       }

       @Override
       @CallSuper
       public void unbind() {
              MyFxOfGoodsActivity target = this.target;
              // A second unbind finds target already null and throws instead of clearing twice.
              if (target == null) throw new IllegalStateException("Bindings already cleared.");
              this.target = null;

              // Clearing the fields drops the references the activity holds to its views.
              target.mView = null;
              target.mStvOpen = null;
              target.mRecyclerViewNearby = null;
              target.refreshLayout = null;
              target.mLinBaseHead = null;
              target.mStvTotalItems = null;
       }
}
