package app.pager.listeners;

public final class PagePositionListener implements androidx.viewpager2.widget.ViewPager2.PageTransformer {

    /**
     * Fixed at construction, so this position applies for the object's whole lifetime.
     */
    public final int position;

    public PagePositionListener(int position) {
        this.position = position;
    }
}
