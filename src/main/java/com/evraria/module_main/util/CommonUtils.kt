/*
 * Left-pads a string with zeros to two characters: "5" becomes "05", and longer strings stay
 * unchanged.
 */
package com.evraria.module_main.util

object CommonUtils {
    fun format0Right(s: String): String = s.padStart(2, '0')
}
