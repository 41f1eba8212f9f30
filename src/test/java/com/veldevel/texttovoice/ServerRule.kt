package com.veldevel.texttovoice

import apiserver.ApiServer
import org.junit.rules.ExternalResource

/**
 * Starts the app's server stand-in on 127.0.0.1 for each test and points the app at it (the
 * "api.server" setting RetrofitClient reads). Use as `@get:Rule val server = ServerRule()`, then
 * `server.api` for what the server knows (SMS codes, orders, uploads ...).
 */
class ServerRule : ExternalResource() {

    lateinit var api: ApiServer
        private set

    override fun before() {
        api = ApiServer().start()
        System.setProperty("api.server", api.address())
    }

    override fun after() {
        System.clearProperty("api.server")
        api.stop()
    }
}
