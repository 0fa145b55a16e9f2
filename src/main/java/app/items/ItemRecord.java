package app.items;

/**
 * One entry of the list shown by the more-apps screen.
 */
public class ItemRecord {
    public int index;

    public String title;

    public String link;

    /**
     * Leaves index at 0 and title and link null.
     */
    public ItemRecord() {}

    public ItemRecord(int index, String title, String link) {
        this.index = index;
        this.title = title;
        this.link  = link;
    }
}
