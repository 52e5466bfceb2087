// Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher), under the library's short name the
// project calls and implements: a() goes on with a permission request that was held back to show a rationale.
package permissions.dispatcher;

public interface PermissionRequest {

    void a();
}
