/*
 * Empty marker interface reaching MarkerRoot through EmptyMarkerFour and EmptyMarkerSeven.
 */
package markers

interface EmptyMarkerFive : EmptyMarkerFour
