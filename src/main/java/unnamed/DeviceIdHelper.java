/*
 * Gives static access to the device token, device key and value encoding, and passes each call
 * through the nested Companion to DeviceKeys.INSTANCE.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 1)
public final class DeviceIdHelper {

    public static final int VERSION = 0;


    @NonNull
    public static final Companion Companion = new Companion(null);

    // Kotlin callers read the token as DeviceIdHelper.getDeviceToken(context).
    public static String getDeviceToken(@NonNull Context context) { return Companion.getDeviceToken(context); }

    public static final class Companion{
        /**
         * Lets the outer class build its shared Companion; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion(){}

        @NonNull
        public final String getDeviceToken(@NonNull Context context) {
            return DeviceKeys.INSTANCE.readToken(context);
        }

        @NonNull
        public final String getDeviceKey(@NonNull Context context) {
            return DeviceKeys.INSTANCE.readKey(context);
        }

        @NonNull
        public final String encodeValue(@NonNull String plainText) {
            return DeviceKeys.INSTANCE.encode(plainText);
        }


        /**
         * Works like getDeviceToken, but any Exception from readToken yields null instead of
         * reaching the caller.
         */
        @Nullable
        public final String findDeviceTokenOrNull(@NonNull Context context){
            try{
                return DeviceKeys.INSTANCE.readToken(context);
            }catch (Exception e){
                return null;
            }
        }
    }

}
