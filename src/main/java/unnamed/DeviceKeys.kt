// Stand-in for the app's missing device key reader: the token and key are hashed from the device's
// ANDROID_ID and Build fields, so they stay the same across runs on one device.
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest

object DeviceKeys {
    private fun digest(context: Context, purpose: String): ByteArray {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val source = listOf(purpose, androidId, Build.MANUFACTURER, Build.MODEL, Build.DEVICE).joinToString("|")
        return MessageDigest.getInstance("SHA-256").digest(source.toByteArray())
    }

    /** Six bytes in the MAC form that the screens show, such as "3F:A2:07:9C:1B:E4". */
    fun readToken(context: Context): String = digest(context, "token").take(6).joinToString(":") { "%02X".format(it) }

    fun readKey(context: Context): String = digest(context, "key").joinToString("") { "%02x".format(it) }

    fun encode(plainText: String): String =
        Base64.encodeToString(plainText.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
}
