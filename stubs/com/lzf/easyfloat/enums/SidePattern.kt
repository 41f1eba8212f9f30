// Stands in for EasyFloat's SidePattern (com.lzf.easyfloat, not served): where a dragged float
// settles.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Stays where it is dropped. */
    DEFAULT
}
