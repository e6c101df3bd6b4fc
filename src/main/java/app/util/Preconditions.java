package app.util;

/**
 * Simple library class to validate arguments for correctness.
 */
public class Preconditions {
    /**
     * Checks that the given argument is not {@code null}.
     *
     * @param <T> The type of the argument to check.
     * @param value The value to check.
     * @return The argument if it is not {@code null}.
     * @throws NullPointerException If the argument is {@code null}.
     */
    public static <T> T requireNonNull(T value) {
        // Returns the same reference, so it can be used inline, as in this.x = requireNonNull(x).
        if (value == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
        return value;
    }
}
