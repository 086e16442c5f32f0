/*
 * Reads and writes JSON objects with status, message and data keys as MDataResponse, where data is
 * a list whose element type is the single type argument given at construction. The constructor
 * checks that argument, then builds one delegate adapter per field. fromJson matches keys by their
 * index in options, stores each value in a local, skips unknown keys and builds the result once
 * the object closes, while toJson writes the three keys in a fixed order.
 */
package com.renrotix.v4.mcore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class MDataResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<MDataResponse<T>>() {
  init {
    // Kotlin runs init blocks and property initializers in declaration order, so this check
    // happens before types[0] is read below.
    if (types.size != 1) {
      throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * The element type comes from types[0], so for T = String this adapter reads a List<String>.
   */
  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  override fun fromJson(reader: JsonReader): MDataResponse<T> {
    var status: Int? = null
    var message: String? = null
    var data: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is status because options lists it first; an explicit JSON null here fails at
        // once, while an absent key is only caught when the result is built.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> data = nullableListOfTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins; absent message or data stay null.
    return MDataResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: MDataResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableListOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MDataResponse").append(')') }
}
