package app.model;

/**
 * Help link: an icon, the title shown on its card and the URL it opens.
 */
public class LinkItem {
    private int icon;
    private String title;
    private String url;

    public LinkItem(int icon, String title, String url) {
        this.icon = icon;
        this.title = title;
        this.url = url;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
