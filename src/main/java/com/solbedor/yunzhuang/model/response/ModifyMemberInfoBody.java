/*
 * An empty response type that declares no fields or methods of its own.
 */
package com.solbedor.yunzhuang.model.response;

public class ModifyMemberInfoBody {
}
