package com.fenriren.zyon.network

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The shared HTTP clients (one connection pool, different time limits) and the JSON reader of the
 * panel and player API answers.
 */
object ServiceClients {
    val instance: ServiceClients get() = this

    val panelClient: Gson = Gson()

    private val standard by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    private val quick by lazy { standard.newBuilder().readTimeout(30, TimeUnit.SECONDS).build() }
    private val long by lazy { standard.newBuilder().readTimeout(120, TimeUnit.SECONDS).build() }
    private val stream by lazy { standard.newBuilder().readTimeout(20, TimeUnit.SECONDS).build() }

    fun getStandardClient(): OkHttpClient = standard

    fun getQuickClient(): OkHttpClient = quick

    fun getLongClient(): OkHttpClient = long

    fun getStreamClient(): OkHttpClient = stream
}
