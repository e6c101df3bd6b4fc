/*
 * Names the JavaScript method that a bridge method answers to. Runtime retention lets the name be
 * read by reflection.
 */
package jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bridge module method that page JavaScript calls by the given name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HybridMethod {
    String value();
}
