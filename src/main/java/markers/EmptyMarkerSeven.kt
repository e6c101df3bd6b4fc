/*
 * Empty marker interface extending MarkerRoot directly and adding no members.
 */
package markers

interface EmptyMarkerSeven : MarkerRoot
