/*
 * Declares an empty class with no members.
 */
package com.veldevel.texttovoice.utils

class OneLoginUtils
