/*
 * Empty interface returned by ServingFacade.getConfig. It declares no methods to call.
 */
package app.serving;

public interface ServingConfig {
}
