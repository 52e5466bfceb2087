/*
 * Caches Retrofit service proxies in five slots. isBeta chooses the alternate-builder slot;
 * otherwise the url picks the main API, a fixed LAN host, the secondary CDN or a catch-all slot.
 * Each slot is built on first use under the class lock, then returned as is, whatever serviceType
 * or url later callers pass.
 */
package com.solbedor.yunzhuang.http;

import com.solbedor.yunzhuang.constants.UrlContants;

public class BuildFactory {
    private static BuildFactory instance;
    private Object apiService; // 主域名服务资源
    private Object localService;
    private Object cdnService;
    private Object defaultService;
    private Object altBuilderService;

    public static BuildFactory getInstance(){
        if (null == instance) {
            synchronized (BuildFactory.class){
                if (null == instance) {
                    instance = new BuildFactory();
                }
            }
        }
        return instance;
    }

    /**
     * The cached object is cast unchecked to T, so each slot must always be requested with the
     * same service interface; otherwise the ClassCastException surfaces where the caller uses the
     * result.
     */
    public <T> T createService(Class<T> serviceType, String url, boolean isBeta){
        if (isBeta) {
            if (null == altBuilderService) {
                synchronized (BuildFactory.class){
                    if (null == altBuilderService) {
                        altBuilderService = HttpUtils.getInstance().getAltBuilder(url).build().create(serviceType);
                    }
                }
            }
            return (T) altBuilderService;
        } else if (UrlContants.apiBaseUrl.equals(url)){ // 主服务资源
            if (null == apiService) {
                synchronized (BuildFactory.class){
                    if (null == apiService) {
                        apiService = HttpUtils.getInstance().getBuilder(url).build().create(serviceType);
                    }
                }
            }
            return (T) apiService;
        } else if ("http://192.168.1.113:8091/".equals(url)) {
            if (null == localService) {
                synchronized (BuildFactory.class){
                    if (null == localService) {
                        localService = HttpUtils.getInstance().getBuilder(url).build().create(serviceType);
                    }
                }
            }
            return (T) localService;
        } else if (UrlContants.cdnUrlSecondary.equals(url)) { // CDN服务资源
            if (null == cdnService) {
                synchronized (BuildFactory.class){
                    if (null == cdnService) {
                        cdnService = HttpUtils.getInstance().getBuilder(url).build().create(serviceType);
                    }
                }
            }
            return (T) cdnService;
        } else {
            if (null == defaultService) {
                synchronized (BuildFactory.class){
                    if (null == defaultService) {
                        defaultService = HttpUtils.getInstance().getBuilder(url).build().create(serviceType);
                    }
                }
            }
            return (T) defaultService;
        }
    }
}
