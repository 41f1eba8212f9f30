/*
 * Marker event posted on EventBus when a saved recording screen closes.
 */
package com.veldevel.texttovoice.module.File.activity

class RecordDestroyEvent {

}
