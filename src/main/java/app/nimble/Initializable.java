package app.nimble;

import android.content.Context;

/**
 * Interface for components that can be initialized with a Context.
 */
public interface Initializable {
    /**
     * Initialize the component with the given context.
     *
     * @param context The application context
     */
    void init(Context context);
}
