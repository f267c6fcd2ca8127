package com.fenriren.zyon

import unnamed.ChannelEntry
import unnamed.l0b

/**
 * Uses MutableList<ChannelEntry>, unlike the List-typed token classes.
 */
class ChannelEntryExactListToken : l0b<MutableList<ChannelEntry>>()
