package hybridapi

/**
 * The app side that hosts hybrid pages.
 */
interface HybridHost
