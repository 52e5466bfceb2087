/*
 * Supplies the React instance with exactly one native module, a CustomModule, and no view
 * managers. The router name and jf entry from the activity are passed into that module when React
 * asks for modules.
 */
package com.solbedor.yunzhuang.rn.reactnative;

import android.text.TextUtils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AndroidReactPackage implements ReactPackage {
    /**
     * rnType   路由名称类型
     */
    private final String routerName;
    private String jfEntry;

    public AndroidReactPackage(String rnType, String jfEntry) {
        routerName = rnType;
        this.jfEntry = jfEntry;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // TextUtils.isEmpty is true for null and for an empty string. In that case the
        // two-argument constructor is used, so the module keeps its default jf_entry of "jf_home".
        if(TextUtils.isEmpty(jfEntry)){
            modules.add(new CustomModule(reactContext, routerName));
        } else {
            modules.add(new CustomModule(reactContext, routerName, jfEntry));
        }
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
