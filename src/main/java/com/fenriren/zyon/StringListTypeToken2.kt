package com.fenriren.zyon

import com.google.gson.reflect.TypeToken

// Type token for List<String>.
class StringListTypeToken2 : TypeToken<List<String>>()
