// Stand-in for PermissionX's PermissionBuilder (com.permissionx.guolindev.request): runs one request through the
// platform permission API (via a hidden support fragment). Already granted permissions are not asked again. After
// the system dialog, permissions denied but askable again go to the explain callback, ones denied for good to the
// forward-to-settings callback (each at most as set), and finally the request callback gets the outcome.
package com.permissionx.guolindev.request;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PermissionBuilder {

    private static final String FRAGMENT_TAG = "InvisibleFragment";

    final FragmentActivity activity;
    private final List<String> permissions;
    private ExplainReasonCallback explainReasonCallback;
    private ForwardToSettingsCallback forwardToSettingsCallback;
    private RequestCallback requestCallback;

    final Set<String> grantedPermissions = new LinkedHashSet<>();
    final Set<String> deniedPermissions = new LinkedHashSet<>();
    final Set<String> permanentDeniedPermissions = new LinkedHashSet<>();
    private boolean explained;
    private boolean forwarded;

    PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = new ArrayList<>(permissions);
    }

    public PermissionBuilder onExplainRequestReason(ExplainReasonCallback callback) {
        this.explainReasonCallback = callback;
        return this;
    }

    public PermissionBuilder onForwardToSettings(ForwardToSettingsCallback callback) {
        this.forwardToSettingsCallback = callback;
        return this;
    }

    public void request(RequestCallback callback) {
        this.requestCallback = callback;
        requestNow(permissions);
    }

    /** Asks for those of the permissions not yet held; finishes at once when all are. */
    void requestNow(List<String> toAsk) {
        List<String> missing = new ArrayList<>();
        for (String permission : toAsk) {
            if (isGranted(permission)) {
                grantedPermissions.add(permission);
                deniedPermissions.remove(permission);
                permanentDeniedPermissions.remove(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            finish();
            return;
        }
        invisibleFragment().requestNow(this, missing.toArray(new String[0]));
    }

    InvisibleFragment invisibleFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        InvisibleFragment fragment = (InvisibleFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The system dialog answered for these permissions. */
    void onRequestResult(String[] asked, int[] grantResults) {
        List<String> askable = new ArrayList<>();
        List<String> forGood = new ArrayList<>();
        for (int n = 0; n < asked.length; n++) {
            String permission = asked[n];
            if (n < grantResults.length && grantResults[n] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
                deniedPermissions.remove(permission);
                permanentDeniedPermissions.remove(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                deniedPermissions.add(permission);
                askable.add(permission);
            } else {
                permanentDeniedPermissions.add(permission);
                deniedPermissions.remove(permission);
                forGood.add(permission);
            }
        }
        if (!askable.isEmpty() && explainReasonCallback != null && !explained) {
            explained = true;
            explainReasonCallback.onExplainReason(new ExplainScope(this), askable);
        } else if (!forGood.isEmpty() && forwardToSettingsCallback != null && !forwarded) {
            forwarded = true;
            forwardToSettingsCallback.onForwardToSettings(new ForwardScope(this), forGood);
        } else {
            finish();
        }
    }

    /** Back from the settings screen: count what is held now. */
    void onSettingsResult(List<String> forwarded) {
        // Returning from the settings page only records which forwarded permissions are now held
        // and then finishes. PermissionX instead requests the forwarded permissions again at this
        // point.
        for (String permission : forwarded) {
            if (isGranted(permission)) {
                grantedPermissions.add(permission);
                permanentDeniedPermissions.remove(permission);
            }
        }
        finish();
    }

    void finish() {
        if (requestCallback == null) {
            return;
        }
        List<String> denied = new ArrayList<>(deniedPermissions);
        denied.addAll(permanentDeniedPermissions);
        RequestCallback callback = requestCallback;
        requestCallback = null;
        callback.onResult(denied.isEmpty(), new ArrayList<>(grantedPermissions), denied);
    }
}
