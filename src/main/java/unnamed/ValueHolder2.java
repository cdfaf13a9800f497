package unnamed;

/**
 * 值对象类
 * 封装字符串值
 */
public class ValueHolder2 {
    /**
     * 字符串值
     */
    public String value;
    
    /**
     * The value is stored as given, including null.
     */
    public ValueHolder2(String value) {
        this.value = value;
    }
}
