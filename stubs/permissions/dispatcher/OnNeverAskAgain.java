// Stand-in for PermissionsDispatcher's @OnNeverAskAgain (permissions.dispatcher): marks the method run when the permissions are denied for good. The project's
// *PermissionsDispatcher classes are already written out, so nothing reads it at build or run time.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {

    String[] value();
}
