/*
 * Declares an empty response type with no fields or methods of its own.
 */
package com.solbedor.yunzhuang.model.response;

public class ModifyLoginPasswordBody {
}
