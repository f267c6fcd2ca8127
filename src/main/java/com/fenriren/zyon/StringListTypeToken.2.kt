package com.fenriren.zyon

import unnamed.l0b

/**
 * A concrete subclass keeps List<String> in its generic superclass signature.
 */
class StringListTypeToken : l0b<List<String>>()
