package com.veldevel.texttovoice.module.login.bean

/**
 * The chosen VIP plan (MVVMApplication.vipInfo); nothing reads its fields.
 */
class VipBean
