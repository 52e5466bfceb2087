/*
 * Empty serializable type that DeliverRecordsEntityModel uses as the element of its payment-apply
 * list.
 */
package com.solbedor.yunzhuang.ui.activities.fxdeliver.devmodel;

import java.io.Serializable;

public class DeliveOrderPaymentApplyEntityModel implements Serializable {
}
