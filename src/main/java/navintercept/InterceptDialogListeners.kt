/*
 * Groups the listener interfaces of the navigation intercept dialog and the destination dialog.
 */
package navintercept

/** Callbacks of the hot-map navigation dialogs. */
class InterceptDialogListeners {

    /** The blocked-navigation dialog: shown, dismissed, start off then navigate, or navigate now. */
    interface NavInterceptDialogListener {
        fun onDialogShow()

        fun onDialogDismiss()

        fun onStartOffConfirm()

        fun onNavigateDirectly()
    }

    /** The destination-name dialog: shown, and confirmed. */
    interface DestInterceptDialogListener {
        /**
         * Has shown and confirm events only; the destination dialog has no dismiss callback.
         */
        fun onDestDialogShow()

        fun onDestConfirm()
    }
}
