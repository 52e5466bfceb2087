/*
 * Package-private callback that receives one ItemToApplyEntityModel through onApplyItem.
 */
package com.solbedor.yunzhuang.ui.fragment.message;

import com.solbedor.yunzhuang.itemevent.ItemToApplyEntityModel;

interface reqCallBack {

    void onApplyItem(ItemToApplyEntityModel itemToApplyEntityModel);

}
