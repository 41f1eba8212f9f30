package com.veldevel.texttovoice.module.File.bean

/**
 * Reply of the duration check before a task; only success matters.
 */
class CheckBean
