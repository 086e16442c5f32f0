/*
 * Collects stateless helpers for string building and concatenation, hash mixing, unsigned-array
 * element access and setting a failed result's exception message on a single live event. Each
 * method works only on its arguments, and the object keeps no state. The file-level suppressions
 * let it reach members that are normally not visible here, such as ArrayDeque.head and positiveMod
 * and RecyclerView.exceptionLabel. The top-level functions at the end wrap the two failure helpers
 * for callers that hold either a general result or a Failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.text.util

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.microsoft.identity.common.java.logging.Logger

import kotlin.KotlinNothingValueException
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import kotlinx.coroutines.flow.noImpl

object TextHelpers {

    /**
     * Appends the number's decimal digits and then the suffix: (42, '%') gives a builder holding
     * "42%".
     */
    fun buildIntChar(value: Int, suffix: Char): StringBuilder = StringBuilder().append(value).append(suffix)

    /**
     * A null text appends the four characters "null", as StringBuilder.append does; the same holds
     * for every nullable String argument appended below.
     */
    fun buildString(text: String?): StringBuilder = StringBuilder().append(text)

    /**
     * Example: ("id=", 7, ";") gives a builder holding "id=7;".
     */
    fun buildStringIntString(prefix: String?, value: Int, suffix: String?): StringBuilder = StringBuilder().append(prefix).append(value).append(suffix)

    fun buildTwoStrings(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)

    fun buildThreeStrings(a: String?, b: String?, c: String?): StringBuilder = StringBuilder().append(a).append(b).append(c)

    /**
     * Always stores a new empty list under key, replacing any earlier value, and returns that same
     * list so the caller can fill the map's entry in place.
     */
    fun putNewList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<*> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    /**
     * Same behaviour as putNewList, for any mutable map.
     */
    fun putNewMapList(target: MutableMap<Any?, Any?>, key: Any?): ArrayList<*> {
        val list = ArrayList<Any?>()
        target[key] = list
        return list
    }

    /**
     * Adds the list's content hash to base and then multiplies, with Int overflow wrapping; an
     * empty list hashes to 1, so (empty, 31, 31) gives (31 + 1) * 31 = 992.
     */
    fun hashListCombine(seed: List<*>, base: Int, multiplier: Int): Int = (base + seed.hashCode()) * multiplier

    // noImpl() always throws, so no value is ever returned
    fun throwNoImpl(): KotlinNothingValueException {
        noImpl()
    }

    fun addTabWithText(source: TabLayout, label: String?, target: TabLayout) {
        target.addTab(source.newTab().setText(label))
    }

    /**
     * Sets the event's value to the failure's exception message, which is null when the exception
     * has no message.
     */
    fun postListFailure(failure: MDataListResult.Failure, liveEvent: MSingleLiveEvent<String>) {
        liveEvent.value = failure.e.message
    }

    /**
     * Same behaviour for a single-item result failure.
     */
    fun postResultFailure(failure: MDataResult.Failure, liveEvent: MSingleLiveEvent<String>) {
        liveEvent.value = failure.e.message
    }

    /**
     * Checks the three values in order and throws for the first null one, with its paired name in
     * the message; the name strings have no other use.
     */
    fun checkNotNullPairs(first: String?, firstName: String?, second: String?, secondName: String?, third: String?, thirdName: String?) {
        Intrinsics.checkNotNullParameter(first, firstName)
        Intrinsics.checkNotNullParameter(second, secondName)
        Intrinsics.checkNotNullParameter(third, thirdName)
    }

    /**
     * Example: ("Auth", ':', "ok") appends "Auth:ok" after whatever the log already holds.
     */
    fun appendSeparated(log: StringBuilder, tag: String?, separator: Char, message: String?) {
        log.append(tag)
        log.append(separator)
        log.append(message)
    }

    /**
     * The logged text is the builder's whole content, including anything it held before, and the
     * appended text stays in the builder afterwards.
     */
    fun logVerboseBuilder(builder: StringBuilder, prefix: String?, message: String?, tag: String?) {
        builder.append(prefix)
        builder.append(message)
        Logger.verbose(builder.toString(), tag)
    }

    fun appendAllFour(target: StringBuilder, start: String?, left: String?, right: String?, end: String?) {
        target.append(start)
        target.append(left)
        target.append(right)
        target.append(end)
    }

    /**
     * get returns a boxed Boolean, and the check throws with expression in its message if it is
     * null before it is unboxed on return.
     */
    fun readBooleanFlag(field: Flags.BooleanFlagField, key: Int, expression: String): Boolean {
        val value = field[key]
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return value
    }

    /**
     * right is reinterpreted as unsigned and the sum wraps modulo 2^32: 5u plus -1 (4294967295u)
     * gives 4u.
     */
    fun addUnsignedInt(left: UInt, right: Int): UInt = left + right.toUInt()

    /**
     * Adds index to buffer's head and subtracts the backing array length of size once when the sum
     * reaches it; head 6, index 3, length 8 gives 1.
     */
    fun positiveModIndex(buffer: ArrayDeque<*>, index: Int, size: ArrayDeque<*>): Int = size.positiveMod(buffer.head + index)

    /**
     * Passes the character at index to invoke and returns its result; an index outside the text
     * throws before invoke runs.
     */
    fun invokeCharAt(indexText: CharSequence, index: Int, invoke: (Char) -> Any?): Any? = invoke(indexText[index])

    /**
     * Example: (5, 2, 0.5, 1) gives 0.5 * (5 - 2) + 1 = 2.5.
     */
    fun scaleAndOffset(left: Float, right: Float, extra: Float, value: Float): Float = extra * (left - right) + value

    /**
     * An Int hashes to itself, so (7, 31, 31) gives (31 + 7) * 31 = 1178.
     */
    fun hashIntCombine(seed: Int, base: Int, multiplier: Int): Int = (base + seed.hashCode()) * multiplier

    /**
     * This helper and the next three read one element, pass it to invoke and return its result; a
     * target outside the array throws first.
     */
    fun invokeUByteAt(index: UByteArray, target: Int, invoke: (UByte) -> Any?): Any? = invoke(index[target])

    fun invokeUIntAt(index: UIntArray, target: Int, invoke: (UInt) -> Any?): Any? = invoke(index[target])

    fun invokeULongAt(index: ULongArray, target: Int, invoke: (ULong) -> Any?): Any? = invoke(index[target])

    fun invokeUShortAt(index: UShortArray, target: Int, invoke: (UShort) -> Any?): Any? = invoke(index[target])

    /**
     * capacity only presizes the builder, and a value that is too small still grows to fit the
     * text.
     */
    fun buildStringWithInts(capacity: Int, prefix: String?, suffix: Int): String = StringBuilder(capacity).append(prefix).append(suffix).toString()

    /**
     * Example: (16, "w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    fun buildMixedString(capacity: Int, firstLabel: String?, firstValue: Int, secondLabel: String?, secondValue: Int): String {
        return StringBuilder(capacity)
            .append(firstLabel)
            .append(firstValue)
            .append(secondLabel)
            .append(secondValue)
            .toString()
    }

    /**
     * Returns the builder's whole content, including any text it held before the label was
     * appended.
     */
    fun appendExceptionLabel(source: RecyclerView, builder: StringBuilder): String {
        builder.append(source.exceptionLabel())
        return builder.toString()
    }

    /**
     * Kotlin's + turns a null prefix into "null", so (null, 5) gives "null5"; the other concat
     * helpers handle null the same way.
     */
    fun concatStringInt(prefix: String?, value: Int): String = prefix + value

    fun concatStringIntString(prefix: String?, value: Int, suffix: String?): String = prefix + value + suffix

    fun concatStringLong(prefix: String?, value: Long): String = prefix + value

    /**
     * Long.hashCode XORs the high and low 32 bits, so 1L shl 32 hashes to 1 and (that value, 0, 2)
     * gives 2.
     */
    fun hashLongCombine(seed: Long, base: Int, multiplier: Int): Int = (base + seed.hashCode()) * multiplier

    /**
     * The fragment is rendered through its toString, or as "null" when it is absent.
     */
    fun concatFragment(prefix: String?, fragment: Fragment?, suffix: String?): String = prefix + fragment + suffix

    fun concatTwoStrings(a: String?, b: String?): String = a + b

    fun concatThreeStrings(a: String?, b: String?, c: String?): String = a + b + c

    /**
     * Like the other ToString helpers below, this changes the caller's builder and returns a
     * snapshot of its whole content.
     */
    fun appendIntCharToString(builder: StringBuilder, number: Int, letter: Char): String {
        builder.append(number)
        builder.append(letter)
        return builder.toString()
    }

    fun appendIntStringToString(builder: StringBuilder, number: Int, text: String?): String {
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    /**
     * The cast routes the call to append(Object), which still appends the text or "null", so the
     * output matches appendStringCharToString.
     */
    fun appendStringCharCast(builder: StringBuilder, text: String?, letter: Char): String {
        builder.append(text as Any?)
        builder.append(letter)
        return builder.toString()
    }

    fun appendStringCharToString(builder: StringBuilder, text: String?, letter: Char): String {
        builder.append(text)
        builder.append(letter)
        return builder.toString()
    }

    fun appendTwoToString(builder: StringBuilder, a: String?, b: String?): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    fun appendThreeToString(builder: StringBuilder, a: String?, b: String?, c: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    fun appendFourToString(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    /**
     * String.hashCode depends only on the characters: "a" hashes to 97, so ("a", 0, 1) gives 97.
     */
    fun hashStringCombine(seed: String, base: Int, multiplier: Int): Int = (base + seed.hashCode()) * multiplier

    /**
     * The list is appended through its toString, so [1, 2] with ';' gives "[1, 2];", and a null
     * list appends "null".
     */
    fun appendListChar(builder: StringBuilder, values: List<*>?, suffix: Char): String {
        builder.append(values)
        builder.append(suffix)
        return builder.toString()
    }

    fun buildChar(letter: Char): StringBuilder = StringBuilder().append(letter)
}

/**
 * [TextHelpers.postListFailure] in the forms most callers write it: a plain function taking any list
 * result (only a Failure posts), or an extension of the Failure.
 */
fun <T> postListFailure(result: MDataListResult<T>, liveEvent: MSingleLiveEvent<String>) {
    if (result is MDataListResult.Failure) TextHelpers.postListFailure(result, liveEvent)
}

fun MDataListResult.Failure.postListFailure(liveEvent: MSingleLiveEvent<String>) = TextHelpers.postListFailure(this, liveEvent)

/**
 * [TextHelpers.postResultFailure] in the same two forms.
 */
fun <T> postResultFailure(result: MDataResult<T>, liveEvent: MSingleLiveEvent<String>) {
    if (result is MDataResult.Failure) TextHelpers.postResultFailure(result, liveEvent)
}

fun MDataResult.Failure.postResultFailure(liveEvent: MSingleLiveEvent<String>) = TextHelpers.postResultFailure(this, liveEvent)
