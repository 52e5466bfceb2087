/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.solbedor.yunzhuang.model.events;

public class MessageEvent {

}
