package com.fenriren.zyon

import com.fenriren.zyon.models.Category
import unnamed.l0b

/**
 * The subclass fixes List<Category> in its supertype, so the argument survives erasure at runtime.
 */
class CategoryListTypeToken : l0b<List<Category>>()
