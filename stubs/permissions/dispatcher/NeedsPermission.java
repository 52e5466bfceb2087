// Stand-in for PermissionsDispatcher's @NeedsPermission (permissions.dispatcher): marks the method to run once the permissions are granted. The project's
// *PermissionsDispatcher classes are already written out, so nothing reads it at build or run time.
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
