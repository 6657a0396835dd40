/*
 * Checks the conversion extensions. Decimals are cut toward zero, text with a minus sign or
 * letters gives 0, null and "NULL" give empty text, and flags are read from words and from
 * non-zero numbers.
 */
package com.telrilor.library.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConversionsTest {

    @Test
    fun textBecomesANumberOnlyWhenItIsAnUnsignedDecimal() {
        // 3.9 gives 3: the fraction is dropped, not rounded.
        assertEquals(3, "3.9".getMakeInt())
        assertEquals(12, "12".makeInt)
        // A leading minus is not an unsigned decimal, so "-5" gives 0 rather than -5.
        assertEquals(0, "-5".makeInt)
        assertEquals(0, "abc".getMakeInt())
        assertEquals(2.5f, "2.5".makeFloat)
        assertEquals(7L, "7.2".makeLong)
        assertEquals(4, 4.7.makeInt)
    }

    @Test
    fun nullAndTheWordNullBecomeEmptyTextAndOtherTextIsTrimmed() {
        assertEquals("", null.makeString)
        assertEquals("", "NULL".getMakeString())
        assertEquals("12", " 12 ".makeString)
        assertEquals("5", 5.makeString)
    }

    @Test
    fun flagsAreReadFromWordsAndNumbers() {
        assertTrue("Active".makeBoolean)
        assertTrue("1".getMakeBoolean())
        assertFalse("no".makeBoolean)
        assertTrue(2.makeBoolean)
        assertFalse(0L.makeBoolean)
    }
}
