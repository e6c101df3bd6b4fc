/*
 * Empty marker with the same parent chain as EmptyMarkerFive: EmptyMarkerFour, EmptyMarkerSeven,
 * MarkerRoot.
 */
package markers

interface EmptyMarkerOne : EmptyMarkerFour
