package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One bank-securities transfer as the records list shows it (TransferQueryPresenter.toDetailItem)
 * and the detail page lists it (handed on as "detailBean"); itemType is its row type (1).
 */
public class TransferDetailItem implements MultiItemEntity, Serializable {
    public int itemType;
    /** The signed, formatted amount ("+1,000.00"). */
    public String amount;
    public String date;
    /** The direction's label (bank to broker, broker to bank, scheduled withdrawal). */
    public String typeLabel;
    /** The direction's code: "1" in, "2" out, "3" scheduled. */
    public String recordType;
    public String deadline;
    public String serialNo;
    public String currency;
    public String bankName;
    public String bankAccount;
    public String bankId;
    public String originalAmount;
    public String status;
    public String entrustWay;
    /** "yyyy/MM/dd HH:mm". */
    public String time;
    public String remark;

    public TransferDetailItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
