package com.fenriren.zyon

import com.fenriren.zyon.models.Category
import unnamed.l0b

/**
 * Fixes the type argument to List<Category> by subclassing.
 */
class CategoryListToken : l0b<List<Category>>()
