/*
 * Tracks open activities in two separate static registries: a list filled and drained through the
 * singleton's addActivity, removeActivity and exitApp, and a class-keyed map used by putActivity,
 * getActivity, isActivityAlive and finishAllActivities. An activity appears in the map only if
 * putActivity was called for it.
 */
package com.solbedor.yunzhuang.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityUtil {
	public static List<Activity> activities = new ArrayList<Activity>();

	private static ActivityUtil instance;
	/**
	 * Insertion-ordered, so finishAllActivities finishes activities in registration order; keyed
	 * by class, so putting a second activity of the same class replaces the first reference.
	 */
	public static HashMap<Class<?>, Activity> activityMap = new LinkedHashMap<Class<?>, Activity>(); // 保存Activity的引用
	private boolean enabled = false;

	public static void putActivity(Activity activity, Class<?> cls) {
		activityMap.put(cls, activity);
	}

	public static ActivityUtil getInstance() {
		if (instance == null) {
			synchronized (ActivityUtil.class) {
				instance = new ActivityUtil();
			}
		}
		return instance;
	}

	public static void finishAllActivities() {
		if (activityMap != null && activityMap.size() > 0) {
			for (Map.Entry<Class<?>, Activity> entry : activityMap.entrySet()) {
				if (!entry.getValue().isFinishing()) {
					entry.getValue().finish();
				}
			}
		}
		activityMap.clear();
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T getActivity(Class<T> cls) {
		return (T) activityMap.get(cls);
	}

	public synchronized void addActivity(Activity activity) {
		if (activities == null) {
			activities = new ArrayList<Activity>();
		}
		activities.add(activity);
	}

	/**
	 * isDestroyed needs API 17, which this annotation marks; an unregistered class gives false
	 * just like a finishing or destroyed activity.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static <T extends Activity> boolean isActivityAlive(Class<T> cls) {
		Activity activity = getActivity(cls);
		if (activity == null) {
			return false;
		}

		if (activity.isFinishing()) {
			return false;
		}

		if (activity.isDestroyed()) {
			return false;
		}

		return true;
	}

	/**
	 * Finishes every non-null activity in the list, then ends the app's own process.
	 */
	public void exitApp() {
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		System.gc();
		// 杀死该应用进程
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	public synchronized void removeActivity(Activity activity) {
		if (activities != null && activities.size() > 0) {
			activity.finish();
		}
		activities.remove(activity);
		// The entry is removed by the activity's runtime class, which matches only when
		// putActivity used that class as key.
		if (activityMap.containsValue(activity)) {
			activityMap.remove(activity.getClass());
		}
	}
}
