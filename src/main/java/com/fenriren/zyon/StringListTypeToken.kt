/*
 * Captures List<String> as a runtime generic type for Gson deserialization.
 */
package com.fenriren.zyon

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
