/*
 * Callback that marks the given category's id as selected in the fragment, then loads that
 * category's news.
 */
package app.news.selection

import com.renrotix.mmodules.news.MNewsFragment
import com.renrotix.mmodules.news.data.MNewCategory

class NewsCategoryClick(private val fragment: MNewsFragment,private val category: MNewCategory): () -> Unit
{
	override fun invoke() {
		fragment.changeItemSelected(category.idNewsCategory)
		fragment.getNew(category)
	}
}
