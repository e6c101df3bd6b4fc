/*
 * Empty type whose only use here is to give DelegatingServingFacade a second constructor
 * signature. It carries no data.
 */
package app.serving;

public final class ConstructorMarker {
}
