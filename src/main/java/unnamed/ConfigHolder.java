/*
 * Holds one stream info value, set directly or through Builder, whose build creates a holder and
 * copies the builder's stream info into it with setStreamInfo.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {

    @NotNull
    public InfoTypes.Stream.Info streamInfo = ((InfoTypes.Stream.DefaultInfo) null).value;

    @NotNull
    public final InfoTypes.Stream.Info getStreamInfo(){
        return streamInfo;
    }

    public final void setStreamInfo(@NotNull InfoTypes.Stream.Info streamInfo){
        this.streamInfo = streamInfo;
    }

    /**
     * Each setter returns the same builder so calls can chain, and each build call returns a new,
     * separate holder.
     */
    public static final class Builder{

        @NotNull
        public InfoTypes.Stream.Info streamInfo = ((InfoTypes.Stream.DefaultInfo) null).value;

        @NotNull
        public final ConfigHolder.Builder setStreamInfo(@NotNull InfoTypes.Stream.Info streamInfo){
            this.streamInfo = streamInfo;
            return this;
        }
        @NotNull
        public final ConfigHolder build(){
            ConfigHolder configHolder = new ConfigHolder();
            configHolder.setStreamInfo(streamInfo);
            return configHolder;
        }
    }
}
