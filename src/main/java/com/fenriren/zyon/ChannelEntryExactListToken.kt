/*
 * Gson type token capturing MutableList<ChannelEntry> for generic JSON deserialization.
 */
package com.fenriren.zyon

import unnamed.ChannelEntry
import com.google.gson.reflect.TypeToken

class ChannelEntryExactListToken : TypeToken<MutableList<ChannelEntry>>()
