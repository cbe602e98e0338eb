package app.network

import p8.x_2
import java.util.concurrent.TimeUnit

object HttpConfig {

    @JvmField
    val client: x_2

    init {
        val defaultClient = x_2(x_2.b_2())
        // Copying a default client keeps every setting except the three timeouts below.
        val builder = x_2.b_2(defaultClient)
        val unit = TimeUnit.SECONDS
        // Timeouts of 15, 120 and 120 seconds.
        builder.y = q8.c_2.c("timeout", 15L, unit)
        builder.z = q8.c_2.c("timeout", 120L, unit)
        builder.A = q8.c_2.c("timeout", 120L, unit)
        client = x_2(builder)
    }

}
