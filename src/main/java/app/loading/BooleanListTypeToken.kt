package app.loading

import w5.a_2

/**
 * The subclass records List<Boolean> in its generic superclass, readable at runtime.
 */
class BooleanListTypeToken : a_2<List<Boolean>>()
