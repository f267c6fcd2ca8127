package com.fenriren.zyon

import unnamed.ChannelEntry
import unnamed.l0b

/**
 * Same type argument as ChannelEntryListToken, under a separate class.
 */
class ChannelEntryListTokenB : l0b<List<ChannelEntry>>()
