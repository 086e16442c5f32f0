package app.pager.listeners;

public final class PagePositionListener implements androidx.viewpager2.widget.ViewPager2.PageTransformer {

    /**
     * Fixed at construction, so this position applies for the object's whole lifetime.
     */
    public final int position;

    public PagePositionListener(int position) {
        this.position = position;
    }

    /**
     * Moves each page back by this offset times its distance from the centre, so the neighbours
     * peek in from the sides.
     */
    @Override
    public void transformPage(android.view.View page, float offset) {
        page.setTranslationX(-position * offset);
    }
}
