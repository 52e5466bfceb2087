/*
 * Declares no fields or methods, so only its type carries any meaning.
 */
package com.solbedor.yunzhuang.model.events;

public class NearbyEvent {

}
