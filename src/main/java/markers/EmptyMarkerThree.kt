/*
 * Empty marker interface directly on MarkerRoot; EmptyMarkerTwo builds on it.
 */
package markers

interface EmptyMarkerThree : MarkerRoot
