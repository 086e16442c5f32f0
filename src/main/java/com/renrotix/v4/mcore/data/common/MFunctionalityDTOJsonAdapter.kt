/*
 * Reads and writes MFunctionalityDTO as a JSON object through Moshi. fromJson walks the object's
 * names once, matches each against the options table by index, and gathers values in local
 * nullable variables. It builds the DTO only after endObject. toJson writes all ten fields in a
 * fixed order. The four delegate adapters come from the Moshi instance at construction and serve
 * both directions.
 */
package com.renrotix.v4.mcore.data.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MFunctionalityDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MFunctionalityDTO>() {

    /**
     * This order fixes the indices that selectName returns and that the when in fromJson matches,
     * so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idfunctionality",
        "name", "color", "img", "subfunc", "idgroup", "groupname", "hasiniview", "type", "link")

    /**
     * Primitive long adapter, used only for idfunctionality, the one field that may not be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "idFunctionality")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "subFunc")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(MFunctionalityDTO)"

    /**
     * With duplicate keys, the later value overwrites the earlier one. Absent optional keys stay
     * null and are passed on as null.
     */
    override fun fromJson(reader: JsonReader): MFunctionalityDTO {
        var idFunctionality: Long? = null
        var name: String? = null
        var color: String? = null
        var img: String? = null
        var subFunc: Long? = null
        var idGroup: Long? = null
        var groupName: String? = null
        var hasIniView: Long? = null
        var type: Int? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for idfunctionality fails here, while a missing key fails
                // later, when the DTO is built.
                0 -> idFunctionality = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "idFunctionality", "idfunctionality", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> color = nullableStringAdapter.fromJson(reader)
                3 -> img = nullableStringAdapter.fromJson(reader)
                4 -> subFunc = nullableLongAdapter.fromJson(reader)
                5 -> idGroup = nullableLongAdapter.fromJson(reader)
                6 -> groupName = nullableStringAdapter.fromJson(reader)
                7 -> hasIniView = nullableLongAdapter.fromJson(reader)
                8 -> type = nullableIntAdapter.fromJson(reader)
                9 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"idfunctionality": 5} gives idFunctionality 5 with every other field null,
        // while {"name": "x"} throws because idFunctionality is missing.
        return MFunctionalityDTO(
            idFunctionality = idFunctionality ?: throw Util.missingProperty("idFunctionality",
                "idfunctionality", reader),
            name = name,
            color = color,
            img = img,
            subFunc = subFunc,
            idGroup = idGroup,
            groupName = groupName,
            hasIniView = hasIniView,
            type = type,
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value_: MFunctionalityDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go through the nullable adapters; whether their names and nulls are emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("idfunctionality")
        longAdapter.toJson(writer, value_.idFunctionality)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.name("subfunc")
        nullableLongAdapter.toJson(writer, value_.subFunc)
        writer.name("idgroup")
        nullableLongAdapter.toJson(writer, value_.idGroup)
        writer.name("groupname")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("hasiniview")
        nullableLongAdapter.toJson(writer, value_.hasIniView)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
