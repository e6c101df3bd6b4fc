/*
 * Declares FusionFacade as a concrete class that adds nothing to FusionFacadeBase.
 */
package fusion.facade

class FusionFacade : FusionFacadeBase()
