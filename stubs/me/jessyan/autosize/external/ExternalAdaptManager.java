// Stand-in for AndroidAutoSize's ExternalAdaptManager (me.jessyan.autosize.external): design sizes for screens the
// app does not own, by activity class.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

public class ExternalAdaptManager {

    private final Map<String, ExternalAdaptInfo> adaptInfos = new HashMap<>();

    public ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> activityClass, ExternalAdaptInfo info) {
        adaptInfos.put(activityClass.getCanonicalName(), info);
        return this;
    }

    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> activityClass) {
        return adaptInfos.get(activityClass.getCanonicalName());
    }
}
