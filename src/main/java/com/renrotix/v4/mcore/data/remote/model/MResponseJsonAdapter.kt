/*
 * Reads and writes MResponse as a JSON object with status and message keys. fromJson walks the
 * keys, dispatching by their index in options to an Int or nullable String adapter and skipping
 * any other key together with its value, while toJson writes both keys in that order.
 */
package com.renrotix.v4.mcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): MResponse {
    var status: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null status throws at once, naming the JSON path taken from reader.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing status throws here after the whole object is read; message stays null when absent.
    return MResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: MResponse?) {
    // Null input is rejected, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MResponse").append(')') }
}
