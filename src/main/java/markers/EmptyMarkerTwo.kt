/*
 * Empty marker reaching MarkerRoot through EmptyMarkerThree and adding no members.
 */
package markers

interface EmptyMarkerTwo : EmptyMarkerThree
