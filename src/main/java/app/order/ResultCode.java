/*
 * Int result codes, including a negative code and 1025.
 */
package app.order;

public interface ResultCode {

    int RESULT_1 = 1;

    int RESULT_2 = 2;

    int RESULT_2011 = 2011;

    int RESULT_4 = 4;

    int RESULT_NEG_2 = -2;

    int RESULT_1025 = 1025;

}
