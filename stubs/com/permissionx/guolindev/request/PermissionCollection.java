// Stand-in for PermissionX's PermissionCollection (com.permissionx.guolindev.request): names the permissions to ask.
package com.permissionx.guolindev.request;

import android.support.v4.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

public class PermissionCollection {

    private final FragmentActivity activity;

    public PermissionCollection(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder permissions(String... permissions) {
        return permissions(Arrays.asList(permissions));
    }

    public PermissionBuilder permissions(List<String> permissions) {
        return new PermissionBuilder(activity, permissions);
    }
}
