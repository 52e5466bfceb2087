package com.solbedor.yunzhuang.model.response;

/**
 * Declares no fields, so an instance carries no data.
 */
public class QuereyWeatherInfoBody {
}
