/*
 * Message event with the fixed name showWork and no extra data.
 */
package com.veldevel.texttovoice.module.Main.fragment

import com.veldevel.texttovoice.event.MessageEvent

class ShowWorkEvent : MessageEvent("showWork") {

}
