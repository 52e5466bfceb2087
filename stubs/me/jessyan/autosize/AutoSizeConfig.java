// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): the settings, and the adapting itself: once
// initialised, each activity created gets the density that makes the design size (manifest meta-data
// design_width_in_dp / design_height_in_dp, or the activity's ExternalAdaptInfo) fill the screen. Without a design
// size nothing is changed.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;
import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener onAdaptListener;
    private boolean customFragment;
    private Application application;
    private int designWidthInDp;
    private int designHeightInDp;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the design size from the manifest and adapts every activity created from now on. */
    AutoSizeConfig init(Application application) {
        if (this.application != null) {
            return this;
        }
        this.application = application;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
                designHeightInDp = info.metaData.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: nothing is adapted
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    /**
     * Looks only at the external map and the manifest design size; the library also skips an
     * activity that implements CancelAdapt and takes the size and direction of one that implements
     * CustomAdapt, which this stub never checks.
     */
    private void adapt(Activity activity) {
        ExternalAdaptInfo external = externalAdaptManager.getExternalAdaptInfoOfActivity(activity.getClass());
        boolean baseOnWidth = external == null || external.isBaseOnWidth();
        float sizeInDp = external != null ? external.getSizeInDp()
                : baseOnWidth ? designWidthInDp : designHeightInDp;
        if (sizeInDp <= 0) {
            return;
        }
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptBefore(activity, activity);
        }
        DisplayMetrics screen = application.getResources().getDisplayMetrics();
        int screenSize = baseOnWidth ? screen.widthPixels : screen.heightPixels;
        float density = screenSize / sizeInDp;
        float scaledDensity = density * (screen.scaledDensity / screen.density);
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                application.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            metrics.scaledDensity = scaledDensity;
        }
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptAfter(activity, activity);
        }
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    /** Whether fragments may carry their own design size (kept as a setting; screens are adapted per activity). */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        // Only stored in this stub, as nothing reads it back to adapt fragments; in the library,
        // turning it on makes fragments that implement CustomAdapt get adapted too.
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }
}
