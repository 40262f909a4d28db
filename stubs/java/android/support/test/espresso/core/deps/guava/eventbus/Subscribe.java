// Stand-in for the Guava EventBus annotation repackaged in espresso-core
// (android.support.test.espresso.core.deps.guava.eventbus.Subscribe): marks an event handler method.
package android.support.test.espresso.core.deps.guava.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
