// Stand-in for PermissionX's entry point (com.permissionx.guolindev), for support-library activities and fragments:
// PermissionX.init(activity).permissions(...).onExplainRequestReason(...).onForwardToSettings(...).request(...).
package com.permissionx.guolindev;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionCollection;

public class PermissionX {

    public static PermissionCollection init(FragmentActivity activity) {
        return new PermissionCollection(activity);
    }

    /**
     * PermissionX hosts its hidden request fragment in the given fragment's child fragment
     * manager; this stub uses the fragment's activity instead.
     */
    public static PermissionCollection init(Fragment fragment) {
        return new PermissionCollection(fragment.requireActivity());
    }
}
