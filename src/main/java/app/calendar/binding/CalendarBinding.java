/*
 * Holds the views of a calendar screen in public final fields: a calendar bar, the calendar
 * layout, two cards, two nested list sections, a panel, a tab row, a progress layout, two text
 * views and a divider. The class only stores what its constructor is given, so the caller must
 * look up and pass every view. Four getters hand out four of those fields under the names the
 * greeting screen uses.
 */
package app.calendar.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.components.calendar.view.CalendarLayout;
import com.renrotix.v4.mcore.ui.components.calendar.view.MCalendarBarFormatView;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class CalendarBinding {

    public final RelativeLayout rootLayout;
    public final MCalendarBarFormatView calendarBarView;
    public final CalendarLayout calendarLayout;
    public final MaterialCardView summaryCard;
    public final MaterialCardView detailCard;
    public final SectionBinding headerSection;
    public final PanelBinding footerSection;
    public final TrajectoryContainer panel;
    public final MProgressBarLayout progressBar;
    public final TabLayout tabLayout;
    public final MTextView titleView;
    public final MTextView subtitleView;
    public final View divider;

    public CalendarBinding(
        RelativeLayout rootLayout,
        MCalendarBarFormatView calendarBarView,
        CalendarLayout calendarLayout,
        MaterialCardView summaryCard,
        MaterialCardView detailCard,
        SectionBinding headerSection,
        PanelBinding footerSection,
        TrajectoryContainer panel,
        MProgressBarLayout progressBar,
        TabLayout tabLayout,
        MTextView titleView,
        MTextView subtitleView,
        View divider
    ) {
        // Each argument is stored as given, with no null check, so a view absent from the layout
        // shows up later as a null field rather than failing here.
        this.rootLayout = rootLayout;
        this.calendarBarView = calendarBarView;
        this.calendarLayout = calendarLayout;
        this.summaryCard = summaryCard;
        this.detailCard = detailCard;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.panel = panel;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    /** The names the greeting screen reads these views under. */
    public CalendarLayout getCalendarView() {
        return calendarLayout;
    }

    /**
     * The header section is handed out as the anniversary container; the getter name and the field
     * name differ, so a search for one will not find the other.
     */
    public SectionBinding getIncludeAnniversaryContainer() {
        return headerSection;
    }

    /**
     * Likewise the footer section is the birthday container, a PanelBinding whose fields match
     * SectionBinding's one for one.
     */
    public PanelBinding getIncludeBirthdayContainer() {
        return footerSection;
    }

    public TrajectoryContainer getIncludeTrajectoryContainer() {
        return panel;
    }
}
