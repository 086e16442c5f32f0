/*
 * Reads and writes MGroupFunctionalityDTO with Moshi. It matches the four JSON keys by index
 * through an options table and hands each value to a Long, nullable Int or nullable String
 * adapter. Only the group id is required. Any other field that is absent is passed as null, so the
 * constructor defaults are not used on read.
 */
package com.renrotix.v4.mcore.data.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class MGroupFunctionalityDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MGroupFunctionalityDTO>() {
  /**
   * The order of these names sets the indices 0 to 3 that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idfunctionalitygroup",
      "idowner", "name", "state")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "idGroupFunctionality")

  /**
   * Shared by idOwner and state.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "idOwner")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): MGroupFunctionalityDTO {
    var idGroupFunctionality: Long? = null
    var idOwner: Int? = null
    var name: String? = null
    var state: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in the options gives -1.
      when (reader.selectName(options)) {
        // An explicit null for the id is rejected, and the error names both the property and the
        // JSON key.
        0 -> idGroupFunctionality = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idGroupFunctionality",
            "idfunctionalitygroup", reader)
        1 -> idOwner = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> state = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown keys lets extra server fields pass without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input like {"name":"A"} fails here, while {"idfunctionalitygroup":5} gives id 5 with the
    // other fields null.
    return MGroupFunctionalityDTO(
        idGroupFunctionality = idGroupFunctionality ?: throw Util.missingProperty("idGroupFunctionality", "idfunctionalitygroup", reader),
        idOwner = idOwner,
        name = name,
        state = state
    )
  }

  override fun toJson(writer: JsonWriter, value_: MGroupFunctionalityDTO?) {
    // A null DTO is rejected here, so callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idfunctionalitygroup")
    longAdapter.toJson(writer, value_.idGroupFunctionality)
    writer.name("idowner")
    nullableIntAdapter.toJson(writer, value_.idOwner)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("state")
    nullableIntAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MGroupFunctionalityDTO)"
}
