/*
 * These Kotlin entry points for analytics events each take an event name plus optional values that
 * default to null. Each function passes every argument, in order, to an AnalyticsEventsKt.logEvent
 * overload with the same number of arguments. Callers name only the values they have, and the
 * others arrive as null. The types in each position (String, Long, Int) decide which overload is
 * chosen.
 */
@file:JvmName("EventCalls")

package analytics.events

// The forms Kotlin callers use, with their default values, over the overloads of AnalyticsEventsKt.

fun logEvent(
    name: String, p1: String? = null, p2: String? = null, p3: String? = null, p4: String? = null,
    p5: String? = null, p6: Long? = null, p7: String? = null, p8: String? = null, p9: Long? = null,
    p10: String? = null
) = AnalyticsEventsKt.logEvent(name, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10)

/**
 * Forwards only the name and one value, so it reaches the two-argument logEvent overload.
 */
fun reportEvent(name: String, p1: String? = null) = AnalyticsEventsKt.logEvent(name, p1)

fun trackEvent(
    name: String, f1: String? = null, f2: String? = null, f3: String? = null, f4: String? = null,
    f5: String? = null, f6: String? = null, f7: String? = null, f8: String? = null, f9: String? = null,
    f10: String? = null, f11: String? = null, f12: String? = null, f13: String? = null, f14: Long? = null
) = AnalyticsEventsKt.logEvent(name, f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14)

/**
 * Accepts a nullable name and places an Int between p11 and p12; the positions must stay in this
 * order to match the overload.
 */
fun logDetailedEvent(
    name: String?, p1: String? = null, p2: String? = null, p3: String? = null, p4: String? = null,
    p5: String? = null, p6: String? = null, p7: String? = null, p8: String? = null, p9: String? = null,
    p10: String? = null, p11: String? = null, intVal: Int? = null, p12: String? = null,
    p13: String? = null, p14: String? = null, p15: String? = null
) = AnalyticsEventsKt.logEvent(
    name, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, intVal, p12, p13, p14, p15
)
