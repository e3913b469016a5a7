/* Stand-in for xUtils' database annotations (com.lidroid.xutils.db.annotation): read by the
 * DbUtils stand-in when it maps an entity class to its table. */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String column() default "";
}
