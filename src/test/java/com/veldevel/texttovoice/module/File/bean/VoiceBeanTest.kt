/*
 * Checks that each voice tab of VoiceBean is a filtered view of allVoices that keeps catalog
 * order. Hots are the voices with isHot set; each other tab holds the voices whose type matches
 * the tab's label.
 */
package com.veldevel.texttovoice.module.File.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceBeanTest {

    @Test
    fun eachTabListsOnlyItsOwnVoicesInCatalogOrder() {
        val bean = VoiceBean()
        val all = bean.allVoices
        assertTrue(bean.hots.isNotEmpty() && bean.hots.all { it.isHot })
        assertEquals(all.filter { it.isHot }.map { it.voiceType }, bean.hots.map { it.voiceType })
        mapOf(
            "女声" to bean.womenVoices, "男声" to bean.menVoices, "童声" to bean.childVoices,
            "方言" to bean.localVoices, "英语" to bean.englishVoices
        ).forEach { (type, list) ->
            assertTrue(type, list.isNotEmpty())
            // Comparing voiceType lists checks both membership and order, and an empty tab fails
            // first.
            assertEquals(type, all.filter { it.type == type }.map { it.voiceType }, list.map { it.voiceType })
        }
    }
}
