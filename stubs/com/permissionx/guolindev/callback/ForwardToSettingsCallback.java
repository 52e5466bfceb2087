// Stand-in for PermissionX's ForwardToSettingsCallback (com.permissionx.guolindev.callback): called with the
// permissions denied for good, to send the user to the app's settings through the scope.
package com.permissionx.guolindev.callback;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public interface ForwardToSettingsCallback {

    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
