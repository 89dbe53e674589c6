/*
 * Stand-in for PermissionsDispatcher's @RuntimePermissions annotation: marks an activity or
 * fragment whose permission helper (<Class>Permissions) is generated from its annotated methods.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
