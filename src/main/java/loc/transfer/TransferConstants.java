/*
 * Holds public static constants shared by the transfer code: string keys for map entries, integer
 * result codes and dotted protocol version strings, with no behavior of its own.
 */
package loc.transfer;

public class TransferConstants {
    public static final String interfaceIdKey = "interfaceId";
    /**
     * Has the same value as interfaceIdKey, so a map entry written under either key is read back
     * under the other.
     */
    public static final String interfaceIdAltKey = "interfaceId";
    public static final String vendorPayStatusKey = "vendorPayStatus";
    public static final String cardNumberKey = "cardNumber";
    public static final String cardNumberFromVendorKey = "cardNumberFromVendor";
    public static final String vendorPayStatusForBankAppKey = "vendorPayStatusForBankApp";
    
    public static final String packageNameKey = "packageName";
    public static final String srcPackageNameKey = "srcPackageName";
    public static final String hostPackageNameKey = "hostPackageName";
    public static final String callbackKey = "callback";
    public static final String vendorPayNameKey = "vendorPayName";
    
    public static final String jarVersionCodeKey = "jarVersionCode";
    /**
     * Keys for a result entry and its accompanying error code and error description.
     */
    public static final String resultKey = "result";
    public static final String errorCodeKey = "errorCode";
    public static final String errorDescKey = "errorDesc";
    
    public static final String vendorPayAliasType = "vendorPayAliasType";
    
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int codeFour = 4;
    
    public static final int codeZero = 0;
    public static final int codeMinusOne = -1;
    public static final int codeMinusTwo = -2;
    public static final int codeMinusThree = -3;
    public static final int codeMinusFour = -4;
    public static final int codeMinusFive = -5;
    public static final int codeMinusSix = -6;
    public static final int codeMinusSeven = -7;
    public static final int codeMinusEight = -8;
    public static final int codeThirtySix = 36;
    public static final int code4001 = 4001;
    /**
     * Versions are kept as text in three dot-separated fields of two digits each, not as numbers.
     */
    public static final String protocolVersion02 = "01.00.02";
    public static final String protocolVersion19 = "01.00.19";
    public static final String protocolVersion31 = "01.00.31";
    public static final String protocolVersion35 = "01.00.35";
    /**
     * These equal codeZero and codeMinusOne, so comparing a value against either constant of a
     * pair gives the same result.
     */
    public static final int codeZeroAlt = 0;
    public static final int codeMinusOneAlt = -1;
}
