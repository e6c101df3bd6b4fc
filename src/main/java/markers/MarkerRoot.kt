package markers

/**
 * The root of the empty marker interfaces; declares nothing.
 */
interface MarkerRoot
