// Stand-in for React Native's ReactInstanceManager (com.facebook.react): there is no JS engine and
// no JS bundle in this project. Starting an app creates the React context and the packages'
// native modules, as the real one does, but runs no JS, so nothing calls the modules and the
// root view stays empty. Back presses go straight to the default handler, as when no JS is
// loaded; the dev menu is off without developer support.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private final Application application;
    private final String bundleAssetName;
    private final String jsMainModulePath;
    private final List<ReactPackage> packages;
    private final boolean useDeveloperSupport;
    private LifecycleState lifecycleState;
    private Activity currentActivity;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private ReactApplicationContext currentReactContext;
    private final List<NativeModule> nativeModules = new ArrayList<>();

    ReactInstanceManager(Application application, Activity currentActivity, String bundleAssetName,
                         String jsMainModulePath, List<ReactPackage> packages, boolean useDeveloperSupport,
                         LifecycleState initialLifecycleState) {
        this.application = application;
        this.currentActivity = currentActivity;
        this.bundleAssetName = bundleAssetName;
        this.jsMainModulePath = jsMainModulePath;
        this.packages = new ArrayList<>(packages);
        this.useDeveloperSupport = useDeveloperSupport;
        this.lifecycleState = initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Creates the React context and the native modules once. */
    void createReactContext() {
        if (currentReactContext != null) {
            return;
        }
        currentReactContext = new ReactApplicationContext(application);
        currentReactContext.onHostResume(currentActivity);
        for (ReactPackage reactPackage : packages) {
            nativeModules.addAll(reactPackage.createNativeModules(currentReactContext));
            reactPackage.createViewManagers(currentReactContext);
        }
        currentReactContext.addNativeModules(nativeModules);
        Log.i("ReactInstanceManager", "no JS engine: bundle " + bundleAssetName + " (" + jsMainModulePath + ") not run");
    }

    public ReactApplicationContext getCurrentReactContext() {
        return currentReactContext;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        backBtnHandler = defaultBackButtonImpl;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
        lifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
            backBtnHandler = null;
            if (currentReactContext != null) {
                currentReactContext.onHostDestroy();
            }
        }
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }

    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        }
    }

    public void showDevOptionsDialog() {
        if (useDeveloperSupport) {
            Log.i("ReactInstanceManager", "no JS engine: no dev options");
        }
    }

    /** Tells each native module that the instance is gone, as the real one does, then drops them. */
    public void destroy() {
        for (NativeModule module : nativeModules) {
            module.onCatalystInstanceDestroy();
        }
        nativeModules.clear();
        currentReactContext = null;
        currentActivity = null;
        backBtnHandler = null;
        lifecycleState = LifecycleState.BEFORE_CREATE;
    }
}
