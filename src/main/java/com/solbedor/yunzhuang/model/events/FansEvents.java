/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.solbedor.yunzhuang.model.events;

public class FansEvents {
}
