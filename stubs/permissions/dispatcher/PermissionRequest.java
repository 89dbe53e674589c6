/*
 * Stand-in for PermissionsDispatcher's PermissionRequest: handed to an @OnShowRationale method;
 * proceed() asks for the permissions, cancel() gives up as if they were denied.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
