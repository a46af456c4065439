package alo.com.sirio.models;

/**
 * Section header row of a mixed list: only a title.
 */
public class SezioneLista implements ItemInterface {
    /**
     * Always true, so this item is shown as a header.
     */
    @Override
    public boolean isSection() {
        return true;
    }

    private String title;

    public SezioneLista(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
