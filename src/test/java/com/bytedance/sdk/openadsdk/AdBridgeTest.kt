/*
 * Robolectric tests of AdBridge.o()'s result and of ExpressVideoBridge subclasses, checked only
 * through their call codes. values() builds a ValueSet over an int-keyed map. answering() builds a
 * Bridge that replies with its name plus the call code. The first test walks the singleton through
 * context, bridge lookup, listener and lifecycle codes. The second sends codes 152101 to 152108
 * and expects each one to reach one listener callback and then the overridden o hook.
 */
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import com.bykv.vk.openvk.api.proto.Bridge
import com.bykv.vk.openvk.api.proto.EventListener
import com.bykv.vk.openvk.api.proto.ValueSet
import com.bytedance.sdk.openadsdk.o.d
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.o.in_2 as AdBridge
import com.bytedance.sdk.openadsdk.pc.o.o.o.in_2 as ExpressVideoBridge

@RunWith(RobolectricTestRunner::class)
class AdBridgeTest {

    private fun values(vararg pairs: Pair<Int, Any>) = object : ValueSet {
        val map = mapOf(*pairs)
        // A missing key casts to null. intValue and longValue need the key present and numeric.
        override fun <T> objectValue(key: Int, type: Class<T>): T? = type.cast(map[key])
        override fun intValue(key: Int) = (map[key] as Number).toInt()
        override fun longValue(key: Int) = (map[key] as Number).toLong()
    }

    private fun answering(name: String) = object : Bridge {
        // Replies "<name><code>", so code 5 gives "native5", which shows which bridge answered.
        override fun <T> call(code: Int, valueSet: ValueSet?, type: Class<T>): T = type.cast("$name$code")
        override fun values(): ValueSet? = null
    }

    @Test
    fun singletonAnswersItsCallCodesAndForwardsLifecycleEvents() {
        val bridge = AdBridge.o()
        // Both calls return the same instance.
        assertSame(bridge, AdBridge.o())
        assertEquals(5, bridge.values().intValue(10000))
        val app = RuntimeEnvironment.getApplication()
        TTAppContextHolder.setContext(app)
        // Code 3 is expected to answer with exactly the context given to TTAppContextHolder.
        assertSame(app, bridge.call(3, null, Context::class.java))

        bridge.o(null)
        // After o(null), code 4 yields null, and so does code 10 with key 0 set to 4.
        assertNull(bridge.call(4, null, String::class.java))
        assertNull(bridge.call(10, values(0 to 4), Bridge::class.java))
        val bridges = mapOf(4 to answering("native"), 7 to answering("other"))
        // With the lookup in place, codes 4 through 8 are all expected to answer from the bridge
        // under 4 ("native4" to "native8"). Code 10 returns the bridge stored under the code held
        // in key 0, here 7.
        bridge.o(d { bridges[it] })
        for (code in 4..8) assertEquals("native$code", bridge.call(code, null, String::class.java))
        assertSame(bridges[7], bridge.call(10, values(0 to 7), Bridge::class.java))

        val events = mutableListOf<Int>()
        // Code 9 takes the EventListener at key 0. The string in the next call must not add a
        // second listener, because events ends with only the two lifecycle codes.
        bridge.call(9, values(0 to EventListener { code, _ -> events.add(code) }), Any::class.java)
        bridge.call(9, values(0 to "not a listener"), Any::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Starting the activity makes code 2 answer true and sends event 0. Stopping makes it
        // false and sends event 1, giving [0, 1].
        bridge.d().onActivityStarted(activity)
        assertEquals(true, bridge.call(2, null, Any::class.java))
        bridge.d().onActivityStopped(activity)
        assertEquals(false, bridge.call(2, null, Any::class.java))
        assertEquals(listOf(0, 1), events)
    }

    @Test
    fun expressVideoCodesReachTheirCallbacksThenTheHook() {
        val calls = mutableListOf<String>()
        val listener = object : TTNativeExpressAd.ExpressVideoAdListener {
            override fun onVideoLoad() { calls.add("load") }
            override fun onVideoError(errorCode: Int, extraCode: Int) { calls.add("error $errorCode $extraCode") }
            override fun onVideoAdStartPlay() { calls.add("start") }
            override fun onVideoAdPaused() { calls.add("pause") }
            override fun onVideoAdContinuePlay() { calls.add("continue") }
            override fun onProgressUpdate(current: Long, duration: Long) { calls.add("progress $current $duration") }
            override fun onVideoAdComplete() { calls.add("complete") }
            override fun onClickRetry() { calls.add("retry") }
        }
        // Each code gets a fresh bridge. The override records the hook number, which must follow
        // the callback's own entry.
        fun bridge(listener: TTNativeExpressAd.ExpressVideoAdListener?) = object : ExpressVideoBridge(listener) {
            override fun o(i: Int, valueSet: ValueSet?, cla: Class<*>?) { calls.add("hook $i") }
        }
        val expected = listOf("load", "error 7 9", "start", "pause", "continue", "progress 7 9", "complete", "retry")
        // Keys 0 and 1 hold 7 and 9, which feed both the error codes and the progress values,
        // hence "error 7 9" and "progress 7 9".
        for (code in 152101..152108) bridge(listener).call(code, values(0 to 7, 1 to 9), Any::class.java)
        // Expected order: "load", "hook 152101", "error 7 9", "hook 152102", and so on, in pairs.
        assertEquals(expected.flatMapIndexed { i, call -> listOf(call, "hook ${152101 + i}") }, calls)
        calls.clear()
        // With a null listener, not even the hook is expected to be recorded.
        bridge(null).call(152101, values(), Any::class.java)
        assertEquals(emptyList<String>(), calls)
    }
}
