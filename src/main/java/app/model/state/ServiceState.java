/*
 * Immutable pair of an enabled flag and a state code drawn from four constants.
 */
package app.model.state;

public class ServiceState {

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;

    public final boolean enabled;
    public final int state;

    public ServiceState(final boolean enabled, final int state) {
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Checks only the state code, so a disabled instance with STATE_ACTIVE still returns true.
     */
    public boolean isActive() {
        return state == STATE_ACTIVE;
    }
}
