/*
 * Reads and writes JSON objects with status, message and data keys as MObjectResponse, where data
 * is a single value of the type argument given at construction. Delegate adapters are built once
 * per field. fromJson fills locals as keys match, skips unknown keys and builds the result after
 * the object closes, while toJson writes the three keys in a fixed order.
 */
package com.renrotix.v4.mcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class MObjectResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<MObjectResponse<T>>() {
  init {
    // This runs before the property initializers, so types[0] below is read only once exactly one
    // type is known to be present.
    if (types.size != 1) {
      throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Delegates straight to the adapter for types[0], so with T = Int a data value of 5 is read as
   * 5.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): MObjectResponse<T> {
    var status: Int? = null
    var message: String? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null status fails immediately; a missing status fails only at the return below.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent message or data stay null, and a repeated key keeps the last value read.
    return MObjectResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: MObjectResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MObjectResponse").append(')') }
}
