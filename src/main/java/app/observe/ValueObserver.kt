package app.observe

/** Hears about the changes of an [ObservableValue]. */
interface ValueObserver
