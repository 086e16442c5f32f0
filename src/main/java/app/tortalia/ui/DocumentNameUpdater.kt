/*
 * Writes a document name and extension as "name.ext" into a row's name label.
 */
package app.tortalia.ui

class DocumentNameUpdater(val holder: RestDocumentViewHolders.RestDocumentViewHolder): (String, String) -> Unit{
    override fun invoke(itName: String, ext: String) {
        holder.nameView.text = String.format("%s.%s", itName, ext)
    }

}
