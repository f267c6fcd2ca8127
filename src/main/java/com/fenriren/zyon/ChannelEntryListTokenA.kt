package com.fenriren.zyon

import unnamed.ChannelEntry
import unnamed.l0b

/**
 * Same type argument as ChannelEntryListToken, under a separate class.
 */
class ChannelEntryListTokenA : l0b<List<ChannelEntry>>()
