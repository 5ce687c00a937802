package app.model;

/**
 * Nearby-place category: an icon, the name shown on its card and the Maps search query.
 */
public class CategoryItem {
    private int icon;
    private String name;
    private String query;

    public CategoryItem(int icon, String name, String query) {
        this.icon = icon;
        this.name = name;
        this.query = query;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getQuery() {
        return query;
    }
}
