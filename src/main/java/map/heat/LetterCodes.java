/*
 * Integer character codes of six capital letters, e.g. codeA is 65 and codeN is 78.
 */
package map.heat;

/**
 * 字符编码
 */
public class LetterCodes {
    public static final int codeA = 'A';
    public static final int codeF = 'F';
    public static final int codeI = 'I';
    public static final int codeJ = 'J';
    public static final int codeK = 'K';
    public static final int codeN = 'N';
}
