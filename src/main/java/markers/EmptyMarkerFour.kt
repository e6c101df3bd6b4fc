/*
 * Empty marker interface that inherits MarkerRoot through EmptyMarkerSeven.
 */
package markers

interface EmptyMarkerFour : EmptyMarkerSeven
