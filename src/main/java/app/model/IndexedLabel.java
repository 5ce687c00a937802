package app.model;

/**
 * Immutable pairing of an icon with its display label.
 */
public class IndexedLabel {
    private int icon;
    private String label;

    public IndexedLabel(int icon, String label, String url) {
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
