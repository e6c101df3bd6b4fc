/*
 * Mutable box for one String that starts out null and can be read or set through the field or the
 * accessors.
 */
package app.guide.holder;

/**
 * 可变 String 持有者
 */
public class StringHolder {
    public String value;
    
    public void setValue(String value) {
        this.value = value;
    }
    
    public String getValue() {
        return value;
    }
}
