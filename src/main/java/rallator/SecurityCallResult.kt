package rallator

/** What a security call handler decided: whether it took the call, and the number to dial. */
class SecurityCallResult(val handled: Boolean, val dialNumber: String?)
