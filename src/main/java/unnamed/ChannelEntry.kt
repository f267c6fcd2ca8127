package unnamed

/**
 * A channel entry of the live list, as the channel list type tokens read it: the live stream model.
 */
typealias ChannelEntry = com.fenriren.zyon.models.LiveStream
