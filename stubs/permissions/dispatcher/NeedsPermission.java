/*
 * Stand-in for PermissionsDispatcher's @NeedsPermission annotation: marks the method that needs
 * the permissions in value; the generated helper calls it once they are granted.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
