/*
 * Serializable but declares no fields, so only its type carries meaning.
 */
package com.solbedor.yunzhuang.model.events;

import java.io.Serializable;

public class RefreshQEvents implements Serializable {
}
