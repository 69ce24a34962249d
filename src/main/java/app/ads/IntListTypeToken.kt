package app.ads

/**
 * Captures the List<Int> type for use at runtime.
 */
class IntListTypeToken : com.google.gson.reflect.TypeToken<List<Int>>()
