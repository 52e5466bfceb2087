// Stand-in for PermissionsDispatcher's @RuntimePermissions (permissions.dispatcher): marks a class whose permission
// handling a *PermissionsDispatcher class does. Those classes are already in the project, so nothing reads it.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
