/*
 * Merges two sets into a new, presized, insertion-ordered set, with set1's elements first and any
 * shared element kept once.
 */
package app.util

abstract class SetUtils {
    companion object {
        @JvmStatic
        public fun <T> union(set1: Set<T>, set2: Set<T>): LinkedHashSet<T> {
            val capacity =
                app.util.MiscUtils.calculateCapacity(set1.size + set2.size)
            val originalSet = LinkedHashSet<T>(capacity)
            originalSet.addAll(set1)
            originalSet.addAll(set2)
            return originalSet
        }
    }
}
