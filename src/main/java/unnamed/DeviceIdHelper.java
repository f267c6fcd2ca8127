package unnamed;

import android.content.Context;

@Parameters(parameters = 1)
public final class DeviceIdHelper {

    public static final int VERSION = 0;


    @NonNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion{
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion(){}

        @NonNull
        public final String getDeviceToken(@NonNull Context context) {
            // Failures from readToken propagate; findDeviceTokenOrNull is the variant that turns
            // them into null.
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


        @NonNullReturn
        public final String findDeviceTokenOrNull(@NonNull Context context){
            try{
                return DeviceKeys.INSTANCE.readToken(context);
            }catch (Exception e){
                // Any Exception gives null, not only a missing token. Errors still propagate.
                return null;
            }
        }
    }

}
