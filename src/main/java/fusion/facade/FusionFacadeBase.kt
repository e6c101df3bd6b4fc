package fusion.facade

/**
 * Base of the container's facade.
 */
open class FusionFacadeBase
