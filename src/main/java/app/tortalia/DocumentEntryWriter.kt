/*
 * Function object that writes a file's name, or empty text when the name is null, together with a
 * given base64 string into a shared parameter map.
 */
package app.tortalia

import com.renrotix.cajacusco.shared.common.data.storage.CCFileInfo

import java.util.HashMap

class DocumentEntryWriter(
    private val params: HashMap<String, Any?>,
    private val fileInfo: CCFileInfo
) : (String) -> Unit {

    override fun invoke(decode: String) {
        params["filename"] = fileInfo.name.orEmpty()
        params["base64"] = decode
    }
}
