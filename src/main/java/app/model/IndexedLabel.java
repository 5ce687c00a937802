package app.model;

/**
 * Immutable pairing of a position with its display label.
 */
public class IndexedLabel {
    private int index;
    private String label;

    public IndexedLabel(int index, String label, String fieldName) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
