package app.calendar.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.v4.mcore.ui.widget.MTextView

/**
 * The trajectory list's include in the greeting calendar: the same views as PanelBinding and
 * SectionBinding, with its root also under the name root.
 */
class TrajectoryContainer(
    val rootLayout: ConstraintLayout,
    val recyclerView: RecyclerView,
    val titleView: MTextView,
    val header: View,
    val footer: View
) {
    val root: ConstraintLayout get() = rootLayout
}
