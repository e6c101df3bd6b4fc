/*
 * Gathers shared integer constants in one place: limits and sizes, the codes 88 and 101–104, the
 * channel values 4–6, the 2xx/3xx error codes, and step and mode values. Callers compare plain
 * ints against these fields, so changing a value changes every comparison that uses it.
 */
package fenrelor;

public class ResultCodes {

    public static final int NONE = -1;
    public static final int QUEUE_SIZE = 14;
    public static final int MAX_LOOPS = 15;
    public static final int MAX_TRIES = 26;
    public static final int MAX_RETRY_SHORT = 12;
    public static final int STATUS_PENDING = 11;
    public static final int WAIT_SECONDS = 18;

    public static final int CODE_88 = 88;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;

    public static final int CHANNEL_FOUR = 4;
    public static final int CHANNEL_FIVE = 5;
    public static final int CHANNEL_SIX = 6;

    public static final int ERR_AUTH_303 = 303;

    public static final int ERR_SERVER_301 = 301;
    public static final int ERR_SERVER_302 = 302;

    public static final int ERR_ARG_201 = 201;
    public static final int ERR_PARSE_202 = 202;

    /**
     * Both ERR_GENERIC and NONE are negative, which keeps them apart from the positive codes
     * above.
     */
    public static final int ERR_GENERIC = -2;

    public static final int BATCH_SIZE = 17;

    public static final int MAX_ITEMS = 20;

    public static final int PAGE_SIZE = 10;

    public static final int STEP_SEVEN = 7;

    public static final int STEP_EIGHT = 8;

    public static final int SLOT_SIXTEEN = 16;
    public static final int STEP_NINETEEN = 19;
    public static final int STEP_TWENTY_EIGHT = 28;

    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int STEP_THIRTEEN = 13;


    /**
     * MODE_DEFAULT has the same value, 1, as MODE_FIRST, so the two cannot be told apart by value.
     */
    public static final int MODE_DEFAULT = 1;

}
