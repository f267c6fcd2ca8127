package com.fenriren.zyon

import unnamed.ChannelEntry
import unnamed.l0b

/**
 * Fixes the type argument to List<ChannelEntry> by subclassing.
 */
class ChannelEntryListToken : l0b<List<ChannelEntry>>()
