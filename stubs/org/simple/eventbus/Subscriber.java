/* Stand-in for AndroidEventBus (org.simple.eventbus.Subscriber): marks a one-parameter method that
 * EventBus calls, on the main thread, for each event posted with this tag whose type fits. */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;
}
