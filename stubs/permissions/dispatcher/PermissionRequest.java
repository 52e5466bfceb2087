// Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher), with the one member the project
// calls and implements: proceed() goes on with a permission request that was held back to show a rationale.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();
}
