/*
 * Empty class: it declares no fields or methods.
 */
package com.solbedor.yunzhuang.constants;

public class IntentContants {
}
