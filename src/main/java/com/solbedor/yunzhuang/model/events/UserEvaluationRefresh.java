/*
 * Declares no fields or methods, so an instance holds nothing beyond its type.
 */
package com.solbedor.yunzhuang.model.events;

public class UserEvaluationRefresh {

    
}
