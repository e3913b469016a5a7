/* Stand-in for xUtils' database annotations (com.lidroid.xutils.db.annotation): the DbUtils
 * stand-in stores a @Foreign field as a plain column named by column(). */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Foreign {
    String column();

    String foreign();
}
