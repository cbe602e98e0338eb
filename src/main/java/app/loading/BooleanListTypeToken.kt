/*
 * Captures the full generic type List<Boolean> so Gson can deserialize into it.
 */
package app.loading

import com.google.gson.reflect.TypeToken

class BooleanListTypeToken : TypeToken<List<Boolean>>()
