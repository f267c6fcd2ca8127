package com.fenriren.zyon

import unnamed.l0b

// Type token for List<String>.
class StringListTypeToken2 : l0b<List<String>>()
