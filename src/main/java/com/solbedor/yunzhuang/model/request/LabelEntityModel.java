/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.solbedor.yunzhuang.model.request;

import java.io.Serializable;

public class LabelEntityModel implements Serializable {
}
