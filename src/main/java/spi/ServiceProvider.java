/*
 * Annotation for classes only, kept at run time so that reflection can read the service type and
 * alias from the class.
 */
package spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that app.service.ServiceLocator hands out for the type in value, and under
 * alias when one is given. The class must also be listed in
 * src/main/resources/META-INF/services/(the type's name).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> value();

    String alias() default "";
}
