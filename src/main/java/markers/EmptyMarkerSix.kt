/*
 * Empty marker on MarkerRoot that also nests a separate empty MarkerRoot marker.
 */
package markers

interface EmptyMarkerSix : MarkerRoot {

    interface EmptyMarkerNested : MarkerRoot
}
