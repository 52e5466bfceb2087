/*
 * Declares an empty type with no fields or methods beyond the implicit default constructor.
 */
package com.solbedor.yunzhuang.model.response;

public class MessageReadBody {
}
