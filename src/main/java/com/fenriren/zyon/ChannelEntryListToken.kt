/*
 * Gson type token capturing List<ChannelEntry> for generic JSON deserialization.
 */
package com.fenriren.zyon

import unnamed.ChannelEntry
import com.google.gson.reflect.TypeToken

class ChannelEntryListToken : TypeToken<List<ChannelEntry>>()
