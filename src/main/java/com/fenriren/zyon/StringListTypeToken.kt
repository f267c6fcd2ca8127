package com.fenriren.zyon

import unnamed.l0b

/**
 * Subclassing keeps List<String> as the superclass type argument, which stays readable through
 * reflection despite erasure.
 */
class StringListTypeToken : l0b<List<String>>()
