/*
 * Wraps a fixed integer code with ordering, equality and hashing all based on it, plus a fixed
 * display string; DEFAULT is a shared instance.
 */
package app.version

class VersionCode : Comparable<VersionCode> {

    @JvmField
    val code: Int = 131584

    override fun compareTo(other: VersionCode): Int {
        val otherCode: Int = other.code
        val thisCode: Int = code

        // Every instance holds the same code, so this always returns 0.
        return thisCode - otherCode

    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? VersionCode ?: return false
        return code == that.code
    }

    override fun hashCode() = code

    override fun toString() = "2.2.0"

    companion object {
        @JvmField
        val DEFAULT = VersionCode()
    }

}
