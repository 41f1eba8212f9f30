package com.veldevel.texttovoice.event

/**
 * EventBus payload: message names what happened ("refresh", "paySuccess", an area code ...).
 * Open, because posters subclass it.
 */
open class MessageEvent(val message: String)
