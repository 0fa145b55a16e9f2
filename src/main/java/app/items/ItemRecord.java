package app.items;

/**
 * One entry of the list shown by the more-apps screen.
 */
public class ItemRecord {
    public int iconResId;

    public String title;

    public String description;

    /**
     * Leaves iconResId at 0 and title and description null.
     */
    public ItemRecord() {}

    public ItemRecord(int iconResId, String title, String description) {
        this.iconResId = iconResId;
        this.title = title;
        this.description = description;
    }
}
