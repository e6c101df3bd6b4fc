/*
 * Declares three int constants with the values 1, 2 and 3.
 */
package tracking;

public interface Codes {
    int VALUE_2 = 2;
    int VALUE_3 = 3;
    int VALUE_1 = 1;
}
