/* Stand-in for PermissionGen (kr.co.namee.permissiongen): marks the no-argument method that
 * PermissionGen calls when the permissions asked with this request code are all granted. */
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int requestCode();
}
