/*
 * Stand-in for PermissionsDispatcher's @OnShowRationale annotation: marks the method that explains
 * why the permissions in value are needed, given a PermissionRequest to go on or stop.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
