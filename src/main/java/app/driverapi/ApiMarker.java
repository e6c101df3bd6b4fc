/*
 * Empty marker interface with no members, annotated with KeepAnnotation.
 */
package app.driverapi;

import app.annotation.KeepAnnotation;

@KeepAnnotation
public interface ApiMarker {
}
