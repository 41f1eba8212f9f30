package com.veldevel.texttovoice.module.My.bean

/**
 * Reply of account edits (phone change, deletion); nothing reads its fields.
 */
class CommonBean
