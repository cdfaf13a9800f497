package com.evdevan.comm.bean;

/**
 * One entry of the home menu lists: a menu (listBean) or a group title, with its view type and the
 * number of grid columns it spans.
 */
public class HomeMenuMultiItemEntity extends BaseMultiItemEntity {

    public int itemType;
    /** The type the entry had when it was made, or the suggestion type (4) once it left "my apps". */
    public int originalItemType;
    public int spanSize;

    public ResponseHomeIconList.DataBean.ListBean listBean;
    public String IconNo;
    public boolean isDefault;

    public HomeMenuMultiItemEntity(String title, int itemType, int spanSize) {
        super(title);
        this.itemType = itemType;
        this.originalItemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
