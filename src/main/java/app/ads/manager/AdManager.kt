/*
 * Keeps one cached interstitial and one cached open ad in shared singleton state, loads both with
 * the request from buildAdRequest, and shows them behind the adInProgress guard. The load methods
 * report true at once when a usable ad is cached; otherwise they store the loaded result, or clear
 * the cache on failure. After the a() callback of a shown ad, the show methods clear the flags,
 * drop the ad and start a new load. The open ad counts as usable only within four hours of
 * openAdLoadedAt.
 */
package app.ads.manager

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import com.startapp.sdk.adsbase.StartAppAd
import java.util.Date
import java.util.Objects
import k.c.b.c.a.f_2
import k.c.b.c.a.m_2
import k.c.b.c.b.l.d
import k.c.b.c.e.a.cs
import k.c.b.c.e.a.fr
import k.c.b.c.e.a.hr
import k.c.b.c.e.a.iq
import k.c.b.c.e.a.jq
import k.c.b.c.e.a.p50
import k.c.b.c.e.a.pq
import k.c.b.c.e.a.qk
import k.c.b.c.e.a.st
import k.c.b.c.e.a.yq
import net.mcpemods.kawaiimap.R

/**
 * AdManager helper: contains helper methods for interstitial and open ad.
 */
object AdManager {
    /**
     * Age limit in milliseconds: 4 × 1000 × 60 × 60 = 14,400,000. It is compared with the
     * difference of two Date().time values.
     */
    private const val openAdFreshTimeout = 4L * 1000 * 60 * 60 // 4 hours

    /**
     * AdRequestFactory is a () -> f_2, so it serves as the lazy initializer; the request is built
     * once and reused by every load.
     */
    private val adRequestLazy by lazy(AdRequestFactory)

    private var interstitialAd: k.c.b.c.a.z.a? = null
    /**
     * When this is false, a non-forced showInterstitial call sets it to true and returns, so the
     * next call goes on. The a() callback and showStartAppAd set it back to false.
     */
    private var skipNextShow: Boolean = false
    private var openAd: k.c.b.c.a.u.a? = null
    /**
     * Set in the c() callbacks and cleared in the a() callbacks and by showStartAppAd. While it is
     * true, both show methods return without calling adShowed.
     */
    private var adInProgress: Boolean = false
    /**
     * Set to zero on failure and on refresh. isOpenAdFresh also needs openAd to be non-null, so
     * this zero never counts as fresh.
     */
    private var openAdLoadedAt: Long = 0L

    @JvmStatic
    fun buildAdRequest(): f_2 = adRequestLazy

    /**
     * Check if we have open ad that hasn't expired.
     */
    private fun isOpenAdFresh() =
        openAd != null && (Date().time - openAdLoadedAt) < openAdFreshTimeout

    /**
     * Loads an interstitial ad.
     *
     * @param context Context.
     * @param adLoaded Callback that receives a Boolean flag indicating if the ad was loaded.
     */
    fun loadInterstitial(context: Context, adLoaded: (Boolean) -> Unit) {
        // A cached ad is reported as loaded without a new request, which is why refresh nulls it
        // first.
        if (interstitialAd != null) {
            adLoaded(true)
            return
        }

        k.c.b.c.a.z.a.a(
            context,
            context.getString(R.string.admob_interstitial_key),
            buildAdRequest(),
            object : k.c.b.c.a.z.b() {
                override fun a(loadAdError: m_2) {
                    interstitialAd = null
                    adLoaded(false)
                }

                override fun b(result: Any) {
                    interstitialAd = result as k.c.b.c.a.z.a
                    adLoaded(true)
                }
            }
        )
    }

    fun loadOpenAd(context: Context, adLoaded: (Boolean) -> Unit) {
        // For example, an ad loaded 3 hours ago is reused. One loaded 5 hours ago triggers a new
        // request, even though openAd is still set.
        if (isOpenAdFresh()) {
            adLoaded(true)
            return
        }

        val adUnitId = context.getString(R.string.admob_openad_key)
        val adRequest = buildAdRequest()
        val loadCallback = object : k.c.b.c.a.u.a.a_2() {
            override fun a(loadAdError: m_2) {
                openAd = null
                openAdLoadedAt = 0L
                adLoaded(false)
            }

            override fun b(result: Any) {
                openAd = result as k.c.b.c.a.u.a
                openAdLoadedAt = Date().time
                adLoaded(true)
            }
        }

        // Builds the ad loader and requests the open ad with orientation 1.
        Objects.requireNonNull(context, "Context cannot be null.")
        Objects.requireNonNull(adUnitId, "adUnitId cannot be null.")
        Objects.requireNonNull(adRequest, "AdRequest cannot be null.")
        val requestData: st = adRequest.a
        val adapterSource = p50()
        val requestConverter: iq = iq.a
        try {
            val adSizeSpec: jq = jq.f()
            val clientFactory: fr = hr.a.c
            Objects.requireNonNull(clientFactory)
            // When d() returns null, nothing is requested and adLoaded is never called.
            val adLoader = yq(clientFactory, context, adSizeSpec, adUnitId, adapterSource).d(context, false) as cs?
            val orientationSpec = pq(1)
            if (adLoader != null) {
                adLoader.m2(orientationSpec)
                adLoader.s1(qk(loadCallback, adUnitId))
                adLoader.D(requestConverter.a(context, requestData))
            }
        } catch (e: RemoteException) {
            // The exception is logged and swallowed, and adLoaded is not called.
            d.N2("#007 Could not call remote method.", e)
        }
    }

    fun showInterstitial(activity: Activity, forceShow: Boolean, adShowed: (Boolean) -> Unit) {
        if (adInProgress) {
            return
        }

        // First non-forced call after a reset: skipNextShow goes false→true and the call returns.
        // The following call reaches the ad.
        if (!forceShow && !skipNextShow) {
            skipNextShow = true
            return
        }

        when (val ad = interstitialAd) {
            null -> {
                // With no cached ad, a load starts and its result is ignored. False is reported,
                // which makes showInterstitialOrRetry fall back to StartApp.
                loadInterstitial(activity) { _ -> }
                adShowed(false)
            }
            else -> {
                ad.b(object : k.c.b.c.a.l_2() {
                    // Resets all interstitial state before the reload, so the new load is not
                    // skipped by the cached-ad check.
                    override fun a() {
                        interstitialAd = null
                        adInProgress = false
                        skipNextShow = false

                        loadInterstitial(activity) { _ -> }
                        adShowed(true)
                    }

                    override fun b(adErr: k.c.b.c.a.a?) {
                        // An ad that failed to show is dropped, so the next load fetches a new one.
                        interstitialAd = null
                        adShowed(false)
                    }
                    override fun c() {
                        adInProgress = true
                    }
                })
                ad.d(activity)
            }
        }
    }

    /**
     * A non-forced show whose callback gets false (no ad, or the b() callback) is replaced by a
     * StartApp ad.
     */
    fun showInterstitialOrRetry(activity: Activity) {
        showInterstitial(activity, false) { adShowed ->
            if (!adShowed) {
                showStartAppAd(activity) {  }
            }
        }
    }

    fun showOpenAd(activity: Activity, adShowed: (Boolean) -> Unit) {
        // Freshness is checked before adInProgress here, so a stale ad reports false and starts a
        // reload even during a show.
        if (!isOpenAdFresh()) {
            adShowed(false)
            loadOpenAd(activity) { _ -> }
            return
        }

        if (adInProgress) {
            return
        }

        // isOpenAdFresh just returned true, so openAd is non-null on this path.
        openAd!!.let { ad ->
            ad.a(object : k.c.b.c.a.l_2() {
                override fun a() {
                    adInProgress = false
                    openAd = null
                    adShowed(true)

                    loadOpenAd(activity) { _ -> }
                }

                override fun b(adErr: k.c.b.c.a.a) {
                    openAd = null
                    adShowed(false)
                }
                override fun c() {
                    adInProgress = true
                }
            })

            ad.b(activity)
        }
    }

    fun showStartAppAd(context: Context, adShowed: (Boolean) -> Unit) {
        // Clears both flags, so the next non-forced interstitial call is again skipped.
        StartAppAd.showAd(context)
        skipNextShow = false
        adInProgress = false
        adShowed(true)
    }

    /**
     * Drops the cached ads and loads new ones with the current request.
     */
    @JvmStatic
    fun refresh(activity: Activity) {
        // Clearing is needed because both load methods return early while a usable ad is cached.
        interstitialAd = null
        openAd = null
        openAdLoadedAt = 0L
        loadInterstitial(activity) { _ -> }
        loadOpenAd(activity) { _ -> }
    }
}
