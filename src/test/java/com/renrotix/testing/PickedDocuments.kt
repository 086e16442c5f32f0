/*
 * A content provider that answers any query with a single DISPLAY_NAME row taken from the uri's
 * last path segment, types every uri as a PDF and stores nothing.
 */
package com.renrotix.testing

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns

/** The system's document picker: each document's name and type (its content is registered with the resolver). */
class PickedDocuments : ContentProvider() {
    /**
     * Projection, selection and sort are ignored, so a query for a uri ending in /report.pdf gives
     * one row whose DISPLAY_NAME is "report.pdf".
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }

    override fun onCreate() = true
    override fun getType(uri: Uri) = "application/pdf"
    /**
     * Writes are refused: insert gives no uri, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
