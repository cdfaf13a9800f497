package unnamed;

import android.graphics.Bitmap;

/**
 * A web page to share: url, title, description and thumbnail (the institution page names it the
 * bitmap / image bitmap, loaded from the image url).
 */
public class ShareContent {
    private String url;
    private String title;
    private String description;
    private Bitmap thumbnail;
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

    public Bitmap getBitmap() {
        return thumbnail;
    }

    public void setBitmap(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    public Bitmap getImageBitmap() {
        return thumbnail;
    }
}
