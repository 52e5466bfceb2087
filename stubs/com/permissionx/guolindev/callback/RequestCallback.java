// Stand-in for PermissionX's RequestCallback (com.permissionx.guolindev.callback): the outcome of a request.
package com.permissionx.guolindev.callback;

import java.util.List;

public interface RequestCallback {

    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
