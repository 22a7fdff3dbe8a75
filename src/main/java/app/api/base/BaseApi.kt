/*
 * Builds and runs one typed API request. On construction it collects startup tier values into a
 * header map. On first use it lazily assembles a request from subclass-supplied params, settings
 * and cache, adding common params and a signature header derived from the sorted params. execute
 * stores the caller's callback, obtains a call from the subclass and enqueues the request through
 * an internal callback. That internal callback lets the client interceptor consume a result or
 * error first, and otherwise caches and forwards it. execute must run before cancel, because call
 * is only assigned there.
 */
package app.api.base

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import app.net.call.ApiCall
import app.core.network.ApiClient
import app.core.network.ClientSettings as ResultInterceptor
import app.core.net.request.RequestConfig
import app.core.net.request.Callback as ResultCallback
import app.common.net.request.impl.BaseRequest
import app.account.ui.AccountService
import app.common.service.locale.LanguageHelper
import app.paste.api.service.ServiceRegistry
import app.strings.StringDecoder
import java.net.URLEncoder
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import app.account.login.AccountSdk
import app.config.core.RequestUtil
import app.device.AppContext
import app.device.check.CipherUtil
import app.device.check.HashHelper
import app.device.check.SignatureHelper
import startup.gate.StartupGate

abstract class BaseApi<T> : CallHandle<T> {

    lateinit var params: ArrayMap<String, Any>

    private var cachedKey: String? = null

    private lateinit var callback: ResultCallback<T>

    private var request: RequestConfig.Builder? = null

    private lateinit var call: ApiCall<T>

    /**
     * Declared above the init block so it is already initialized when the tier values are written
     * into it.
     */
    private val headers: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    init {
        // Collects the startup tier values into the headers used for the header token
        run {
            // Any exception is swallowed, so the map can be left partly filled or empty.
            try {
                val tiers = StartupGate.getTiers()
                val primary = tiers?.primary
                val secondary = tiers?.secondary
                headers[StringDecoder.decode("")] = primary?.score?.toString() ?: StringDecoder.decode("")
                headers[StringDecoder.decode("")] = primary?.rank?.toString() ?: StringDecoder.decode("")
                headers[StringDecoder.decode("")] = secondary?.score?.toString() ?: StringDecoder.decode("")
                headers[StringDecoder.decode("")] = secondary?.rank?.toString() ?: StringDecoder.decode("")
                val set = primary?.entries

                val sb = StringBuilder()
                var i = 0
                // The counter puts a separator only between entries. With three entries,
                // separators follow the first and second but not the third.
                set?.forEach { entry ->
                    i++
                    sb.append(entry.key).append(StringDecoder.decode("")).append(entry.level)
                    if (i < set.size) {
                        sb.append(StringDecoder.decode(""))
                    }
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    headers[StringDecoder.decode("")] = sb.toString()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Being lazy, createRequest and the subclass hooks run on the first getTask or execute call,
     * after construction has finished, and only once.
     */
    private val requestConfig: RequestConfig<T> by lazy { object : BaseRequest<T>(createRequest()) {} }

    /**
     * Read from the shared client at construction. It becomes null after cancel, so later results
     * skip the interceptor.
     */
    private var interceptor: ResultInterceptor? = ApiClient.companion.getOrCreate().settings

    private val resultCallback: ResultCallback<T> = object : ResultCallback<T> {

        override fun onResult(value: T) {
            // A true return means the interceptor handled the result. A null interceptor or any
            // other return falls through to normal delivery.
            if (interceptor?.onCallback(requestConfig, value) { data, code, error ->
                    callback.onError(data as T, code, error)
                } != true) {
                val cache = requestConfig.params.cache
                // The value is saved before the caller sees it. Both branches deliver the same
                // value.
                if (cache != null && cache.isEnabled) {
                    cache.save(value)
                    callback.onResult(value)
                } else {
                    callback.onResult(value)
                }
            }
        }

        override fun onError(data: T, code: Int, error: String) {
            // Errors reach the caller only when no interceptor claims them.
            if (interceptor?.onError(requestConfig, code, error) != true) {
                callback.onError(data, code, error)
            }
        }
    }

    override fun getTask(): RequestConfig<T> = requestConfig

    override fun execute(callback: ResultCallback<T>) {
        this.callback = callback
        call = createCall()
        requestConfig.setCallback(resultCallback)
        call.enqueue(requestConfig)
    }

    override fun cancel() {
        call.cancel()
        interceptor = null
    }

    private fun createRequest(): RequestConfig.Builder {
        val builder = RequestConfig.Builder()
        val api = createApi()
        val settings = getSettings()
        val cache = getCache()
        builder.setParams(api)
        // Must be assigned before addSignature, which reads params.
        params = api.params
        api.setParams(api.task)
        // Common params are added only when the request params report isEmpty as true.
        if (api.isEmpty) {
            addCommonParams(params)
        }
        addSignature(api.headers)
        builder.setSettings(settings)
        builder.setCache(cache)
        request = builder
        return builder
    }

    abstract fun createApi(): RequestConfig.RequestParams

    abstract fun createCall(): ApiCall<T>

    open fun getSettings(): RequestConfig.Settings? = null

    open fun getCache(): RequestConfig.Cache? = null

    open fun addSignature(headers: ArrayMap<String, String>) {
        val sb = StringBuilder()
        // Sorting gives a stable order, so equal params always produce the same content string,
        // whatever their insertion order.
        val keys = ArrayList(params.keys)
        keys.sort()
        for (key in keys) {
            sb.append(key).append(StringDecoder.decode("")).append(params[key]).append(StringDecoder.decode(""))
        }
        // Only the separator after the last pair is dropped.
        val content = sb.removeSuffix(StringDecoder.decode(""))
        val context = AppContext.getContext()!!
        val token = ServiceRegistry.instance.get(AccountService::class.java).getConfig(context, content.toString())
        // With no token from the account service, no signature header is added.
        if (token.isNullOrEmpty()) {
            return
        }
        headers[StringDecoder.decode("")] = token
    }


    fun buildHeaderToken(): String {
        var content = ""

        // Without an HTTP client, the method returns an empty string and addCommonParams skips
        // that param.
        if (AccountSdk.getHttpClient() != null) {
            val bundle = AccountSdk.getHttpClient().extras ?: Bundle()
            // Startup tier headers are written into the client's extras, or into a fresh Bundle
            // when it has none, before signing.
            for ((key, value) in headers) {
                bundle.putString(key, value)
            }
            bundle.putString(StringDecoder.decode(""), "")
            content = RequestUtil.buildSignedParams(AppContext.getContext(), bundle)
        }

        return content
    }

    open fun addCommonParams(args: ArrayMap<String, Any>) {

        val key11 = buildHeaderToken()
        if (!TextUtils.isEmpty(key11)) {
            args[StringDecoder.decode("")] = key11
        }

        val key1 = buildSignature()
        args[StringDecoder.decode("")] = key1

        val lang = LanguageHelper.getLocale()
        args[StringDecoder.decode("")] = lang
        args[StringDecoder.decode("")] = StringDecoder.decode("")
    }

    fun getCachedKey(): String? {
        // The key is computed once and reused. It is recomputed only while the stored value stays
        // empty.
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = SignatureHelper.getInstance().sign(AppContext.getContext(), AppContext.appId(), common.util.env.AppContext.getAppName(), "")
        }
        return cachedKey
    }

    fun buildSignature(): String {
        // The current time makes the signature differ on every call, even with the same cached
        // key.
        val text = getCachedKey() + StringDecoder.decode("") + System.currentTimeMillis()
        val encodeBase64 = CipherUtil.encodeBase64(CipherUtil.desEncrypt(text, HashHelper.emptyString()))
        var decodeBase64 = ""
        // If URL encoding throws, the method returns an empty string.
        try {
            decodeBase64 = URLEncoder.encode(encodeBase64, StringDecoder.decode(""))
        } catch (e: Exception) {
        }
        return decodeBase64
    }
}
