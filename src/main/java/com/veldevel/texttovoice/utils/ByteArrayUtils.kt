package com.veldevel.texttovoice.utils

object ByteArrayUtils {
    /**
     * Returns a new array holding this array's bytes followed by other's; both are copied through
     * boxed lists.
     */
    operator fun ByteArray.plus(other: ByteArray): ByteArray {
        return (this.toList() + other.toList()).toByteArray()
    }

    fun List<Byte>.toByteArray(): ByteArray {
        // Viewed as a Collection so the standard library conversion is used instead of this member
        return (this as Collection<Byte>).toByteArray()
    }
}
