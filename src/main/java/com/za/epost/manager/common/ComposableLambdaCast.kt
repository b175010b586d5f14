package com.za.epost.manager.common

import androidx.compose.runtime.internal.ComposableLambda

/**
 * The runtime's ComposableLambda is every FunctionN at once, but a checked cast to a function type
 * tests only the first arity it implements (two), so lambdas with a scope or parameters are cast
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typed(): T = this as T

/**
 * A composable lambda literal is already wrapped by the compiler; wrapped once more, the runtime
 * would cast it by that first arity when it runs, so it is its own instance.
 */
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    block as? ComposableLambda ?: androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
