package com.renrotix.v4.mcore.core.extensions

import androidx.annotation.Keep

/**
 * Receive asList of items and put as interleaved
 * keep in mind once you target an iterator it is
 * out of the the iterator list!
 */
@Keep
fun <T> asListInterleaved(vararg lists: List<T>): List<T> {
    val combined = ArrayList<T>()
    // Iterators are created once and shared by every pass, so each element is taken exactly once.
    val iterators = lists.map { list -> list.iterator() }
    combineList(combined, iterators)
    return combined
}

/**
 * Combines list of iterators that you interacting in alterned way
 * until one of the list is out of range then the interleaved continue with the rest :)
 */
@Keep
fun <T> combineList(targetList: MutableList<T>, iterators: List<Iterator<T>>) {
    // Each pass takes one element from every list that still has items, e.g. [1,2,3] and [a] give
    // 1,a,2,3. Null elements are dropped.
    do {
        iterators
            .asSequence()
            .filter(Iterator<T>::hasNext)
            .mapNotNull(Iterator<T>::next)
            .forEach(targetList::add)
    } while (iterators.asSequence().any(Iterator<T>::hasNext))
}
