package app.ads

/**
 * Captures the List<Int> type for use at runtime.
 */
class IntListTypeToken : k.c.d.b0.a<List<Int>>()
