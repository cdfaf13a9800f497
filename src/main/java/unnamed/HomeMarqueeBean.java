package unnamed;

import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights;

/**
 * One notice of the home marquee. The view model fills it by the names of the notice sources
 * (title, resourceType, url, browserWay, code, name, item) and the marquee reads it by the names of the
 * router (content, jumpType, jumpParam, extraParam, stockCode, stockName,
 * liveHighlight): each pair is one value. The institution page's dynamic bar names a trading-ring
 * notice's group groupId (the stock code's slot, which its click passes as the group) and a video
 * notice's program video (the highlight's slot).
 * type: 1/2 headline and news ads, 3 a stock (stockCode, stockName), 4 a live highlight,
 * 5 the cylinder-edge update, 6 the HKC notice; the marquee is sorted by it.
 */
public class HomeMarqueeBean {
    private int type;
    private String title;
    private String resourceType;
    private String url;
    private String browserWay;
    private String stockCode;
    private String stockName;
    private ResponseNewsLiveHighlights.DataDTO.ListDTO item;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return title; }
    public void setContent(String content) { this.title = content; }

    public String getResourceType() { return resourceType; }
    public void setResourceType(String resourceType) { this.resourceType = resourceType; }
    public String getJumpType() { return resourceType; }
    public void setJumpType(String jumpType) { this.resourceType = jumpType; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getJumpParam() { return url; }
    public void setJumpParam(String jumpParam) { this.url = jumpParam; }

    public String getBrowserWay() { return browserWay; }
    public void setBrowserWay(String browserWay) { this.browserWay = browserWay; }
    public String getExtraParam() { return browserWay; }
    public void setExtraParam(String extraParam) { this.browserWay = extraParam; }

    public String getStockCode() { return stockCode; }
    public void setStockCode(String stockCode) { this.stockCode = stockCode; }
    public String getStockName() { return stockName; }
    public void setStockName(String stockName) { this.stockName = stockName; }
    public String getGroupId() { return stockCode; }
    public void setGroupId(String groupId) { this.stockCode = groupId; }
    public String getCode() { return stockCode; }
    public void setCode(String code) { this.stockCode = code; }
    public String getName() { return stockName; }
    public void setName(String name) { this.stockName = name; }

    public ResponseNewsLiveHighlights.DataDTO.ListDTO getItem() { return item; }
    public void setItem(ResponseNewsLiveHighlights.DataDTO.ListDTO item) { this.item = item; }
    public ResponseNewsLiveHighlights.DataDTO.ListDTO getVideo() { return item; }
    public void setVideo(ResponseNewsLiveHighlights.DataDTO.ListDTO video) { this.item = video; }
    public ResponseNewsLiveHighlights.DataDTO.ListDTO getLiveHighlight() { return item; }
    public void setLiveHighlight(ResponseNewsLiveHighlights.DataDTO.ListDTO liveHighlight) { this.item = liveHighlight; }
}
