// Stand-in for PermissionX's ExplainReasonCallback (com.permissionx.guolindev.callback): called with the
// permissions that were denied but may be asked for again, to explain them through the scope.
package com.permissionx.guolindev.callback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface ExplainReasonCallback {

    void onExplainReason(ExplainScope scope, List<String> deniedList);
}
