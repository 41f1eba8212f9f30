// Stands in for EasyFloat's ShowPattern (com.lzf.easyfloat, not served): when a float shows.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Only while none of the app's activities is on screen. */
    BACKGROUND
}
