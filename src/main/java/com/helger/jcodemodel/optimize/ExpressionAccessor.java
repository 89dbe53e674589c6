/*
 * A get/set handle on an expression slot, so callers can read it or replace it in place.
 */
package com.helger.jcodemodel.optimize;

import com.helger.jcodemodel.IJExpression;

public interface ExpressionAccessor {

    IJExpression get();

    void set(final IJExpression value);
}
