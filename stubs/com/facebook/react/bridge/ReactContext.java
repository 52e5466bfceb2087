// Stand-in for React Native's ReactContext (com.facebook.react.bridge): the context native modules
// live in. With no JS engine, calls to a JS module (such as emitting a device event) reach no JS:
// each is written to the log under the tag "ReactNativeJS" instead.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactContext extends ContextWrapper {

    private final List<NativeModule> nativeModules = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        Object proxy = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object self, Method method, Object[] args) {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.getName().equals("equals") ? self == args[0]
                                    : method.getName().equals("hashCode") ? System.identityHashCode(self)
                                    : jsInterface.getSimpleName();
                        }
                        Log.i("ReactNativeJS", jsInterface.getSimpleName() + "." + method.getName()
                                + (args == null ? "()" : Arrays.toString(args)));
                        return null;
                    }
                });
        return jsInterface.cast(proxy);
    }

    /** The module of that class among those the packages made, or null. */
    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    /** Made by the instance manager: the modules its packages made. */
    public void addNativeModules(List<NativeModule> modules) {
        nativeModules.addAll(modules);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void onHostDestroy() {
        currentActivity = null;
    }
}
