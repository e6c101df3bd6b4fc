/*
 * Constant pool for payment code with four kinds of values: dotted version strings, indexes 0 to
 * 4, integer result codes and string keys. Each field is a compile-time constant, so javac inlines
 * its value into callers. Changing a value therefore needs those callers rebuilt as well.
 */
package app.pay;

public class PayConstants {
    /**
     * Each version has three two-digit parts. When compared as plain strings, "01.00.11" sorts
     * before "01.00.78" only because every part has the same width.
     */
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    /**
     * Negative codes run from -1 to -15 but are declared out of order. -10 to -15 are scattered
     * among the string keys below.
     */
    public static final int ERROR_MINUS_7 = -7;
    public static final int ERROR_MINUS_1 = -1;
    public static final int ERROR_MINUS_2 = -2;
    public static final int ERROR_MINUS_3 = -3;
    public static final int ERROR_MINUS_4 = -4;
    public static final int ERROR_MINUS_5 = -5;
    public static final int ERROR_MINUS_6 = -6;
    public static final int ERROR_MINUS_8 = -8;
    public static final int ERROR_MINUS_9 = -9;
    public static final java.lang.String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    public static final int ERROR_MINUS_10 = -10;
    public static final java.lang.String ERROR_CODE_KEY = "errorCode";
    @Deprecated
    public static final java.lang.String CALLBACK_KEY = "callback";
    public static final java.lang.String SE_MANUFACTURER_KEY = "seManufacturer";
    public static final java.lang.String PACKAGE_NAME_KEY = "packageName";
    /**
     * INTERFACE_ID_ALT_KEY and INTERFACE_ID_KEY hold the same string "interfaceId". Wherever keys
     * are compared by value, either name matches the same key.
     */
    public static final java.lang.String INTERFACE_ID_ALT_KEY = "interfaceId";
    public static final int ERROR_MINUS_12 = -12;
    public static final java.lang.String NFC_ENABLE_KEY = "nfcEnable";
    public static final java.lang.String ERROR_DESC_KEY = "errorDesc";
    public static final java.lang.String RESULT_CODE_KEY = "resultCode";
    public static final java.lang.String MAX_CARD_NUM_REACHED_KEY = "maxCardNumReached";
    public static final int ERROR_MINUS_13 = -13;
    public static final java.lang.String HOST_PACKAGE_NAME_KEY = "hostPackageName";
    public static final java.lang.String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final int ERROR_ZERO = 0;
    public static final java.lang.String INTERFACE_ID_KEY = "interfaceId";
    public static final int ERROR_MINUS_15 = -15;
    public static final int ERROR_MINUS_11 = -11;
    public static final int CODE_4001 = 4001;
    public static final java.lang.String IS_CREATE_SSD_KEY = "isCreateSSD";
    /**
     * ERROR_MINUS_1_ALT equals ERROR_MINUS_1, so a received -1 cannot show which of the two names
     * produced it.
     */
    public static final int ERROR_MINUS_1_ALT = -1;
    public static final int CODE_79 = 79;
    public static final java.lang.String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final java.lang.String JAR_VERSION_CODE_KEY = "jarVersionCode";
    public static final int ERROR_MINUS_14 = -14;
    public static final java.lang.String RESULT_KEY = "result";
    @Deprecated
    public static final java.lang.String CARD_NUMBER_KEY = "cardNumber";
    @Deprecated
    public static final java.lang.String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";
    /**
     * The FROM_VENDOR keys are different strings from the deprecated cardNumber and
     * vendorPayStatus keys. A value stored under one name is not found under the other.
     */
    public static final java.lang.String VENDOR_PAY_STATUS_FROM_VENDOR_KEY = "vendorPayStatusFromVendor";
    public static final java.lang.String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
}
