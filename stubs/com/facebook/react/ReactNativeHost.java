// Stand-in for React Native's ReactNativeHost (com.facebook.react): the application's React
// setup, building its ReactInstanceManager from the packages on first use.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.List;

public abstract class ReactNativeHost {

    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    protected String getJSMainModuleName() {
        return "index.android";
    }

    protected String getBundleAssetName() {
        return "index.android.bundle";
    }

    public boolean hasInstance() {
        return reactInstanceManager != null;
    }

    /**
     * The manager is built inline here. React Native's host builds it through a protected
     * createReactInstanceManager that subclasses may override, and this stub offers no such hook.
     */
    public ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = ReactInstanceManager.builder()
                    .setApplication(application)
                    .setJSMainModulePath(getJSMainModuleName())
                    .setBundleAssetName(getBundleAssetName())
                    .setUseDeveloperSupport(getUseDeveloperSupport())
                    .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                    .addPackages(getPackages())
                    .build();
        }
        return reactInstanceManager;
    }

    public void clear() {
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
            reactInstanceManager = null;
        }
    }
}
