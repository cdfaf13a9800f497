package unnamed;

/**
 * The stock a web page asks to show (the JSON of a "meltero://ShowStockDetail?" link), in the
 * form the pages give a stock: {code:'000001',name:'上证综指',type:1}.
 */
public class StockDetailBean {
    public String code;
    public String name;
    public String type;
}
