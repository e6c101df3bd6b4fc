package navi.route2;

/**
 * Both values start at zero.
 */
public class IntPair {

    /**
     * The first value
     */
    public int first;

    /**
     * The second value
     */
    public int second;

    public IntPair() {
        this.first = 0;
        this.second = 0;
    }
}
