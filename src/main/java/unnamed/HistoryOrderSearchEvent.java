/*
 * Carries a single string; the constructor stores it in the public field.
 */
package unnamed;

/**
 * 值对象类
 * 封装字符串值
 */
public class HistoryOrderSearchEvent {
    /**
     * 字符串值
     */
    public String value;
    
    public HistoryOrderSearchEvent(String value) {
        this.value = value;
    }
}
