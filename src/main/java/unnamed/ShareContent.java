package unnamed;

import android.graphics.Bitmap;

/**
 * A web page to share: url, title, description, thumbnail and a picture (bitmap, which the
 * institution page reads as the image bitmap, loaded from the image url).
 */
public class ShareContent {
    private String url;
    private String title;
    private String description;
    private Bitmap thumbnail;
    /** A picture to share with the page, and the title shown in the share panel. */
    private Bitmap bitmap;
    private String shareTitle;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }
}
